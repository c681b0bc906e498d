/*
 * Gives typed access to a layout with a RecyclerView and a custom-typeface title text view under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which looks up mPromotionRV
 * and then mTitleTV and builds the holder only when both are present.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderHomePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here, and no adapter or layout manager is set, so whoever uses this
   * binding must attach them.
   */
  @NonNull
  public final RecyclerView mPromotionRV;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderHomePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mPromotionRV, @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mPromotionRV = mPromotionRV;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and attaching is done by addView afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomePromotionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the constructor and falls through to the exception, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.mPromotionRV;
      RecyclerView mPromotionRV = ViewBindings.findChildViewById(rootView, id);
      if (mPromotionRV == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ViewholderHomePromotionBinding((LinearLayout) rootView, mPromotionRV, mTitleTV);
    }
    // Reports the full resource name, e.g. "com.lanrovio.oneapp:id/mTitleTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
