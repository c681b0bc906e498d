/*
 * Binds the views of the activity_client_info layout, whose LinearLayout root holds two text
 * inputs, a submit button, labels, panels and an included toolbar. Both inflate overloads lead to
 * bind, which fetches each required view by ID in a fixed order. bind either throws at the first
 * absent view or builds an immutable holder whose final fields are all non-null. Callers read the
 * public fields and get the root back through getRoot.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * No field is the root itself: panelParent is found as a child by ID, so it is a separate view
 * from rootView.
 */
public final class ActivityClientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmit;

  @NonNull
  public final CenturyGothicRegularEditText editTextContactNumber;

  @NonNull
  public final CenturyGothicRegularEditText editTextName;

  @NonNull
  public final LinearLayout panelCheckBox;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final CustomTypefaceTextView textViewBasicInformationDesc;

  @NonNull
  public final CustomTypefaceTextView textViewLabelContactNumber;

  @NonNull
  public final CustomTypefaceTextView textViewLabelName;

  @NonNull
  public final CustomTypefaceTextView textViewLabelServices;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Called only from bind. The parameter order must match that call, since the two edit texts and
   * the four text views share types and a swap would compile unnoticed.
   */
  private ActivityClientInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmit,
      @NonNull CenturyGothicRegularEditText editTextContactNumber,
      @NonNull CenturyGothicRegularEditText editTextName, @NonNull LinearLayout panelCheckBox,
      @NonNull LinearLayout panelParent, @NonNull CustomTypefaceTextView textViewBasicInformationDesc,
      @NonNull CustomTypefaceTextView textViewLabelContactNumber,
      @NonNull CustomTypefaceTextView textViewLabelName,
      @NonNull CustomTypefaceTextView textViewLabelServices, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextContactNumber = editTextContactNumber;
    this.editTextName = editTextName;
    this.panelCheckBox = panelCheckBox;
    this.panelParent = panelParent;
    this.textViewBasicInformationDesc = textViewBasicInformationDesc;
    this.textViewLabelContactNumber = textViewLabelContactNumber;
    this.textViewLabelName = textViewLabelName;
    this.textViewLabelServices = textViewLabelServices;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach regardless of the argument, so it returns the
    // LinearLayout root and not parent. Attaching is done by hand below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    // id is set before every lookup, so when a view is absent the break leaves id on that view.
    // For example, if editText_name is missing, the later lookups never run and the error names
    // editText_name.
    missingId: {
      id = R.id.button_submit;
      CenturyGothicBoldButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_contact_number;
      CenturyGothicRegularEditText editTextContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextContactNumber == null) {
        break missingId;
      }

      id = R.id.editText_name;
      CenturyGothicRegularEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.panel_check_box;
      LinearLayout panelCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (panelCheckBox == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.textView_basic_information_desc;
      CustomTypefaceTextView textViewBasicInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewBasicInformationDesc == null) {
        break missingId;
      }

      id = R.id.textView_label_contact_number;
      CustomTypefaceTextView textViewLabelContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelContactNumber == null) {
        break missingId;
      }

      id = R.id.textView_label_name;
      CustomTypefaceTextView textViewLabelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelName == null) {
        break missingId;
      }

      id = R.id.textView_label_services;
      CustomTypefaceTextView textViewLabelServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelServices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar comes back as a plain View and is wrapped by ToolbarBinding.bind, whose nested
      // binding becomes the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after all ten lookups pass. The root cast throws a ClassCastException if bind
      // was given a view that is not a LinearLayout.
      return new ActivityClientInfoBinding((LinearLayout) rootView, buttonSubmit,
          editTextContactNumber, editTextName, panelCheckBox, panelParent, textViewBasicInformationDesc,
          textViewLabelContactNumber, textViewLabelName, textViewLabelServices, binding_toolbar);
    }
    // Converts the failing ID to its resource name, so the thrown NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
