/*
 * Ties the forgot-password screen layout to typed fields. It holds a reset button, a mobile-number
 * input, two label views, a parent panel and a nested toolbar binding. Each inflate overload
 * inflates the layout and calls bind. bind confirms each required child exists, in a fixed order,
 * before constructing the binding. A missing child ends bind with a NullPointerException carrying
 * that child's resource name, so a returned binding has every field populated.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonReset;

  /**
   * This is the only input field on the screen. Its text is read directly from this view, since
   * the binding stores no text of its own.
   */
  @NonNull
  public final CenturyGothicRegularEditText editTextMobileNumber;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final CustomTypefaceTextView textViewLabelForgotPasswordDesc;

  @NonNull
  public final CustomTypefaceTextView textViewLabelMobileNumber;

  /**
   * This is a binding over the included toolbar sub-layout, built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonReset,
      @NonNull CenturyGothicRegularEditText editTextMobileNumber, @NonNull LinearLayout panelParent,
      @NonNull CustomTypefaceTextView textViewLabelForgotPasswordDesc,
      @NonNull CustomTypefaceTextView textViewLabelMobileNumber, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.editTextMobileNumber = editTextMobileNumber;
    this.panelParent = panelParent;
    this.textViewLabelForgotPasswordDesc = textViewLabelForgotPasswordDesc;
    this.textViewLabelMobileNumber = textViewLabelMobileNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // The first failing lookup in this sequence decides the reported id. For example, a layout
      // lacking both button_reset and panel_parent reports button_reset.
      id = R.id.button_reset;
      CenturyGothicBoldButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.editText_mobile_number;
      CenturyGothicRegularEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.textView_label_forgot_password_desc;
      CustomTypefaceTextView textViewLabelForgotPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelForgotPasswordDesc == null) {
        break missingId;
      }

      id = R.id.textView_label_mobile_number;
      CustomTypefaceTextView textViewLabelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar wrap happens last and only after its view was found, so all earlier lookups
      // have already succeeded by this point.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to LinearLayout means the layout's root element must be a LinearLayout, or this
      // line throws ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonReset,
          editTextMobileNumber, panelParent, textViewLabelForgotPasswordDesc,
          textViewLabelMobileNumber, binding_toolbar);
    }
    // getResourceName turns the id left at the break into a readable name, making the failing view
    // identifiable from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
