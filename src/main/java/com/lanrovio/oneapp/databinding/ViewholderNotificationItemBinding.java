/*
 * Binds the viewholder_notification_item layout, whose root is a SwipeLayout, to six view fields.
 * Inflation goes through the inflate overloads into bind. bind looks up the CardView, the two text
 * views, the FrameLayout and the ImageView by id, and takes the SwipeLayout by casting the root.
 * As a result mSwipeLayout and the private root are one object, reachable both through the field
 * and through getRoot.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderNotificationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also exposed as mSwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CardView mContentPanel;

  @NonNull
  public final CustomTypefaceTextView mDateTV;

  @NonNull
  public final FrameLayout mDeleteFL;

  @NonNull
  public final ImageView mIndicatorIV;

  /**
   * Refers to the root itself, not a child, so this field and getRoot return the same instance.
   */
  @NonNull
  public final SwipeLayout mSwipeLayout;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderNotificationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull CardView mContentPanel, @NonNull CustomTypefaceTextView mDateTV,
      @NonNull FrameLayout mDeleteFL, @NonNull ImageView mIndicatorIV,
      @NonNull SwipeLayout mSwipeLayout, @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mContentPanel = mContentPanel;
    this.mDateTV = mDateTV;
    this.mDeleteFL = mDeleteFL;
    this.mIndicatorIV = mIndicatorIV;
    this.mSwipeLayout = mSwipeLayout;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the SwipeLayout root is returned and bind can cast it.
    View root = inflater.inflate(R.layout.viewholder_notification_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNotificationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is mContentPanel, mDateTV, mDeleteFL, mIndicatorIV, then mTitleTV; if mDateTV
      // and mTitleTV were both missing, the error would name mDateTV.
      id = R.id.mContentPanel;
      CardView mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mDateTV;
      CustomTypefaceTextView mDateTV = ViewBindings.findChildViewById(rootView, id);
      if (mDateTV == null) {
        break missingId;
      }

      id = R.id.mDeleteFL;
      FrameLayout mDeleteFL = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteFL == null) {
        break missingId;
      }

      id = R.id.mIndicatorIV;
      ImageView mIndicatorIV = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorIV == null) {
        break missingId;
      }

      // This cast comes after four successful lookups and before mTitleTV's. A root that is not a
      // SwipeLayout, with all children present, throws ClassCastException here, but a missing
      // earlier child still yields the missing-view error first.
      SwipeLayout mSwipeLayout = (SwipeLayout) rootView;

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so it and mSwipeLayout hold the same
      // object.
      return new ViewholderNotificationItemBinding((SwipeLayout) rootView, mContentPanel, mDateTV,
          mDeleteFL, mIndicatorIV, mSwipeLayout, mTitleTV);
    }
    // id names the first failed lookup; the cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
