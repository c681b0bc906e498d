/*
 * Collects the change-plan screen's views into one object: two spinners, a list, an image, a
 * checkbox, three labels, three panels, a submit button and the toolbar. inflate creates the
 * layout, optionally attaches it to a parent, then calls bind. bind looks up the thirteen required
 * views in declaration order. It returns a complete binding or throws NullPointerException
 * carrying the name of the first ID it did not find. The toolbar is exposed as its own nested
 * binding, and the root is always a LinearLayout.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceCheckBox;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;
import com.lanrovio.oneapp.widget.RequestTACPanel;

public final class ActivityChangePlanBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmit;

  @NonNull
  public final CustomTypefaceCheckBox checkbox;

  @NonNull
  public final ExpandableHeightListView expandableHeightListViewPlanDetails;

  @NonNull
  public final ImageView imageViewPlanDetails;

  @NonNull
  public final LinearLayout panelMoreInfo;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final RequestTACPanel panelRequestTac;

  @NonNull
  public final Spinner spinnerDataOptions;

  @NonNull
  public final Spinner spinnerPlans;

  @NonNull
  public final CustomTypefaceTextView textViewChangePlanData;

  @NonNull
  public final CustomTypefaceTextView textViewChangePlanMoreInfo;

  @NonNull
  public final CustomTypefaceTextView textViewChangePlanTo;

  /**
   * Bound through ToolbarBinding, so the toolbar's inner views are fields of that object rather
   * than of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores the references without checking them, because bind has already rejected every null
   * before calling.
   */
  private ActivityChangePlanBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmit, @NonNull CustomTypefaceCheckBox checkbox,
      @NonNull ExpandableHeightListView expandableHeightListViewPlanDetails,
      @NonNull ImageView imageViewPlanDetails, @NonNull LinearLayout panelMoreInfo,
      @NonNull LinearLayout panelParent, @NonNull RequestTACPanel panelRequestTac,
      @NonNull Spinner spinnerDataOptions, @NonNull Spinner spinnerPlans,
      @NonNull CustomTypefaceTextView textViewChangePlanData,
      @NonNull CustomTypefaceTextView textViewChangePlanMoreInfo,
      @NonNull CustomTypefaceTextView textViewChangePlanTo, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkbox = checkbox;
    this.expandableHeightListViewPlanDetails = expandableHeightListViewPlanDetails;
    this.imageViewPlanDetails = imageViewPlanDetails;
    this.panelMoreInfo = panelMoreInfo;
    this.panelParent = panelParent;
    this.panelRequestTac = panelRequestTac;
    this.spinnerDataOptions = spinnerDataOptions;
    this.spinnerPlans = spinnerPlans;
    this.textViewChangePlanData = textViewChangePlanData;
    this.textViewChangePlanMoreInfo = textViewChangePlanMoreInfo;
    this.textViewChangePlanTo = textViewChangePlanTo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; each view held here lies somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the view comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so attachment happens only through addView
    // below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePlanBinding bind(@NonNull View rootView) {
    // Records the ID under search at each step, so that after a break it identifies exactly which
    // view was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only a run in which all
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.button_submit;
      CenturyGothicBoldButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CustomTypefaceCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.expandableHeightListView_plan_details;
      ExpandableHeightListView expandableHeightListViewPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeightListViewPlanDetails == null) {
        break missingId;
      }

      id = R.id.imageView_plan_details;
      ImageView imageViewPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlanDetails == null) {
        break missingId;
      }

      id = R.id.panel_more_info;
      LinearLayout panelMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelMoreInfo == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.panel_requestTac;
      RequestTACPanel panelRequestTac = ViewBindings.findChildViewById(rootView, id);
      if (panelRequestTac == null) {
        break missingId;
      }

      id = R.id.spinner_data_options;
      // Suppose every earlier view was found but spinner_data_options is absent: id then holds
      // R.id.spinner_data_options, the block is left here, and spinner_plans and the rest are
      // never searched.
      Spinner spinnerDataOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDataOptions == null) {
        break missingId;
      }

      id = R.id.spinner_plans;
      Spinner spinnerPlans = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlans == null) {
        break missingId;
      }

      id = R.id.textView_change_plan_data;
      CustomTypefaceTextView textViewChangePlanData = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePlanData == null) {
        break missingId;
      }

      id = R.id.textView_change_plan_more_info;
      CustomTypefaceTextView textViewChangePlanMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePlanMoreInfo == null) {
        break missingId;
      }

      id = R.id.textView_change_plan_to;
      CustomTypefaceTextView textViewChangePlanTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePlanTo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Builds the toolbar's nested binding from the plain View found above.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Casting rootView assumes the inflated layout's top element is a LinearLayout; any other
      // type throws ClassCastException here.
      return new ActivityChangePlanBinding((LinearLayout) rootView, buttonSubmit, checkbox,
          expandableHeightListViewPlanDetails, imageViewPlanDetails, panelMoreInfo, panelParent,
          panelRequestTac, spinnerDataOptions, spinnerPlans, textViewChangePlanData,
          textViewChangePlanMoreInfo, textViewChangePlanTo, binding_toolbar);
    }
    // Looks up the readable resource name for the failing numeric ID so the thrown message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
