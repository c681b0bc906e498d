/*
 * Inflates the two-buttons dialog layout, or wraps an inflated one, and exposes three button text
 * views (middle, negative, positive), a message and a title text view, and one divider view per
 * button. The inflate overloads hand the root to bind, which finds all eight children by id in a
 * fixed order and calls the private constructor only when each was found. The root must be a
 * LinearLayout because bind casts it.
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

/**
 * No instance can exist with a missing view, since the constructor is private and bind returns one
 * only after every check passes.
 */
public final class DialogTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView buttonDialogMiddle;

  @NonNull
  public final CustomTypefaceTextView buttonDialogNegative;

  @NonNull
  public final CustomTypefaceTextView buttonDialogPositive;

  @NonNull
  public final CustomTypefaceTextView textViewDialogMessage;

  @NonNull
  public final CustomTypefaceTextView textViewDialogTitle;

  @NonNull
  public final View viewMiddleButtonDivider;

  @NonNull
  public final View viewNegativeButtonDivider;

  @NonNull
  public final View viewPositiveButtonDivider;

  private DialogTwoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView buttonDialogMiddle,
      @NonNull CustomTypefaceTextView buttonDialogNegative,
      @NonNull CustomTypefaceTextView buttonDialogPositive,
      @NonNull CustomTypefaceTextView textViewDialogMessage,
      @NonNull CustomTypefaceTextView textViewDialogTitle, @NonNull View viewMiddleButtonDivider,
      @NonNull View viewNegativeButtonDivider, @NonNull View viewPositiveButtonDivider) {
    this.rootView = rootView;
    this.buttonDialogMiddle = buttonDialogMiddle;
    this.buttonDialogNegative = buttonDialogNegative;
    this.buttonDialogPositive = buttonDialogPositive;
    this.textViewDialogMessage = textViewDialogMessage;
    this.textViewDialogTitle = textViewDialogTitle;
    this.viewMiddleButtonDivider = viewMiddleButtonDivider;
    this.viewNegativeButtonDivider = viewNegativeButtonDivider;
    this.viewPositiveButtonDivider = viewPositiveButtonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root's XML width and height are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must receive;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_two_buttons, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run middle, negative, positive button, message, title, then the three dividers; the
    // first that comes back null breaks to the throw.
    missingId: {
      id = R.id.button_dialog_middle;
      CustomTypefaceTextView buttonDialogMiddle = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogMiddle == null) {
        break missingId;
      }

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

      id = R.id.textView_dialog_message;
      CustomTypefaceTextView textViewDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogMessage == null) {
        break missingId;
      }

      id = R.id.textView_dialog_title;
      CustomTypefaceTextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_middle_button_divider;
      // Divider references are plain View, so no type mismatch can occur for them.
      View viewMiddleButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleButtonDivider == null) {
        break missingId;
      }

      id = R.id.view_negative_button_divider;
      View viewNegativeButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNegativeButtonDivider == null) {
        break missingId;
      }

      id = R.id.view_positive_button_divider;
      View viewPositiveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPositiveButtonDivider == null) {
        break missingId;
      }

      // Only reached with all eight views non-null.
      return new DialogTwoButtonsBinding((LinearLayout) rootView, buttonDialogMiddle,
          buttonDialogNegative, buttonDialogPositive, textViewDialogMessage, textViewDialogTitle,
          viewMiddleButtonDivider, viewNegativeButtonDivider, viewPositiveButtonDivider);
    }
    // E.g. with only view_middle_button_divider absent, id holds that id and the message names it
    // in getResourceName's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
