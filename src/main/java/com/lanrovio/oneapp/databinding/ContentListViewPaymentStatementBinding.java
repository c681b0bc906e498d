/*
 * Wraps one inflated payment-statement row, holding its root LinearLayout plus typed references to
 * two action icons, the amount and date text views and a divider. Both inflate overloads end in
 * bind, which resolves every child by ID and builds the instance, so a view inflated elsewhere can
 * also be passed straight to bind. The fields are final and set once, so a binding stays tied to
 * the views found when it was created.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewPaymentStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewActionDownload;

  @NonNull
  public final ImageView imageViewActionView;

  @NonNull
  public final CustomTypefaceTextView textViewAmount;

  @NonNull
  public final CustomTypefaceTextView textViewDate;

  @NonNull
  public final View viewDivider;

  private ContentListViewPaymentStatementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActionDownload, @NonNull ImageView imageViewActionView,
      @NonNull CustomTypefaceTextView textViewAmount, @NonNull CustomTypefaceTextView textViewDate,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewActionDownload = imageViewActionDownload;
    this.imageViewActionView = imageViewActionView;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewPaymentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewPaymentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only supplies layout params, and any
    // attaching is done below.
    View root = inflater.inflate(R.layout.content_list_view_payment_statement, parent, false);
    if (attachToParent) {
      // Requesting attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewPaymentStatementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Example: if textView_amount and view_divider are both absent, the block breaks at
    // textView_amount, so only that ID is reported.
    missingId: {
      id = R.id.imageView_action_download;
      ImageView imageViewActionDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionDownload == null) {
        break missingId;
      }

      id = R.id.imageView_action_view;
      ImageView imageViewActionView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionView == null) {
        break missingId;
      }

      id = R.id.textView_amount;
      CustomTypefaceTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textView_date;
      CustomTypefaceTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ContentListViewPaymentStatementBinding((LinearLayout) rootView,
          imageViewActionDownload, imageViewActionView, textViewAmount, textViewDate,
          viewDivider);
    }
    // getResourceName turns the integer ID into a readable form such as package:id/textView_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
