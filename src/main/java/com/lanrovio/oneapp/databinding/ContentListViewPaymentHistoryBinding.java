/*
 * Gives typed access to a payment-history row: amount and date text views and a divider view,
 * inflated from R.layout.content_list_view_payment_history. The inflate overloads create the root
 * and delegate to bind. bind resolves all three children by id and throws naming the first one
 * missing. Otherwise it returns a binding whose fields are all final and non-null.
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

public final class ContentListViewPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewAmount;

  @NonNull
  public final CustomTypefaceTextView textViewDate;

  /**
   * Declared as a plain View, so any view type under view_divider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ContentListViewPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewAmount, @NonNull CustomTypefaceTextView textViewDate,
      @NonNull View viewDivider) {
    this.rootView = rootView;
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
  public static ContentListViewPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params. Adding it,
    // when asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_view_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewPaymentHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order amount, date, divider. A row whose divider is missing passes two
    // lookups and reports view_divider.
    missingId: {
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

      return new ContentListViewPaymentHistoryBinding((LinearLayout) rootView, textViewAmount,
          textViewDate, viewDivider);
    }
    // getResourceName resolves the id left by the failed step, so the message shows the resource
    // name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
