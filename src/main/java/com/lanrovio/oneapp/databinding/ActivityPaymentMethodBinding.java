/*
 * Binds the activity_payment_method layout to typed references. inflate builds the view tree and
 * hands its root to bind, which finds eight children by ID and passes them to the private
 * constructor. Three of them (mEmptyErrorPanel, mLoadingPanel and toolbar) are wrapped in nested
 * bindings, so their inner views are reached through those objects. bind returns a binding only
 * when every lookup succeeds; otherwise it throws, naming the first missing ID.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.PaymentInfoPanel;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonPayOnline;

  @NonNull
  public final CenturyGothicBoldButton buttonRedeem;

  /**
   * Nested binding built by ContentErrorEmptyBinding.bind from the view with ID mEmptyErrorPanel.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final ScrollView mScrollView;

  /**
   * Found and cast directly as the custom PaymentInfoPanel class. It is not a nested binding, so
   * this class exposes none of its children.
   */
  @NonNull
  public final PaymentInfoPanel panelPaymentInfo;

  @NonNull
  public final CustomTypefaceTextView textViewSelectMethod;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonPayOnline,
      @NonNull CenturyGothicBoldButton buttonRedeem,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel, @NonNull ScrollView mScrollView,
      @NonNull PaymentInfoPanel panelPaymentInfo,
      @NonNull CustomTypefaceTextView textViewSelectMethod, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonPayOnline = buttonPayOnline;
    this.buttonRedeem = buttonRedeem;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mScrollView = mScrollView;
    this.panelPaymentInfo = panelPaymentInfo;
    this.textViewSelectMethod = textViewSelectMethod;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach. The root's layout_ attributes are not applied, since
    // there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.button_pay_online;
      CenturyGothicBoldButton buttonPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayOnline == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      CenturyGothicBoldButton buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      // The included panel is first found as a plain View and only then wrapped. A null here
      // breaks out before ContentErrorEmptyBinding.bind is ever called.
      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.mScrollView;
      ScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.panel_paymentInfo;
      PaymentInfoPanel panelPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelPaymentInfo == null) {
        break missingId;
      }

      id = R.id.textView_selectMethod;
      CustomTypefaceTextView textViewSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectMethod == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all eight lookups returned non-null. The cast also requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPaymentMethodBinding((LinearLayout) rootView, buttonPayOnline, buttonRedeem,
          binding_mEmptyErrorPanel, binding_mLoadingPanel, mScrollView, panelPaymentInfo,
          textViewSelectMethod, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
