/*
 * Binds the viewholder_promotion_item layout, a RelativeLayout root with one ImageView child, so
 * callers can reach that image through a field. inflate creates the tree and calls bind, which
 * finds the ImageView by id and throws NullPointerException naming mPromotionIV if it is absent.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ViewholderPromotionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by bind after a successful lookup, so it is never null.
   */
  @NonNull
  public final ImageView mPromotionIV;

  private ViewholderPromotionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mPromotionIV) {
    this.rootView = rootView;
    this.mPromotionIV = mPromotionIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so the returned view is the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.viewholder_promotion_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.mPromotionIV;
      ImageView mPromotionIV = ViewBindings.findChildViewById(rootView, id);
      if (mPromotionIV == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException in this cast.
      return new ViewholderPromotionItemBinding((RelativeLayout) rootView, mPromotionIV);
    }
    // Only a missing mPromotionIV reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
