/*
 * Binds a layout whose RelativeLayout root holds one required button of a custom button type,
 * created by inflate or by passing an existing tree to bind.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;

public final class ViewholderInsuranceDetailsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only exposed child, and it is non-null whenever a binding is returned.
   */
  @NonNull
  public final CenturyGothicBoldButton mButton;

  private ViewholderInsuranceDetailsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CenturyGothicBoldButton mButton) {
    this.rootView = rootView;
    this.mButton = mButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInsuranceDetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInsuranceDetailsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is left to addView below, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_insurance_details_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInsuranceDetailsButtonBinding bind(@NonNull View rootView) {
    int id = R.id.mButton;
    CenturyGothicBoldButton mButton = ViewBindings.findChildViewById(rootView, id);
    // A missing button is reported by its resource name, so the message shows the ID's name rather
    // than its int value.
    if (mButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ViewholderInsuranceDetailsButtonBinding((RelativeLayout) rootView, mButton);
  }
}
