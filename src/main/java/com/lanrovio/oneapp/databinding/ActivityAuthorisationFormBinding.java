/*
 * Binds the activity_authorisation_form layout to typed fields: one button and five text views
 * found under a LinearLayout root. inflate creates the tree and calls bind, which checks the six
 * IDs in a fixed order. bind builds the object only when all six are present; otherwise it throws
 * a NullPointerException naming the first ID it could not find. Unlike the other form bindings, it
 * has no toolbar or nested binding.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * Every public field is final and non-null, because the only way to get an instance is a
 * successful bind.
 */
public final class ActivityAuthorisationFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonPositive;

  @NonNull
  public final CustomTypefaceTextView textViewContent;

  @NonNull
  public final CustomTypefaceTextView textViewHeader;

  @NonNull
  public final CustomTypefaceTextView textViewLinkNegative;

  @NonNull
  public final CustomTypefaceTextView textViewSubject;

  @NonNull
  public final CustomTypefaceTextView textViewTitle;

  /**
   * Private; called solely from bind once all six views are known to exist.
   */
  private ActivityAuthorisationFormBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonPositive,
      @NonNull CustomTypefaceTextView textViewContent, @NonNull CustomTypefaceTextView textViewHeader,
      @NonNull CustomTypefaceTextView textViewLinkNegative,
      @NonNull CustomTypefaceTextView textViewSubject,
      @NonNull CustomTypefaceTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.textViewContent = textViewContent;
    this.textViewHeader = textViewHeader;
    this.textViewLinkNegative = textViewLinkNegative;
    this.textViewSubject = textViewSubject;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorisationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorisationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; the parent only supplies layout
    // params, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_authorisation_form, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorisationFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block with id still naming that view. For example, if
    // textView_header is absent, button_positive and textView_content have already been found, id
    // equals R.id.textView_header, and that is the name reported below.
    missingId: {
      id = R.id.button_positive;
      CenturyGothicBoldButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.textView_content;
      CustomTypefaceTextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_header;
      CustomTypefaceTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textView_link_negative;
      CustomTypefaceTextView textViewLinkNegative = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkNegative == null) {
        break missingId;
      }

      id = R.id.textView_subject;
      CustomTypefaceTextView textViewSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubject == null) {
        break missingId;
      }

      id = R.id.textView_title;
      CustomTypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAuthorisationFormBinding((LinearLayout) rootView, buttonPositive,
          textViewContent, textViewHeader, textViewLinkNegative, textViewSubject, textViewTitle);
    }
    // The numeric ID is converted to its resource name only when a lookup has failed, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
