/*
 * Wraps a layout whose RelativeLayout root contains one required ImageView, built by inflate or
 * from an existing tree through bind.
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

public final class ViewholderInsuranceDetailsBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single child view, and bind refuses to build the binding without it.
   */
  @NonNull
  public final ImageView mBannerIV;

  private ViewholderInsuranceDetailsBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mBannerIV) {
    this.rootView = rootView;
    this.mBannerIV = mBannerIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInsuranceDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInsuranceDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately keeps parent-derived layout
    // params while the attachment decision is made here. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_insurance_details_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInsuranceDetailsBannerBinding bind(@NonNull View rootView) {
    // The lookup searches beneath the given root rather than matching the root itself.
    int id = R.id.mBannerIV;
    ImageView mBannerIV = ViewBindings.findChildViewById(rootView, id);
    // Reached only when mBannerIV is absent, giving e.g. "Missing required view with ID:
    // com.lanrovio.oneapp:id/mBannerIV".
    if (mBannerIV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ClassCastException follows if the root is not a RelativeLayout.
    return new ViewholderInsuranceDetailsBannerBinding((RelativeLayout) rootView, mBannerIV);
  }
}
