/*
 * Binds spinner_item, a layout made of a single CustomTypefaceTextView. The binding exposes that
 * one view twice, as getRoot and as text1. bind accepts any View but ends with a cast, so the view
 * must come from this layout or another layout whose root has that type.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final CustomTypefaceTextView rootView;

  @NonNull
  public final CustomTypefaceTextView text1;

  private SpinnerItemBinding(@NonNull CustomTypefaceTextView rootView,
      @NonNull CustomTypefaceTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CustomTypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced at run time. A null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTypefaceTextView text1 = (CustomTypefaceTextView) rootView;

    // Both constructor arguments are the same object, so a change made through text1 is a change
    // to the root view.
    return new SpinnerItemBinding((CustomTypefaceTextView) rootView, text1);
  }
}
