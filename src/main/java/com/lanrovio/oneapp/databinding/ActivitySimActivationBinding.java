/*
 * Binds the SIM activation screen's layout to typed fields: inflate turns the layout resource into
 * a view tree and hands it to bind, which looks up each required child by id and either builds the
 * holder or throws naming the first absent view. The root FrameLayout, a submit button, two edit
 * texts, two text views and the nested toolbar binding are all fixed at construction, so a caller
 * holding an instance can use every field without null checks.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * Immutable holder: every field is final and set once in the private constructor, which only bind
 * calls.
 */
public final class ActivitySimActivationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete FrameLayout type
   * rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmit;

  @NonNull
  public final CenturyGothicRegularEditText editTextIc;

  @NonNull
  public final CenturyGothicRegularEditText editTextSimLast5Digits;

  @NonNull
  public final CustomTypefaceTextView textViewDigitDesc;

  @NonNull
  public final CustomTypefaceTextView textViewReferralLabel;

  /**
   * A nested binding built in bind from the view with id toolbar, not the raw view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySimActivationBinding(@NonNull FrameLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmit,
      @NonNull CenturyGothicRegularEditText editTextIc,
      @NonNull CenturyGothicRegularEditText editTextSimLast5Digits,
      @NonNull CustomTypefaceTextView textViewDigitDesc,
      @NonNull CustomTypefaceTextView textViewReferralLabel, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextIc = editTextIc;
    this.editTextSimLast5Digits = editTextSimLast5Digits;
    this.textViewDigitDesc = textViewDigitDesc;
    this.textViewReferralLabel = textViewReferralLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout's own root for bind, and parent
    // is still passed so matching layout params can be built; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sim_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimActivationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // Lookups run in a fixed order and id always holds the one just tried, so when several views
    // are absent only the first in this order is reported.
    missingId: {
      id = R.id.button_submit;
      CenturyGothicBoldButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_ic;
      CenturyGothicRegularEditText editTextIc = ViewBindings.findChildViewById(rootView, id);
      if (editTextIc == null) {
        break missingId;
      }

      id = R.id.editText_sim_last5_digits;
      CenturyGothicRegularEditText editTextSimLast5Digits = ViewBindings.findChildViewById(rootView, id);
      if (editTextSimLast5Digits == null) {
        break missingId;
      }

      id = R.id.textView_digit_desc;
      CustomTypefaceTextView textViewDigitDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDigitDesc == null) {
        break missingId;
      }

      id = R.id.textView_referral_label;
      CustomTypefaceTextView textViewReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralLabel == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and only then bound, so a missing toolbar is
      // reported here by its own id.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySimActivationBinding((FrameLayout) rootView, buttonSubmit, editTextIc,
          editTextSimLast5Digits, textViewDigitDesc, textViewReferralLabel, binding_toolbar);
    }
    // Example: if editText_ic is absent, the break leaves id at R.id.editText_ic, so the message
    // ends with its resource name in package:id/editText_ic form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
