/*
 * Binds spinner_plan_dropdown_item, whose root is a single CustomTypefaceTextView also published
 * as text1. The inflate overloads inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind checks for null and casts the root without searching for children.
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

public final class SpinnerPlanDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CustomTypefaceTextView rootView;

  @NonNull
  public final CustomTypefaceTextView text1;

  private SpinnerPlanDropdownItemBinding(@NonNull CustomTypefaceTextView rootView,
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
  public static SpinnerPlanDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPlanDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent.
    // Attaching is done by addView.
    View root = inflater.inflate(R.layout.spinner_plan_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPlanDropdownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast instead of a lookup: the text view is the root itself, so there is no id to search
    // for.
    CustomTypefaceTextView text1 = (CustomTypefaceTextView) rootView;

    return new SpinnerPlanDropdownItemBinding((CustomTypefaceTextView) rootView, text1);
  }
}
