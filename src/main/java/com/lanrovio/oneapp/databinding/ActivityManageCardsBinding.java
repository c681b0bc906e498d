/*
 * Binds the views of the activity_manage_cards layout to typed fields, so callers can reach them
 * without their own id lookups. Callers get an instance from inflate, which builds the view tree
 * and hands it to bind, or they call bind directly on a tree they already have. bind resolves
 * every required id under the root in a fixed order and passes the results to the private
 * constructor. Three fields hold nested bindings for included sub-layouts (loading panel, error
 * panel, toolbar) rather than plain views, so their children are reached one level deeper. After
 * construction the instance only holds references and does no further lookups.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

public final class ActivityManageCardsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewCreditCardInfo;

  @NonNull
  public final ImageView imageViewCardType;

  @NonNull
  public final ExpandableHeightListView listViewManageCardAction;

  /**
   * Holds the binding of the included loading panel, built from the view found under
   * panel_data_loading, so its own children are already resolved.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTypefaceTextView textViewAutoCcCurrent;

  @NonNull
  public final CustomTypefaceTextView textViewCardNumber;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityManageCardsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewCreditCardInfo, @NonNull ImageView imageViewCardType,
      @NonNull ExpandableHeightListView listViewManageCardAction,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTypefaceTextView textViewAutoCcCurrent,
      @NonNull CustomTypefaceTextView textViewCardNumber, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cardViewCreditCardInfo = cardViewCreditCardInfo;
    this.imageViewCardType = imageViewCardType;
    this.listViewManageCardAction = listViewManageCardAction;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAutoCcCurrent = textViewAutoCcCurrent;
    this.textViewCardNumber = textViewCardNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, cast to LinearLayout, so it is the view to attach
    // or show.
    return rootView;
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // while the addView below decides attachment; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_manage_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCardsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported after the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the report below, so reaching the
    // return means every id resolved. Only the first missing view is named: if both
    // imageView_card_type and scrollView are absent, the break happens at imageView_card_type and
    // scrollView is never searched.
    missingId: {
      id = R.id.cardView_credit_card_info;
      CardView cardViewCreditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditCardInfo == null) {
        break missingId;
      }

      id = R.id.imageView_card_type;
      ImageView imageViewCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardType == null) {
        break missingId;
      }

      id = R.id.listView_manage_card_action;
      ExpandableHeightListView listViewManageCardAction = ViewBindings.findChildViewById(rootView, id);
      if (listViewManageCardAction == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // The included panel is found as a plain View and then wrapped by its own binding, whose
      // bind can throw in turn if the panel lacks one of its required children.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelErrorEmptyMessage = ContentErrorEmptyBinding.bind(panelErrorEmptyMessage);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView_auto_cc_current;
      CustomTypefaceTextView textViewAutoCcCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoCcCurrent == null) {
        break missingId;
      }

      id = R.id.textView_card_number;
      CustomTypefaceTextView textViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type would throw
      // ClassCastException here even after every child was found.
      return new ActivityManageCardsBinding((LinearLayout) rootView, cardViewCreditCardInfo,
          imageViewCardType, listViewManageCardAction, binding_panelDataLoading,
          binding_panelErrorEmptyMessage, scrollView, swipeRefreshLayout, textViewAutoCcCurrent,
          textViewCardNumber, binding_toolbar);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable
    // package:type/name string, so the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
