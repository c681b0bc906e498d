/*
 * Binds the viewholder_service_item layout, a LinearLayout root with an icon ImageView and a title
 * CustomTypefaceTextView, to typed final fields. Both inflate overloads finish in bind, which
 * looks up each required child and either builds the binding or throws for the first one absent.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIconIV;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIconIV,
      @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mIconIV = mIconIV;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout params while attachToParent
    // stays false; the view is added afterwards on request, and a true flag with a null parent
    // fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServiceItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so breaking out of the block reports that view: with mIconIV
    // found but mTitleTV absent, the message ends in id/mTitleTV.
    int id;
    missingId: {
      id = R.id.mIconIV;
      ImageView mIconIV = ViewBindings.findChildViewById(rootView, id);
      if (mIconIV == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewholderServiceItemBinding((LinearLayout) rootView, mIconIV, mTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
