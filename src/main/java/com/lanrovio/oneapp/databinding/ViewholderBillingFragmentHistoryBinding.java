/*
 * Turns the view tree of one layout resource into a typed holder for its five required children
 * under a RelativeLayout root: a card, a RecyclerView, a custom-typeface text view, and two
 * included panels, each wrapped in its own binding. Callers either use inflate, which builds the
 * tree and hands it to bind, or call bind directly on a tree built elsewhere. bind looks up each
 * child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. A returned instance therefore never holds a null looked-up
 * view.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderBillingFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewPaymentHistory;

  @NonNull
  public final ContentErrorEmptyBinding panelEmptyErrorHistory;

  @NonNull
  public final ContentDataLoadingDarkBinding panelLoadingHistory;

  @NonNull
  public final RecyclerView recyclerViewPaymentHistory;

  @NonNull
  public final CustomTypefaceTextView textViewBillingBillPaymentHistory;

  private ViewholderBillingFragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewPaymentHistory,
      @NonNull ContentErrorEmptyBinding panelEmptyErrorHistory,
      @NonNull ContentDataLoadingDarkBinding panelLoadingHistory,
      @NonNull RecyclerView recyclerViewPaymentHistory,
      @NonNull CustomTypefaceTextView textViewBillingBillPaymentHistory) {
    this.rootView = rootView;
    this.cardViewPaymentHistory = cardViewPaymentHistory;
    this.panelEmptyErrorHistory = panelEmptyErrorHistory;
    this.panelLoadingHistory = panelLoadingHistory;
    this.recyclerViewPaymentHistory = recyclerViewPaymentHistory;
    this.textViewBillingBillPaymentHistory = textViewBillingBillPaymentHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBillingFragmentHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBillingFragmentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is always false here. Attaching
    // is done below with addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_billing_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBillingFragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the ID that failed,
    // and the error below names exactly the first missing view in this order.
    missingId: {
      id = R.id.cardView_payment_history;
      CardView cardViewPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentHistory == null) {
        break missingId;
      }

      id = R.id.panel_empty_error_history;
      View panelEmptyErrorHistory = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyErrorHistory == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelEmptyErrorHistory = ContentErrorEmptyBinding.bind(panelEmptyErrorHistory);

      id = R.id.panel_loading_history;
      View panelLoadingHistory = ViewBindings.findChildViewById(rootView, id);
      if (panelLoadingHistory == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_panelLoadingHistory = ContentDataLoadingDarkBinding.bind(panelLoadingHistory);

      id = R.id.recyclerView_payment_history;
      RecyclerView recyclerViewPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentHistory == null) {
        break missingId;
      }

      id = R.id.textView_billing_bill_payment_history;
      CustomTypefaceTextView textViewBillingBillPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingBillPaymentHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // every child was found.
      return new ViewholderBillingFragmentHistoryBinding((RelativeLayout) rootView,
          cardViewPaymentHistory, binding_panelEmptyErrorHistory, binding_panelLoadingHistory,
          recyclerViewPaymentHistory, textViewBillingBillPaymentHistory);
    }
    // getResourceName gives "package:type/name", e.g.
    // "com.lanrovio.oneapp:id/panel_loading_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
