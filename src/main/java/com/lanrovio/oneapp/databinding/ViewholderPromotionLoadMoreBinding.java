/*
 * Binds the viewholder_promotion_load_more layout, a RelativeLayout root with a single
 * CustomTypefaceTextView child. The inflate overloads build the tree and call bind, which looks
 * the text view up by id. bind returns a binding holding it, or throws NullPointerException naming
 * textView_showMore when it is absent.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderPromotionLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned only from a non-null lookup in bind.
   */
  @NonNull
  public final CustomTypefaceTextView textViewShowMore;

  private ViewholderPromotionLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTypefaceTextView textViewShowMore) {
    this.rootView = rootView;
    this.textViewShowMore = textViewShowMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent only lends layout params.
    View root = inflater.inflate(R.layout.viewholder_promotion_load_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionLoadMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this class names
      // textView_showMore.
      id = R.id.textView_showMore;
      CustomTypefaceTextView textViewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMore == null) {
        break missingId;
      }

      // Reached only when the text view exists; the cast requires a RelativeLayout root.
      return new ViewholderPromotionLoadMoreBinding((RelativeLayout) rootView, textViewShowMore);
    }
    // id still holds textView_showMore's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
