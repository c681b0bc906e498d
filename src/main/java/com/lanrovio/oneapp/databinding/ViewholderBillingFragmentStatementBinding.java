/*
 * Holds typed references to five required children of one layout under a RelativeLayout root: a
 * card, a RecyclerView, a custom-typeface text view, and two included panels that are each wrapped
 * by a nested binding. inflate produces the tree and delegates to bind, and bind can also be
 * called on a tree inflated elsewhere. Lookups run in a fixed order, and the first absent view
 * aborts with a NullPointerException, so no looked-up view of a returned instance is null.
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

public final class ViewholderBillingFragmentStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewBillStatement;

  @NonNull
  public final ContentErrorEmptyBinding panelEmptyErrorStatement;

  @NonNull
  public final ContentDataLoadingDarkBinding panelLoadingStatement;

  @NonNull
  public final RecyclerView recyclerViewBillStatement;

  @NonNull
  public final CustomTypefaceTextView textViewBillingBillStatement;

  private ViewholderBillingFragmentStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewBillStatement,
      @NonNull ContentErrorEmptyBinding panelEmptyErrorStatement,
      @NonNull ContentDataLoadingDarkBinding panelLoadingStatement,
      @NonNull RecyclerView recyclerViewBillStatement,
      @NonNull CustomTypefaceTextView textViewBillingBillStatement) {
    this.rootView = rootView;
    this.cardViewBillStatement = cardViewBillStatement;
    this.panelEmptyErrorStatement = panelEmptyErrorStatement;
    this.panelLoadingStatement = panelLoadingStatement;
    this.recyclerViewBillStatement = recyclerViewBillStatement;
    this.textViewBillingBillStatement = textViewBillingBillStatement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBillingFragmentStatementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBillingFragmentStatementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent available for layout params while leaving
    // attachment to addView, and that call needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.viewholder_billing_fragment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBillingFragmentStatementBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting because id is overwritten before each lookup. If both the card
    // and the RecyclerView are missing, the message names cardView_bill_statement.
    missingId: {
      id = R.id.cardView_bill_statement;
      CardView cardViewBillStatement = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBillStatement == null) {
        break missingId;
      }

      id = R.id.panel_empty_error_statement;
      View panelEmptyErrorStatement = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyErrorStatement == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelEmptyErrorStatement = ContentErrorEmptyBinding.bind(panelEmptyErrorStatement);

      id = R.id.panel_loading_statement;
      View panelLoadingStatement = ViewBindings.findChildViewById(rootView, id);
      if (panelLoadingStatement == null) {
        break missingId;
      }
      // Nested bindings are made as soon as their panel is found, before the remaining lookups,
      // and a later failure drops them unused.
      ContentDataLoadingDarkBinding binding_panelLoadingStatement = ContentDataLoadingDarkBinding.bind(panelLoadingStatement);

      id = R.id.recyclerView_bill_statement;
      RecyclerView recyclerViewBillStatement = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBillStatement == null) {
        break missingId;
      }

      id = R.id.textView_billing_bill_statement;
      CustomTypefaceTextView textViewBillingBillStatement = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingBillStatement == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new ViewholderBillingFragmentStatementBinding((RelativeLayout) rootView,
          cardViewBillStatement, binding_panelEmptyErrorStatement, binding_panelLoadingStatement,
          recyclerViewBillStatement, textViewBillingBillStatement);
    }
    // Example message: "Missing required view with ID:
    // com.lanrovio.oneapp:id/recyclerView_bill_statement".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
