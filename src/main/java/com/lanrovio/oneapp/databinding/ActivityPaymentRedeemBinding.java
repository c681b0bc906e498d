/*
 * Binds the activity_payment_redeem layout. inflate builds the tree, bind finds twelve children by
 * ID, and the private constructor stores them in final fields for callers. Three of the lookups
 * (mEmptyErrorPanel, mLoadingPanel and toolbar) are wrapped in nested bindings, while the
 * RecyclerView, the PaymentInfoPanel and the rest are stored as found. Lookups run in a fixed
 * order and the first null ends the search, so a binding exists only when all twelve are present.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.PaymentInfoPanel;

public final class ActivityPaymentRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton btnRedeem;

  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final ScrollView mScrollView;

  /**
   * panelEmptyVoucher and panelHasVoucher are both LinearLayouts from the same layout. This class
   * only finds them and sets neither one's visibility.
   */
  @NonNull
  public final LinearLayout panelEmptyVoucher;

  @NonNull
  public final LinearLayout panelHasVoucher;

  @NonNull
  public final PaymentInfoPanel panelPaymentInfo;

  /**
   * This class sets no adapter on the RecyclerView; filling it is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewVoucher;

  @NonNull
  public final CustomTypefaceTextView textViewFindOut;

  @NonNull
  public final CustomTypefaceTextView textViewNoVoucher;

  @NonNull
  public final CustomTypefaceTextView textViewSelectReward;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Takes the twelve views plus the root, in the same order bind passes them. Only bind can call
   * this.
   */
  private ActivityPaymentRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton btnRedeem,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel, @NonNull ScrollView mScrollView,
      @NonNull LinearLayout panelEmptyVoucher, @NonNull LinearLayout panelHasVoucher,
      @NonNull PaymentInfoPanel panelPaymentInfo, @NonNull RecyclerView recyclerViewVoucher,
      @NonNull CustomTypefaceTextView textViewFindOut,
      @NonNull CustomTypefaceTextView textViewNoVoucher,
      @NonNull CustomTypefaceTextView textViewSelectReward, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mScrollView = mScrollView;
    this.panelEmptyVoucher = panelEmptyVoucher;
    this.panelHasVoucher = panelHasVoucher;
    this.panelPaymentInfo = panelPaymentInfo;
    this.recyclerViewVoucher = recyclerViewVoucher;
    this.textViewFindOut = textViewFindOut;
    this.textViewNoVoucher = textViewNoVoucher;
    this.textViewSelectReward = textViewSelectReward;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does. That call needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRedeemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    // Trace: if btn_redeem exists but mEmptyErrorPanel does not, id holds mEmptyErrorPanel's ID
    // when the break runs. Every lookup after it, including mScrollView, is skipped.
    missingId: {
      id = R.id.btn_redeem;
      CenturyGothicBoldButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      // Each included panel is checked for null before its nested bind runs, so the nested bind
      // never receives null.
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

      id = R.id.panel_emptyVoucher;
      LinearLayout panelEmptyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyVoucher == null) {
        break missingId;
      }

      id = R.id.panel_hasVoucher;
      LinearLayout panelHasVoucher = ViewBindings.findChildViewById(rootView, id);
      if (panelHasVoucher == null) {
        break missingId;
      }

      id = R.id.panel_paymentInfo;
      PaymentInfoPanel panelPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelPaymentInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView_voucher;
      RecyclerView recyclerViewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoucher == null) {
        break missingId;
      }

      id = R.id.textView_findOut;
      CustomTypefaceTextView textViewFindOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewFindOut == null) {
        break missingId;
      }

      // Each field name is its resource ID with underscores removed and the next letter
      // upper-cased, for example textView_no_voucher becomes textViewNoVoucher.
      id = R.id.textView_no_voucher;
      CustomTypefaceTextView textViewNoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoVoucher == null) {
        break missingId;
      }

      id = R.id.textView_select_reward;
      CustomTypefaceTextView textViewSelectReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectReward == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The LinearLayout cast runs last, so a root of another type fails with ClassCastException
      // only after every ID was found.
      return new ActivityPaymentRedeemBinding((LinearLayout) rootView, btnRedeem,
          binding_mEmptyErrorPanel, binding_mLoadingPanel, mScrollView, panelEmptyVoucher,
          panelHasVoucher, panelPaymentInfo, recyclerViewVoucher, textViewFindOut, textViewNoVoucher,
          textViewSelectReward, binding_toolbar);
    }
    // The thrown exception is a NullPointerException carrying the resource name. For example, it
    // names textView_findOut when that view is absent and every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
