/*
 * Binds a payment info panel layout: eight custom text views under a RelativeLayout root, for
 * account, caller, mobile and billing identifiers plus due and unbilled amounts. Either inflate
 * overload builds the tree and calls bind; bind looks up the eight ids one after another and
 * builds the binding only when every one is found. The binding stores references only and sets no
 * text itself.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class PanelPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewAccountNo;

  @NonNull
  public final CustomTypefaceTextView textViewAmountDue;

  @NonNull
  public final CustomTypefaceTextView textViewBillingAccountId;

  @NonNull
  public final CustomTypefaceTextView textViewCallerId;

  @NonNull
  public final CustomTypefaceTextView textViewMobile;

  @NonNull
  public final CustomTypefaceTextView textViewTotalAmountDue;

  @NonNull
  public final CustomTypefaceTextView textViewUnbilledAmount;

  @NonNull
  public final CustomTypefaceTextView textViewUnbilledAmountLabel;

  /**
   * All eight view parameters share one type, so the compiler cannot catch a swapped argument; the
   * call in bind passes them in the same order as the fields are declared.
   */
  private PanelPaymentInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTypefaceTextView textViewAccountNo,
      @NonNull CustomTypefaceTextView textViewAmountDue,
      @NonNull CustomTypefaceTextView textViewBillingAccountId,
      @NonNull CustomTypefaceTextView textViewCallerId,
      @NonNull CustomTypefaceTextView textViewMobile,
      @NonNull CustomTypefaceTextView textViewTotalAmountDue,
      @NonNull CustomTypefaceTextView textViewUnbilledAmount,
      @NonNull CustomTypefaceTextView textViewUnbilledAmountLabel) {
    this.rootView = rootView;
    this.textViewAccountNo = textViewAccountNo;
    this.textViewAmountDue = textViewAmountDue;
    this.textViewBillingAccountId = textViewBillingAccountId;
    this.textViewCallerId = textViewCallerId;
    this.textViewMobile = textViewMobile;
    this.textViewTotalAmountDue = textViewTotalAmountDue;
    this.textViewUnbilledAmount = textViewUnbilledAmount;
    this.textViewUnbilledAmountLabel = textViewUnbilledAmountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the view is added only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.panel_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPaymentInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Each R.id constant has to exist in the app resources for this to compile, but whether the
      // view is present in this particular layout is only known at run time, when the lookup may
      // return null.
      id = R.id.textView_accountNo;
      CustomTypefaceTextView textViewAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountNo == null) {
        break missingId;
      }

      id = R.id.textView_amount_due;
      CustomTypefaceTextView textViewAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountDue == null) {
        break missingId;
      }

      id = R.id.textView_billing_account_id;
      CustomTypefaceTextView textViewBillingAccountId = ViewBindings.findChildViewById(rootView, id);
      if (textViewBillingAccountId == null) {
        break missingId;
      }

      id = R.id.textView_caller_id;
      CustomTypefaceTextView textViewCallerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewCallerId == null) {
        break missingId;
      }

      id = R.id.textView_mobile;
      CustomTypefaceTextView textViewMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobile == null) {
        break missingId;
      }

      id = R.id.textView_totalAmountDue;
      CustomTypefaceTextView textViewTotalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmountDue == null) {
        break missingId;
      }

      id = R.id.textView_unbilled_amount;
      CustomTypefaceTextView textViewUnbilledAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnbilledAmount == null) {
        break missingId;
      }

      // Example: with the first seven views present and this one absent, the break leaves id at
      // R.id.textView_unbilledAmount_label, and getResourceName turns it into the qualified name
      // shown in the message.
      id = R.id.textView_unbilledAmount_label;
      CustomTypefaceTextView textViewUnbilledAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnbilledAmountLabel == null) {
        break missingId;
      }

      return new PanelPaymentInfoBinding((RelativeLayout) rootView, textViewAccountNo,
          textViewAmountDue, textViewBillingAccountId, textViewCallerId, textViewMobile,
          textViewTotalAmountDue, textViewUnbilledAmount, textViewUnbilledAmountLabel);
    }
    // getResourceName runs only on the failure path, so a successful bind does no resource name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
