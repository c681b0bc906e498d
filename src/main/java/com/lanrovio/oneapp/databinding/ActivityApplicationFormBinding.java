/*
 * Turns the activity_application_form layout into typed references. inflate builds the view tree,
 * bind looks up each required child by resource ID, and the private constructor stores what was
 * found in public final fields. Lookups run in a fixed order and stop at the first absent view,
 * which is reported by resource name in a NullPointerException instead of producing a partly
 * filled object. The toolbar child is wrapped in its own ToolbarBinding. After construction the
 * object holds no other state, and getRoot returns the FrameLayout that every other view was found
 * under.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * Instances come only from bind, so every field is non-null whenever a caller holds one, and no
 * field is reassigned after construction.
 */
public final class ActivityApplicationFormBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as FrameLayout because bind casts the root
   * to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmit;

  @NonNull
  public final CenturyGothicRegularEditText editTextContactNo;

  @NonNull
  public final CenturyGothicRegularEditText editTextEmail;

  @NonNull
  public final CenturyGothicRegularEditText editTextName;

  @NonNull
  public final CenturyGothicRegularEditText editTextNricPassport;

  @NonNull
  public final CenturyGothicRegularEditText editTextReferralId;

  @NonNull
  public final CenturyGothicRegularEditText editTextTac;

  @NonNull
  public final ImageView imageViewRedcardThumbnailLandscape;

  @NonNull
  public final ImageView imageViewRedcardThumbnailPortrait;

  @NonNull
  public final Spinner spinnerMonthlyIncome;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  @NonNull
  public final CustomTypefaceTextView textViewReferralLabel;

  @NonNull
  public final CustomTypefaceTextView textViewRequestTac;

  @NonNull
  public final CustomTypefaceTextView textViewRequestTacTimer;

  /**
   * Holds a nested binding, not a view: bind passes the child with ID toolbar to
   * ToolbarBinding.bind and keeps the result here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it only
   * stores the references it is given.
   */
  private ActivityApplicationFormBinding(@NonNull FrameLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmit,
      @NonNull CenturyGothicRegularEditText editTextContactNo,
      @NonNull CenturyGothicRegularEditText editTextEmail,
      @NonNull CenturyGothicRegularEditText editTextName,
      @NonNull CenturyGothicRegularEditText editTextNricPassport,
      @NonNull CenturyGothicRegularEditText editTextReferralId,
      @NonNull CenturyGothicRegularEditText editTextTac,
      @NonNull ImageView imageViewRedcardThumbnailLandscape,
      @NonNull ImageView imageViewRedcardThumbnailPortrait, @NonNull Spinner spinnerMonthlyIncome,
      @NonNull CustomTypefaceTextView textViewDesc,
      @NonNull CustomTypefaceTextView textViewReferralLabel,
      @NonNull CustomTypefaceTextView textViewRequestTac,
      @NonNull CustomTypefaceTextView textViewRequestTacTimer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextContactNo = editTextContactNo;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextNricPassport = editTextNricPassport;
    this.editTextReferralId = editTextReferralId;
    this.editTextTac = editTextTac;
    this.imageViewRedcardThumbnailLandscape = imageViewRedcardThumbnailLandscape;
    this.imageViewRedcardThumbnailPortrait = imageViewRedcardThumbnailPortrait;
    this.spinnerMonthlyIncome = spinnerMonthlyIncome;
    this.textViewDesc = textViewDesc;
    this.textViewReferralLabel = textViewReferralLabel;
    this.textViewRequestTac = textViewRequestTac;
    this.textViewRequestTacTimer = textViewRequestTacTimer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, which is also the view that inflate adds to a
   * parent when attachToParent is true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when a parent is given. The parent is used only to
    // build layout params for the inflated root. Attaching is done separately below so that bind
    // receives the inflated root rather than the parent, which inflate would return if asked to
    // attach.
    View root = inflater.inflate(R.layout.activity_application_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, but the root must be a FrameLayout: the cast
   * before construction throws ClassCastException otherwise, and only once every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityApplicationFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // with id still set to the lookup that failed. For example, if button_submit is found but
    // editText_contact_no is not, id holds R.id.editText_contact_no at the break, and the
    // exception message ends with that ID's name.
    missingId: {
      id = R.id.button_submit;
      CenturyGothicBoldButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_contact_no;
      CenturyGothicRegularEditText editTextContactNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextContactNo == null) {
        break missingId;
      }

      id = R.id.editText_email;
      CenturyGothicRegularEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_name;
      CenturyGothicRegularEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_nric_passport;
      CenturyGothicRegularEditText editTextNricPassport = ViewBindings.findChildViewById(rootView, id);
      if (editTextNricPassport == null) {
        break missingId;
      }

      id = R.id.editText_referral_id;
      CenturyGothicRegularEditText editTextReferralId = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralId == null) {
        break missingId;
      }

      id = R.id.editText_tac;
      CenturyGothicRegularEditText editTextTac = ViewBindings.findChildViewById(rootView, id);
      if (editTextTac == null) {
        break missingId;
      }

      id = R.id.imageView_redcard_thumbnail_landscape;
      ImageView imageViewRedcardThumbnailLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedcardThumbnailLandscape == null) {
        break missingId;
      }

      id = R.id.imageView_redcard_thumbnail_portrait;
      ImageView imageViewRedcardThumbnailPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedcardThumbnailPortrait == null) {
        break missingId;
      }

      id = R.id.spinner_monthly_income;
      Spinner spinnerMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_referral_label;
      CustomTypefaceTextView textViewReferralLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralLabel == null) {
        break missingId;
      }

      id = R.id.textView_request_tac;
      CustomTypefaceTextView textViewRequestTac = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTac == null) {
        break missingId;
      }

      id = R.id.textView_request_tac_timer;
      CustomTypefaceTextView textViewRequestTacTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTacTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; ToolbarBinding.bind then resolves the toolbar's own children,
      // and the toolbar field keeps that binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all fifteen lookups returned non-null, so the constructor never receives
      // a null argument.
      return new ActivityApplicationFormBinding((FrameLayout) rootView, buttonSubmit,
          editTextContactNo, editTextEmail, editTextName, editTextNricPassport, editTextReferralId,
          editTextTac, imageViewRedcardThumbnailLandscape, imageViewRedcardThumbnailPortrait,
          spinnerMonthlyIncome, textViewDesc, textViewReferralLabel, textViewRequestTac,
          textViewRequestTacTimer, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package-qualified name, such as one ending in
    // id/editText_tac, and is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
