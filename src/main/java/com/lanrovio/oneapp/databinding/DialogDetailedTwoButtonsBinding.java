/*
 * Inflates the detailed two-button dialog layout, or wraps one already inflated, and exposes its
 * two button text views, an expandable-height list, three text views and two divider views as
 * final fields. The inflate overloads delegate to bind, which checks eight children one after
 * another and builds the object through the private constructor only when none is missing. The
 * root is cast to LinearLayout, so that must be the layout's top element.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

/**
 * Fields are final and set once, so a binding always points at the views found when it was bound.
 */
public final class DialogDetailedTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView buttonDialogNegative;

  @NonNull
  public final CustomTypefaceTextView buttonDialogPositive;

  @NonNull
  public final ExpandableHeightListView expandableHeightListViewPaymentDetails;

  @NonNull
  public final CustomTypefaceTextView textViewDialogMessage;

  @NonNull
  public final CustomTypefaceTextView textViewDialogNote;

  @NonNull
  public final CustomTypefaceTextView textViewDialogTitle;

  @NonNull
  public final View viewNegativeButtonDivider;

  @NonNull
  public final View viewPositiveButtonDivider;

  private DialogDetailedTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView buttonDialogNegative,
      @NonNull CustomTypefaceTextView buttonDialogPositive,
      @NonNull ExpandableHeightListView expandableHeightListViewPaymentDetails,
      @NonNull CustomTypefaceTextView textViewDialogMessage,
      @NonNull CustomTypefaceTextView textViewDialogNote,
      @NonNull CustomTypefaceTextView textViewDialogTitle, @NonNull View viewNegativeButtonDivider,
      @NonNull View viewPositiveButtonDivider) {
    this.rootView = rootView;
    this.buttonDialogNegative = buttonDialogNegative;
    this.buttonDialogPositive = buttonDialogPositive;
    this.expandableHeightListViewPaymentDetails = expandableHeightListViewPaymentDetails;
    this.textViewDialogMessage = textViewDialogMessage;
    this.textViewDialogNote = textViewDialogNote;
    this.textViewDialogTitle = textViewDialogTitle;
    this.viewNegativeButtonDivider = viewNegativeButtonDivider;
    this.viewPositiveButtonDivider = viewPositiveButtonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailedTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailedTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's layout params while the
    // call still returns the root itself, which bind needs; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.dialog_detailed_two_buttons, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailedTwoButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block for the throw below, with id then naming the view that was not
    // found.
    missingId: {
      id = R.id.button_dialog_negative;
      CustomTypefaceTextView buttonDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogNegative == null) {
        break missingId;
      }

      id = R.id.button_dialog_positive;
      CustomTypefaceTextView buttonDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPositive == null) {
        break missingId;
      }

      id = R.id.expandableHeightListView_payment_details;
      // The lookup's result type follows the variable; a view with this id but of another class
      // makes the assignment throw ClassCastException rather than break to the missing-id path.
      ExpandableHeightListView expandableHeightListViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeightListViewPaymentDetails == null) {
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

      id = R.id.view_negative_button_divider;
      // Dividers are held as plain View, so any view type carrying this id is accepted.
      View viewNegativeButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNegativeButtonDivider == null) {
        break missingId;
      }

      id = R.id.view_positive_button_divider;
      View viewPositiveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPositiveButtonDivider == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned non-null.
      return new DialogDetailedTwoButtonsBinding((LinearLayout) rootView, buttonDialogNegative,
          buttonDialogPositive, expandableHeightListViewPaymentDetails, textViewDialogMessage,
          textViewDialogNote, textViewDialogTitle, viewNegativeButtonDivider,
          viewPositiveButtonDivider);
    }
    // If, say, all views but view_positive_button_divider exist, id still holds that id here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
