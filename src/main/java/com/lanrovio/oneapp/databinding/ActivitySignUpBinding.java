/*
 * Binds a LinearLayout-rooted layout holding a button, an edit text, a nested LinearLayout, two
 * text views and an included toolbar. The inflate overloads inflate the root and optionally attach
 * it, then defer to bind. bind resolves the six children in field order, wraps the toolbar in its
 * own binding, and returns a holder whose references are final. When a child is missing, bind
 * throws before any holder exists, naming the id it failed on.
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

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSignUp;

  @NonNull
  public final CenturyGothicRegularEditText editTextMobileNumber;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final CustomTypefaceTextView textViewLabelMobileNumber;

  @NonNull
  public final CustomTypefaceTextView textViewSignUpDesc;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSignUp,
      @NonNull CenturyGothicRegularEditText editTextMobileNumber,
      @NonNull LinearLayout panelParent,
      @NonNull CustomTypefaceTextView textViewLabelMobileNumber,
      @NonNull CustomTypefaceTextView textViewSignUpDesc, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.editTextMobileNumber = editTextMobileNumber;
    this.panelParent = panelParent;
    this.textViewLabelMobileNumber = textViewLabelMobileNumber;
    this.textViewSignUpDesc = textViewSignUpDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that addView below can do it, while the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // Callers passing true must pass a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The six lookups run top to bottom. The first null breaks out, leaving id at that view's
    // resource id.
    missingId: {
      id = R.id.button_sign_up;
      CenturyGothicBoldButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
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

      id = R.id.textView_label_mobile_number;
      CustomTypefaceTextView textViewLabelMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMobileNumber == null) {
        break missingId;
      }

      id = R.id.textView_sign_up_desc;
      CustomTypefaceTextView textViewSignUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last child searched and the only one bound through a nested binding
      // type.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This is reached only when every lookup returned non-null, matching the @NonNull on each
      // field, and the root must be a LinearLayout for the cast.
      return new ActivitySignUpBinding((LinearLayout) rootView, buttonSignUp, editTextMobileNumber,
          panelParent, textViewLabelMobileNumber, textViewSignUpDesc, binding_toolbar);
    }
    // Example: if button_sign_up and editText_mobile_number are found but panel_parent is not, id
    // holds R.id.panel_parent and the message names it. The text views and toolbar are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
