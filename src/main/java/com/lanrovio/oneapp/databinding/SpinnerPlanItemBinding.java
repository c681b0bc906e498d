/*
 * Binds spinner_plan_item, a one-view layout whose CustomTypefaceTextView root doubles as text1.
 * Either inflate overload ends in bind. bind throws NullPointerException for a null view and
 * ClassCastException for a root of another type; otherwise it returns a binding whose two fields
 * share one view.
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

public final class SpinnerPlanItemBinding implements ViewBinding {
  @NonNull
  private final CustomTypefaceTextView rootView;

  @NonNull
  public final CustomTypefaceTextView text1;

  private SpinnerPlanItemBinding(@NonNull CustomTypefaceTextView rootView,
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
  public static SpinnerPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPlanItemBinding bind(@NonNull View rootView) {
    // Guards against null before the cast, because casting null succeeds silently and would leave
    // both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTypefaceTextView text1 = (CustomTypefaceTextView) rootView;

    return new SpinnerPlanItemBinding((CustomTypefaceTextView) rootView, text1);
  }
}
