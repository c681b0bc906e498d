/*
 * Binds the activity_redcare_application_form layout to one field per view. The layout is a form
 * with five CenturyGothicRegularEditText fields, a RequestTACPanel, a description and referral
 * label, icon and indicator images, a parent panel, a submit button and the included toolbar.
 * inflate produces the tree, and bind looks up each of the thirteen required children before
 * calling the private constructor. The fields are final and public, so screen code reads them
 * directly but cannot reassign them; the root is private and reached through getRoot.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.RequestTACPanel;

public final class ActivityRedcareApplicationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmit;

  @NonNull
  public final CenturyGothicRegularEditText editTextReferralId;

  @NonNull
  public final CustomTypefaceTextView mDescTV;

  @NonNull
  public final CenturyGothicRegularEditText mEmailET;

  @NonNull
  public final ImageView mIconIV;

  @NonNull
  public final ImageView mIndicatorIV;

  @NonNull
  public final CenturyGothicRegularEditText mNameET;

  @NonNull
  public final CenturyGothicRegularEditText mNricET;

  @NonNull
  public final CenturyGothicRegularEditText mNumberET;

  /**
   * A LinearLayout found beneath the root, distinct from rootView itself, which getRoot returns.
   */
  @NonNull
  public final LinearLayout mParentPanel;

  /**
   * Held as its own widget type, not as an included-layout binding, so it is stored exactly as
   * found with no extra bind step.
   */
  @NonNull
  public final RequestTACPanel mTacPanel;

  @NonNull
  public final CustomTypefaceTextView textViewReferralLabel;

  /**
   * The only included layout in this binding, wrapped in ToolbarBinding rather than stored as a
   * View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameter order matches the order of the lookups in bind. Swapping two arguments of the same
   * type, such as two of the five edit texts, would still compile but would bind the wrong views.
   */
  private ActivityRedcareApplicationFormBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmit,
      @NonNull CenturyGothicRegularEditText editTextReferralId,
      @NonNull CustomTypefaceTextView mDescTV,
      @NonNull CenturyGothicRegularEditText mEmailET, @NonNull ImageView mIconIV,
      @NonNull ImageView mIndicatorIV, @NonNull CenturyGothicRegularEditText mNameET,
      @NonNull CenturyGothicRegularEditText mNricET, @NonNull CenturyGothicRegularEditText mNumberET,
      @NonNull LinearLayout mParentPanel, @NonNull RequestTACPanel mTacPanel,
      @NonNull CustomTypefaceTextView textViewReferralLabel, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextReferralId = editTextReferralId;
    this.mDescTV = mDescTV;
    this.mEmailET = mEmailET;
    this.mIconIV = mIconIV;
    this.mIndicatorIV = mIndicatorIV;
    this.mNameET = mNameET;
    this.mNricET = mNricET;
    this.mNumberET = mNumberET;
    this.mParentPanel = mParentPanel;
    this.mTacPanel = mTacPanel;
    this.textViewReferralLabel = textViewReferralLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedcareApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedcareApplicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns this layout's root. Attaching is done
    // below with addView, which throws NullPointerException if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.activity_redcare_application_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedcareApplicationFormBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in the order written, each setting id before the search, and the first
    // one that returns null breaks out of this block.
    missingId: {
      id = R.id.button_submit;
      CenturyGothicBoldButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_referral_id;
      CenturyGothicRegularEditText editTextReferralId = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralId == null) {
        break missingId;
      }

      id = R.id.mDescTV;
      CustomTypefaceTextView mDescTV = ViewBindings.findChildViewById(rootView, id);
      if (mDescTV == null) {
        break missingId;
      }

      id = R.id.mEmailET;
      CenturyGothicRegularEditText mEmailET = ViewBindings.findChildViewById(rootView, id);
      if (mEmailET == null) {
        break missingId;
      }

      id = R.id.mIconIV;
      ImageView mIconIV = ViewBindings.findChildViewById(rootView, id);
      if (mIconIV == null) {
        break missingId;
      }

      id = R.id.mIndicatorIV;
      ImageView mIndicatorIV = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorIV == null) {
        break missingId;
      }

      id = R.id.mNameET;
      CenturyGothicRegularEditText mNameET = ViewBindings.findChildViewById(rootView, id);
      if (mNameET == null) {
        break missingId;
      }

      // If mNameET exists but mNricET does not, the break leaves id as R.id.mNricET. The remaining
      // lookups are skipped and the message names that ID.
      id = R.id.mNricET;
      CenturyGothicRegularEditText mNricET = ViewBindings.findChildViewById(rootView, id);
      if (mNricET == null) {
        break missingId;
      }

      id = R.id.mNumberET;
      CenturyGothicRegularEditText mNumberET = ViewBindings.findChildViewById(rootView, id);
      if (mNumberET == null) {
        break missingId;
      }

      id = R.id.mParentPanel;
      LinearLayout mParentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mParentPanel == null) {
        break missingId;
      }

      id = R.id.mTacPanel;
      RequestTACPanel mTacPanel = ViewBindings.findChildViewById(rootView, id);
      if (mTacPanel == null) {
        break missingId;
      }

      id = R.id.textView_referral_label;
      CustomTypefaceTextView textViewReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar container was found, so ToolbarBinding.bind never
      // receives null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast to LinearLayout here, which throws ClassCastException if the layout's
      // root is some other type.
      return new ActivityRedcareApplicationFormBinding((LinearLayout) rootView, buttonSubmit,
          editTextReferralId, mDescTV, mEmailET, mIconIV, mIndicatorIV, mNameET, mNricET,
          mNumberET, mParentPanel, mTacPanel, textViewReferralLabel, binding_toolbar);
    }
    // Reached only by a break; the resource name makes the missing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
