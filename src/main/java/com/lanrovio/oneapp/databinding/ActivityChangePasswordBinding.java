/*
 * Holds typed references to the change-password screen's views, so callers don't repeat lookups.
 * Either inflate call builds the layout and hands its root to bind. bind finds each required child
 * by ID, wraps the included toolbar in a ToolbarBinding, and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded; otherwise bind throws, naming
 * the first ID it could not find. The root must be a LinearLayout, and every reference is final
 * once built.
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
import com.lanrovio.oneapp.widget.RequestTACPanel;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the public views below are all found inside
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonUpdate;

  @NonNull
  public final CenturyGothicRegularEditText editTextConfirmPassword;

  @NonNull
  public final CenturyGothicRegularEditText editTextCurrentPassword;

  @NonNull
  public final CenturyGothicRegularEditText editTextNewPassword;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final RequestTACPanel panelRequestTac;

  @NonNull
  public final CustomTypefaceTextView textViewChangePasswordDesc;

  @NonNull
  public final CustomTypefaceTextView textViewLabelConfirmPassword;

  @NonNull
  public final CustomTypefaceTextView textViewLabelCurrentPassword;

  @NonNull
  public final CustomTypefaceTextView textViewLabelNewPassword;

  /**
   * A nested binding for the included toolbar rather than a raw View, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed a null check.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonUpdate,
      @NonNull CenturyGothicRegularEditText editTextConfirmPassword,
      @NonNull CenturyGothicRegularEditText editTextCurrentPassword,
      @NonNull CenturyGothicRegularEditText editTextNewPassword,
      @NonNull LinearLayout panelParent, @NonNull RequestTACPanel panelRequestTac,
      @NonNull CustomTypefaceTextView textViewChangePasswordDesc,
      @NonNull CustomTypefaceTextView textViewLabelConfirmPassword,
      @NonNull CustomTypefaceTextView textViewLabelCurrentPassword,
      @NonNull CustomTypefaceTextView textViewLabelNewPassword, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextCurrentPassword = editTextCurrentPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.panelParent = panelParent;
    this.panelRequestTac = panelRequestTac;
    this.textViewChangePasswordDesc = textViewChangePasswordDesc;
    this.textViewLabelConfirmPassword = textViewLabelConfirmPassword;
    this.textViewLabelCurrentPassword = textViewLabelCurrentPassword;
    this.textViewLabelNewPassword = textViewLabelNewPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot into a container
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while the false
    // keeps attaching to the explicit step below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each step assigns this before searching, so when a lookup fails and control leaves the
    // block, id still holds the ID of the missing view.
    int id;
    // A break out of this labelled block skips the return and falls through to the error below; a
    // full pass leaves only by returning.
    missingId: {
      id = R.id.button_update;
      // Lookups run in field order, and the first one that returns null stops the rest. For
      // example, if button_update is found but editText_confirm_password is not, id is left at
      // R.id.editText_confirm_password and that is the name reported.
      CenturyGothicBoldButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editText_confirm_password;
      CenturyGothicRegularEditText editTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editText_current_password;
      CenturyGothicRegularEditText editTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editText_new_password;
      CenturyGothicRegularEditText editTextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPassword == null) {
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

      id = R.id.textView_change_password_desc;
      CustomTypefaceTextView textViewChangePasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePasswordDesc == null) {
        break missingId;
      }

      id = R.id.textView_label_confirm_password;
      CustomTypefaceTextView textViewLabelConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textView_label_current_password;
      CustomTypefaceTextView textViewLabelCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelCurrentPassword == null) {
        break missingId;
      }

      id = R.id.textView_label_new_password;
      CustomTypefaceTextView textViewLabelNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelNewPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding type before the outer binding is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this line
      // throw ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, buttonUpdate,
          editTextConfirmPassword, editTextCurrentPassword, editTextNewPassword, panelParent,
          panelRequestTac, textViewChangePasswordDesc, textViewLabelConfirmPassword,
          textViewLabelCurrentPassword, textViewLabelNewPassword, binding_toolbar);
    }
    // Converts the numeric ID into its full resource name (package, type and entry), so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
