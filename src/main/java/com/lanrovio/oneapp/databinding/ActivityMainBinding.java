/*
 * Gives typed access to the views of the activity_main layout. These include a login button,
 * mobile number and password edit texts, a password visibility image, four LinearLayout panels and
 * seven CustomTypefaceTextView labels and links. Unlike the other bindings in this package, the
 * root is a FrameLayout and there are no nested bindings, so every field is a plain view. The
 * inflate overloads create the view tree and pass it to bind. bind checks all fifteen IDs in order
 * and then calls the private constructor. Field names are the camel-case forms of the underscore
 * IDs, for example editText_mobile_number becomes editTextMobileNumber.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Every field is a view found in the tree by bind, and the root is typed as FrameLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Declared as FrameLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonLogin;

  @NonNull
  public final CenturyGothicRegularEditText editTextMobileNumber;

  @NonNull
  public final CenturyGothicRegularEditText editTextPassword;

  /**
   * An ImageView, not a button, so it has only the behavior a caller attaches to it.
   */
  @NonNull
  public final ImageView imageViewPasswordHide;

  @NonNull
  public final LinearLayout panelActivateSim;

  @NonNull
  public final LinearLayout panelLanguage;

  @NonNull
  public final LinearLayout panelNewLine;

  /**
   * One of four LinearLayout fields; each has its own ID, so they are told apart by ID, not by
   * position.
   */
  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final CustomTypefaceTextView textViewActivationActivateSimNow;

  @NonNull
  public final CustomTypefaceTextView textViewButtonNewLine;

  @NonNull
  public final CustomTypefaceTextView textViewLangCode;

  @NonNull
  public final CustomTypefaceTextView textViewLinkForgotPassword;

  @NonNull
  public final CustomTypefaceTextView textViewLinkSignUp;

  @NonNull
  public final CustomTypefaceTextView textViewNotRedoneCustomer;

  @NonNull
  public final CustomTypefaceTextView textViewReceivedYourRedoneSim;

  /**
   * Private, so only bind creates instances. Many parameters share a type: seven
   * CustomTypefaceTextView and four LinearLayout. Swapping two arguments of the same type still
   * compiles but puts the wrong view into a field, so the order here must match the call in bind.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull CenturyGothicBoldButton buttonLogin,
      @NonNull CenturyGothicRegularEditText editTextMobileNumber,
      @NonNull CenturyGothicRegularEditText editTextPassword,
      @NonNull ImageView imageViewPasswordHide, @NonNull LinearLayout panelActivateSim,
      @NonNull LinearLayout panelLanguage, @NonNull LinearLayout panelNewLine,
      @NonNull LinearLayout panelParent,
      @NonNull CustomTypefaceTextView textViewActivationActivateSimNow,
      @NonNull CustomTypefaceTextView textViewButtonNewLine,
      @NonNull CustomTypefaceTextView textViewLangCode,
      @NonNull CustomTypefaceTextView textViewLinkForgotPassword,
      @NonNull CustomTypefaceTextView textViewLinkSignUp,
      @NonNull CustomTypefaceTextView textViewNotRedoneCustomer,
      @NonNull CustomTypefaceTextView textViewReceivedYourRedoneSim) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextMobileNumber = editTextMobileNumber;
    this.editTextPassword = editTextPassword;
    this.imageViewPasswordHide = imageViewPasswordHide;
    this.panelActivateSim = panelActivateSim;
    this.panelLanguage = panelLanguage;
    this.panelNewLine = panelNewLine;
    this.panelParent = panelParent;
    this.textViewActivationActivateSimNow = textViewActivationActivateSimNow;
    this.textViewButtonNewLine = textViewButtonNewLine;
    this.textViewLangCode = textViewLangCode;
    this.textViewLinkForgotPassword = textViewLinkForgotPassword;
    this.textViewLinkSignUp = textViewLinkSignUp;
    this.textViewNotRedoneCustomer = textViewNotRedoneCustomer;
    this.textViewReceivedYourRedoneSim = textViewReceivedYourRedoneSim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is always false. addView below
    // attaches the root, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each of the fifteen steps assigns id before its lookup, so a break leaves id naming the
    // first missing view. For example, if textView_lang_code is absent, the ten views before it
    // are found, id stays R.id.textView_lang_code, and only that ID is reported, even if later
    // views are missing too.
    missingId: {
      id = R.id.button_login;
      CenturyGothicBoldButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editText_mobile_number;
      CenturyGothicRegularEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.editText_password;
      CenturyGothicRegularEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageView_password_hide;
      ImageView imageViewPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordHide == null) {
        break missingId;
      }

      id = R.id.panel_activate_sim;
      LinearLayout panelActivateSim = ViewBindings.findChildViewById(rootView, id);
      if (panelActivateSim == null) {
        break missingId;
      }

      id = R.id.panel_language;
      LinearLayout panelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (panelLanguage == null) {
        break missingId;
      }

      id = R.id.panel_new_line;
      LinearLayout panelNewLine = ViewBindings.findChildViewById(rootView, id);
      if (panelNewLine == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.textView_activation_activate_sim_now;
      CustomTypefaceTextView textViewActivationActivateSimNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivationActivateSimNow == null) {
        break missingId;
      }

      id = R.id.textView_button_new_line;
      CustomTypefaceTextView textViewButtonNewLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonNewLine == null) {
        break missingId;
      }

      id = R.id.textView_lang_code;
      CustomTypefaceTextView textViewLangCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewLangCode == null) {
        break missingId;
      }

      id = R.id.textView_link_forgot_password;
      CustomTypefaceTextView textViewLinkForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkForgotPassword == null) {
        break missingId;
      }

      id = R.id.textView_link_sign_up;
      CustomTypefaceTextView textViewLinkSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkSignUp == null) {
        break missingId;
      }

      id = R.id.textView_not_redone_customer;
      CustomTypefaceTextView textViewNotRedoneCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotRedoneCustomer == null) {
        break missingId;
      }

      id = R.id.textView_received_your_redone_sim;
      CustomTypefaceTextView textViewReceivedYourRedoneSim = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceivedYourRedoneSim == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so this list must stay in the same
      // order as the constructor's parameters. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, buttonLogin, editTextMobileNumber,
          editTextPassword, imageViewPasswordHide, panelActivateSim, panelLanguage, panelNewLine,
          panelParent, textViewActivationActivateSimNow, textViewButtonNewLine, textViewLangCode,
          textViewLinkForgotPassword, textViewLinkSignUp, textViewNotRedoneCustomer,
          textViewReceivedYourRedoneSim);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the ID, so
    // the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
