/*
 * Binds the viewholder_subscribed_plan layout, whose RelativeLayout root holds a credit-info
 * CardView, a credit-limit ProgressBar and six CustomTypefaceTextViews, to typed final fields.
 * Callers either inflate through one of the two inflate overloads or hand an existing view to
 * bind. In both cases bind resolves all eight children before the private constructor runs, so a
 * binding never exists with a missing view. A layout that lacks any required ID fails at bind time
 * with a NullPointerException that names that ID, rather than failing later when a field is used.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderSubscribedPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCreditInfo;

  @NonNull
  public final ProgressBar progressBarCreditLimit;

  @NonNull
  public final CustomTypefaceTextView textViewButtonBoostLimit;

  @NonNull
  public final CustomTypefaceTextView textViewButtonUpgradePlan;

  @NonNull
  public final CustomTypefaceTextView textViewCreditLimitUsage;

  @NonNull
  public final CustomTypefaceTextView textViewCreditLimitUsed;

  @NonNull
  public final CustomTypefaceTextView textViewDataPlan;

  @NonNull
  public final CustomTypefaceTextView textViewPlanName;

  private ViewholderSubscribedPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCreditInfo, @NonNull ProgressBar progressBarCreditLimit,
      @NonNull CustomTypefaceTextView textViewButtonBoostLimit,
      @NonNull CustomTypefaceTextView textViewButtonUpgradePlan,
      @NonNull CustomTypefaceTextView textViewCreditLimitUsage,
      @NonNull CustomTypefaceTextView textViewCreditLimitUsed,
      @NonNull CustomTypefaceTextView textViewDataPlan,
      @NonNull CustomTypefaceTextView textViewPlanName) {
    this.rootView = rootView;
    this.cardViewCreditInfo = cardViewCreditInfo;
    this.progressBarCreditLimit = progressBarCreditLimit;
    this.textViewButtonBoostLimit = textViewButtonBoostLimit;
    this.textViewButtonUpgradePlan = textViewButtonUpgradePlan;
    this.textViewCreditLimitUsage = textViewCreditLimitUsage;
    this.textViewCreditLimitUsed = textViewCreditLimitUsed;
    this.textViewDataPlan = textViewDataPlan;
    this.textViewPlanName = textViewPlanName;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root without
   * casting the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSubscribedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSubscribedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params from the
    // parent type, and the optional addView below does the attaching in a separate step. A true
    // attachToParent with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.viewholder_subscribed_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSubscribedPlanBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and each one searches all views below rootView, so a view
    // nested inside cardView_credit_info is still found. Only the first missing ID is reported,
    // because the break skips every later lookup. For example, if textView_data_plan and
    // textView_plan_name are both absent, id still holds R.id.textView_data_plan at the break, and
    // the message names only that ID.
    int id;
    missingId: {
      id = R.id.cardView_credit_info;
      CardView cardViewCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditInfo == null) {
        break missingId;
      }

      id = R.id.progressBar_credit_limit;
      ProgressBar progressBarCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreditLimit == null) {
        break missingId;
      }

      id = R.id.textView_button_boost_limit;
      CustomTypefaceTextView textViewButtonBoostLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonBoostLimit == null) {
        break missingId;
      }

      id = R.id.textView_button_upgrade_plan;
      CustomTypefaceTextView textViewButtonUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonUpgradePlan == null) {
        break missingId;
      }

      id = R.id.textView_credit_limit_usage;
      CustomTypefaceTextView textViewCreditLimitUsage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditLimitUsage == null) {
        break missingId;
      }

      id = R.id.textView_credit_limit_used;
      CustomTypefaceTextView textViewCreditLimitUsed = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreditLimitUsed == null) {
        break missingId;
      }

      id = R.id.textView_data_plan;
      CustomTypefaceTextView textViewDataPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewDataPlan == null) {
        break missingId;
      }

      id = R.id.textView_plan_name;
      CustomTypefaceTextView textViewPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlanName == null) {
        break missingId;
      }

      // The root itself is never searched by findChildViewById and is only cast. A layout whose
      // top element is not a RelativeLayout throws ClassCastException here, after all eight
      // lookups have succeeded.
      return new ViewholderSubscribedPlanBinding((RelativeLayout) rootView, cardViewCreditInfo,
          progressBarCreditLimit, textViewButtonBoostLimit, textViewButtonUpgradePlan,
          textViewCreditLimitUsage, textViewCreditLimitUsed, textViewDataPlan, textViewPlanName);
    }
    // getResourceName turns the int ID into its full package:id/name form, so the exception text
    // is readable without mapping numbers back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
