/*
 * Binds the spinner_dropdown_item layout, whose root is itself a CustomTypefaceTextView, so
 * rootView and text1 always refer to the same view. inflate leads to bind, and bind does no child
 * lookup: it only checks for null and casts the root.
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

public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CustomTypefaceTextView rootView;

  @NonNull
  public final CustomTypefaceTextView text1;

  private SpinnerDropdownItemBinding(@NonNull CustomTypefaceTextView rootView,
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
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is added by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, rather than the missing-view error
    // that bindings searching for children use.
    CustomTypefaceTextView text1 = (CustomTypefaceTextView) rootView;

    return new SpinnerDropdownItemBinding((CustomTypefaceTextView) rootView, text1);
  }
}
