/*
 * Holds direct references to the five child views of the viewholder_insurance_details_dropdown
 * layout, whose root is a LinearLayout, so callers can use them without lookups of their own. Both
 * inflate overloads create the view tree and pass its root to bind. bind finds each child by id in
 * a fixed order and builds the object only when every one is found. The binding keeps no state
 * beyond these final references, so one instance stays tied to one inflated tree.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderInsuranceDetailsDropdownBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts the given view to LinearLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mArrowIV;

  @NonNull
  public final RecyclerView mContentRV;

  @NonNull
  public final RelativeLayout mDropdownPanel;

  @NonNull
  public final RelativeLayout mTitlePanel;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderInsuranceDetailsDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mArrowIV, @NonNull RecyclerView mContentRV,
      @NonNull RelativeLayout mDropdownPanel, @NonNull RelativeLayout mTitlePanel,
      @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mArrowIV = mArrowIV;
    this.mContentRV = mContentRV;
    this.mDropdownPanel = mDropdownPanel;
    this.mTitlePanel = mTitlePanel;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, and the parent only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.viewholder_insurance_details_dropdown, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The lookups stop at the first absent view, so if mArrowIV and mTitleTV were both missing,
      // the error would name only mArrowIV.
      id = R.id.mArrowIV;
      ImageView mArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (mArrowIV == null) {
        break missingId;
      }

      id = R.id.mContentRV;
      RecyclerView mContentRV = ViewBindings.findChildViewById(rootView, id);
      if (mContentRV == null) {
        break missingId;
      }

      id = R.id.mDropdownPanel;
      RelativeLayout mDropdownPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDropdownPanel == null) {
        break missingId;
      }

      id = R.id.mTitlePanel;
      RelativeLayout mTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (mTitlePanel == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field is ever null.
      return new ViewholderInsuranceDetailsDropdownBinding((LinearLayout) rootView, mArrowIV,
          mContentRV, mDropdownPanel, mTitlePanel, mTitleTV);
    }
    // Reached only through a break, with id holding the first id that was not found;
    // getResourceName turns it into its package:type/entry name, such as one ending in
    // id/mContentRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
