/*
 * Binds the activity_new_payment_details layout's views to typed fields: a confirm button, an
 * amount input, a custom payment info panel, a scroll view, a text view, a plain LinearLayout
 * container, and nested bindings for the error panel, loading panel and toolbar. inflate creates
 * the tree and passes it to bind. bind resolves each required id in a fixed order and breaks out
 * at the first one missing, then wraps each included sub-layout in its own binding. All results go
 * to the private constructor, and the instance exposes them as final fields.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.PaymentInfoPanel;

public final class ActivityNewPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonConfirm;

  @NonNull
  public final CenturyGothicRegularEditText editTextPayAmount;

  /**
   * Binding of the included error or empty panel, so its children are reached through this field
   * rather than looked up again.
   */
  @NonNull
  public final ContentErrorEmptyBinding panelEmptyError;

  @NonNull
  public final ContentDataLoadingDarkBinding panelLoading;

  /**
   * A LinearLayout found by id under the root, distinct from rootView itself, which getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final PaymentInfoPanel panelPaymentInfo;

  @NonNull
  public final ScrollView scrollViewPayment;

  @NonNull
  public final CustomTypefaceTextView textViewPaymentAmountToPay;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNewPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonConfirm,
      @NonNull CenturyGothicRegularEditText editTextPayAmount,
      @NonNull ContentErrorEmptyBinding panelEmptyError,
      @NonNull ContentDataLoadingDarkBinding panelLoading, @NonNull LinearLayout panelParent,
      @NonNull PaymentInfoPanel panelPaymentInfo, @NonNull ScrollView scrollViewPayment,
      @NonNull CustomTypefaceTextView textViewPaymentAmountToPay,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTextPayAmount = editTextPayAmount;
    this.panelEmptyError = panelEmptyError;
    this.panelLoading = panelLoading;
    this.panelParent = panelParent;
    this.panelPaymentInfo = panelPaymentInfo;
    this.scrollViewPayment = scrollViewPayment;
    this.textViewPaymentAmountToPay = textViewPaymentAmountToPay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached and added only when asked, so the inflater never adds it twice;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_new_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported after the block.
    int id;
    // Lookups run from button_confirm through toolbar. For example, if panel_loading and toolbar
    // are both missing, panel_empty_error has already been bound, the break happens at
    // panel_loading, and the message names panel_loading.
    missingId: {
      id = R.id.button_confirm;
      CenturyGothicBoldButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editText_pay_amount;
      CenturyGothicRegularEditText editTextPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextPayAmount == null) {
        break missingId;
      }

      id = R.id.panel_empty_error;
      View panelEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyError == null) {
        break missingId;
      }
      // The nested bind checks the error panel's own children and can throw before any later id
      // here is searched.
      ContentErrorEmptyBinding binding_panelEmptyError = ContentErrorEmptyBinding.bind(panelEmptyError);

      id = R.id.panel_loading;
      View panelLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelLoading == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_panelLoading = ContentDataLoadingDarkBinding.bind(panelLoading);

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.panel_paymentInfo;
      PaymentInfoPanel panelPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelPaymentInfo == null) {
        break missingId;
      }

      id = R.id.scrollView_payment;
      ScrollView scrollViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPayment == null) {
        break missingId;
      }

      id = R.id.textView_payment_amount_to_pay;
      CustomTypefaceTextView textViewPaymentAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentAmountToPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all nine lookups succeeded; the root cast requires a LinearLayout
      // top-level view.
      return new ActivityNewPaymentDetailsBinding((LinearLayout) rootView, buttonConfirm,
          editTextPayAmount, binding_panelEmptyError, binding_panelLoading, panelParent,
          panelPaymentInfo, scrollViewPayment, textViewPaymentAmountToPay, binding_toolbar);
    }
    // getResourceName expands the id still held from the failed step into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
