/*
 * Binds content_recycler_view_pagination, a LinearLayout holding one page text view. inflate
 * builds the tree and hands it to bind, which requires the text view to be present and the root to
 * be a LinearLayout before it constructs the binding.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentRecyclerViewPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewPage;

  private ContentRecyclerViewPaginationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewPage) {
    this.rootView = rootView;
    this.textViewPage = textViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied at inflation, and the view is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_recycler_view_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewPaginationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.textView_page;
      CustomTypefaceTextView textViewPage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other view type.
      return new ContentRecyclerViewPaginationBinding((LinearLayout) rootView, textViewPage);
    }
    // Reports the missing view by resource name, such as one ending in id/textView_page, rather
    // than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
