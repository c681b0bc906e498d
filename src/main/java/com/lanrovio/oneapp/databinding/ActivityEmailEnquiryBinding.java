/*
 * Maps the email enquiry form layout onto typed fields. It holds a send button, subject and
 * content text inputs, an enquiry-type spinner, three label views, a parent panel and a nested
 * toolbar binding. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each of the nine children in a fixed order and throws on the first missing one. Because
 * a binding is built only after every lookup succeeds, callers can use every field without null
 * checks.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityEmailEnquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSend;

  /**
   * Both text inputs share the CenturyGothicRegularEditText type, so they are told apart only by
   * their separate ids editText_content and editText_subject.
   */
  @NonNull
  public final CenturyGothicRegularEditText editTextContent;

  @NonNull
  public final CenturyGothicRegularEditText editTextSubject;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final Spinner spinnerEnquiryType;

  @NonNull
  public final CustomTypefaceTextView textViewLabelContent;

  @NonNull
  public final CustomTypefaceTextView textViewLabelEnquiryType;

  @NonNull
  public final CustomTypefaceTextView textViewLabelSubject;

  /**
   * Of all these fields, only this one is a binding rather than a view; it wraps the view found
   * under toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityEmailEnquiryBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSend,
      @NonNull CenturyGothicRegularEditText editTextContent,
      @NonNull CenturyGothicRegularEditText editTextSubject, @NonNull LinearLayout panelParent,
      @NonNull Spinner spinnerEnquiryType, @NonNull CustomTypefaceTextView textViewLabelContent,
      @NonNull CustomTypefaceTextView textViewLabelEnquiryType,
      @NonNull CustomTypefaceTextView textViewLabelSubject, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextContent = editTextContent;
    this.editTextSubject = editTextSubject;
    this.panelParent = panelParent;
    this.spinnerEnquiryType = spinnerEnquiryType;
    this.textViewLabelContent = textViewLabelContent;
    this.textViewLabelEnquiryType = textViewLabelEnquiryType;
    this.textViewLabelSubject = textViewLabelSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root; the caller is responsible for placing getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only contributes layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_email_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailEnquiryBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // Order matters for diagnostics. If both editText_content and spinner_enquiry_type are
      // missing, id still holds editText_content at the break, and that is the name reported.
      id = R.id.button_send;
      CenturyGothicBoldButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editText_content;
      CenturyGothicRegularEditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.editText_subject;
      CenturyGothicRegularEditText editTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubject == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.spinner_enquiry_type;
      // Only a Spinner is checked for; its adapter and selection are left for the caller to set
      // up.
      Spinner spinnerEnquiryType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEnquiryType == null) {
        break missingId;
      }

      id = R.id.textView_label_content;
      CustomTypefaceTextView textViewLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelContent == null) {
        break missingId;
      }

      id = R.id.textView_label_enquiry_type;
      CustomTypefaceTextView textViewLabelEnquiryType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelEnquiryType == null) {
        break missingId;
      }

      id = R.id.textView_label_subject;
      CustomTypefaceTextView textViewLabelSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its own null check, so ToolbarBinding.bind is never
      // handed null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This requires the layout's root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityEmailEnquiryBinding((LinearLayout) rootView, buttonSend, editTextContent,
          editTextSubject, panelParent, spinnerEnquiryType, textViewLabelContent,
          textViewLabelEnquiryType, textViewLabelSubject, binding_toolbar);
    }
    // Reached only through a break, with id holding the id of the first view not found in the
    // sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
