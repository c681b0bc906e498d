/*
 * Binds the activity_change_email layout. This covers three email edit texts, an update button, a
 * RequestTACPanel, a nested LinearLayout, three label or hint text views and a toolbar, all under
 * a LinearLayout root. inflate produces the tree and passes it to bind. bind looks up each ID in a
 * fixed order and either builds the object with every field non-null or throws a
 * NullPointerException naming the first absent ID. The toolbar child becomes a ToolbarBinding, and
 * the root is kept privately and exposed through getRoot.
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

/**
 * Holds only final references set once by the constructor; a caller that has an instance can use
 * every field without a null check.
 */
public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonUpdate;

  @NonNull
  public final CenturyGothicRegularEditText editTextConfirmEmail;

  @NonNull
  public final CenturyGothicRegularEditText editTextCurrentEmail;

  @NonNull
  public final CenturyGothicRegularEditText editTextNewEmail;

  /**
   * A LinearLayout inside the tree, separate from rootView even though both have the same type;
   * bind finds it by the ID panel_parent.
   */
  @NonNull
  public final LinearLayout panelParent;

  /**
   * The custom RequestTACPanel widget is bound with its own type, so callers reach its methods
   * through this field without a cast.
   */
  @NonNull
  public final RequestTACPanel panelRequestTac;

  @NonNull
  public final CustomTypefaceTextView textViewHintCurrentEmail;

  @NonNull
  public final CustomTypefaceTextView textViewLabelConfirmEmail;

  @NonNull
  public final CustomTypefaceTextView textViewLabelNewEmail;

  /**
   * Nested binding created from the child with ID toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that bind, after all ten lookups succeed, is the only place an instance is made.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonUpdate,
      @NonNull CenturyGothicRegularEditText editTextConfirmEmail,
      @NonNull CenturyGothicRegularEditText editTextCurrentEmail,
      @NonNull CenturyGothicRegularEditText editTextNewEmail, @NonNull LinearLayout panelParent,
      @NonNull RequestTACPanel panelRequestTac,
      @NonNull CustomTypefaceTextView textViewHintCurrentEmail,
      @NonNull CustomTypefaceTextView textViewLabelConfirmEmail,
      @NonNull CustomTypefaceTextView textViewLabelNewEmail, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editTextConfirmEmail = editTextConfirmEmail;
    this.editTextCurrentEmail = editTextCurrentEmail;
    this.editTextNewEmail = editTextNewEmail;
    this.panelParent = panelParent;
    this.panelRequestTac = panelRequestTac;
    this.textViewHintCurrentEmail = textViewHintCurrentEmail;
    this.textViewLabelConfirmEmail = textViewLabelConfirmEmail;
    this.textViewLabelNewEmail = textViewLabelNewEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params. With attachment false, inflate returns the
    // layout root that bind needs, not the parent, and the optional attach happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id left at that view's ID. For example, if the three
    // email fields and button_update are found but panel_parent is not, id equals
    // R.id.panel_parent, and the exception names it.
    missingId: {
      id = R.id.button_update;
      CenturyGothicBoldButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editText_confirm_email;
      CenturyGothicRegularEditText editTextConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmEmail == null) {
        break missingId;
      }

      id = R.id.editText_current_email;
      CenturyGothicRegularEditText editTextCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextCurrentEmail == null) {
        break missingId;
      }

      id = R.id.editText_new_email;
      CenturyGothicRegularEditText editTextNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewEmail == null) {
        break missingId;
      }

      // Looked up under rootView like the other views, even though it has the same type as the
      // root.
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

      id = R.id.textView_hint_current_email;
      CustomTypefaceTextView textViewHintCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewHintCurrentEmail == null) {
        break missingId;
      }

      id = R.id.textView_label_confirm_email;
      CustomTypefaceTextView textViewLabelConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelConfirmEmail == null) {
        break missingId;
      }

      id = R.id.textView_label_new_email;
      CustomTypefaceTextView textViewLabelNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelNewEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's own children; this method keeps only the
      // resulting binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when every lookup returned non-null. The cast needs a LinearLayout root and
      // throws ClassCastException for any other type.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, buttonUpdate,
          editTextConfirmEmail, editTextCurrentEmail, editTextNewEmail, panelParent,
          panelRequestTac, textViewHintCurrentEmail, textViewLabelConfirmEmail,
          textViewLabelNewEmail, binding_toolbar);
    }
    // The ID is converted to its resource name only on failure, so the exception text identifies
    // which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
