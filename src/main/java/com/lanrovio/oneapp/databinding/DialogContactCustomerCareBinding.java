/*
 * Inflates the customer-care dialog layout, or wraps one already inflated, and keeps direct
 * references to its close image, a panel and four styled text views. Both inflate overloads end in
 * bind, which finds each child by id and calls the private constructor only after all six are
 * found, so every instance holds non-null views. Bind casts the root to RelativeLayout, so the
 * layout's top element must be one.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class DialogContactCustomerCareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewDialogClose;

  @NonNull
  public final LinearLayout panelActivateSim;

  @NonNull
  public final CustomTypefaceTextView textViewDialogCta;

  @NonNull
  public final CustomTypefaceTextView textViewDialogMessage;

  @NonNull
  public final CustomTypefaceTextView textViewDialogNote;

  @NonNull
  public final CustomTypefaceTextView textViewDialogTitle;

  private DialogContactCustomerCareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewDialogClose, @NonNull LinearLayout panelActivateSim,
      @NonNull CustomTypefaceTextView textViewDialogCta,
      @NonNull CustomTypefaceTextView textViewDialogMessage,
      @NonNull CustomTypefaceTextView textViewDialogNote,
      @NonNull CustomTypefaceTextView textViewDialogTitle) {
    this.rootView = rootView;
    this.imageViewDialogClose = imageViewDialogClose;
    this.panelActivateSim = panelActivateSim;
    this.textViewDialogCta = textViewDialogCta;
    this.textViewDialogMessage = textViewDialogMessage;
    this.textViewDialogNote = textViewDialogNote;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's XML size attributes into
    // layout params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the call then returns the layout's own
    // root for bind to search, while the parent still builds its layout params; attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_contact_customer_care, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactCustomerCareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break here skips the return and falls to the throw, with id still holding the failed
    // lookup; e.g. if the close image and panel are found but textView_dialog_cta is not, the
    // message names textView_dialog_cta.
    missingId: {
      id = R.id.imageView_dialog_close;
      ImageView imageViewDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogClose == null) {
        break missingId;
      }

      id = R.id.panel_activate_sim;
      LinearLayout panelActivateSim = ViewBindings.findChildViewById(rootView, id);
      if (panelActivateSim == null) {
        break missingId;
      }

      id = R.id.textView_dialog_cta;
      CustomTypefaceTextView textViewDialogCta = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogCta == null) {
        break missingId;
      }

      id = R.id.textView_dialog_message;
      CustomTypefaceTextView textViewDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogMessage == null) {
        break missingId;
      }

      id = R.id.textView_dialog_note;
      CustomTypefaceTextView textViewDialogNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogNote == null) {
        break missingId;
      }

      id = R.id.textView_dialog_title;
      CustomTypefaceTextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      return new DialogContactCustomerCareBinding((RelativeLayout) rootView, imageViewDialogClose,
          panelActivateSim, textViewDialogCta, textViewDialogMessage, textViewDialogNote,
          textViewDialogTitle);
    }
    // getResourceName turns the int id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
