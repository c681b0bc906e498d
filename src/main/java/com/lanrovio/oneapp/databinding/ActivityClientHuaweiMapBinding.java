/*
 * Keeps direct references to the views of the activity_client_huawei_map layout, so callers can
 * reach them without looking each one up again. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up each required child by ID and throws at the first one that is absent. When every view
 * is present, bind hands them all to the private constructor. Every field is final and non-null
 * once construction succeeds, and the included toolbar is exposed as its own ToolbarBinding rather
 * than as a raw view.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityClientHuaweiMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonCall;

  @NonNull
  public final CenturyGothicBoldButton buttonCancel;

  @NonNull
  public final CenturyGothicBoldButton buttonChat;

  @NonNull
  public final CenturyGothicBoldButton buttonFindAgent;

  @NonNull
  public final CardView cardViewCurrentLocation;

  /**
   * This is the same object as rootView: bind fills it by casting the root itself, not by looking
   * up a child, so a change made through either reference affects the one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout panelAgentFoundController;

  @NonNull
  public final RelativeLayout panelDefault;

  @NonNull
  public final LinearLayout panelDragView;

  @NonNull
  public final ImageView slidingPanelIndicator;

  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final CustomTypefaceTextView textViewCurrentLocation;

  @NonNull
  public final CustomTypefaceTextView textViewCurrentLocationLabel;

  @NonNull
  public final CustomTypefaceTextView textViewMinimizedStatus;

  @NonNull
  public final CustomTypefaceTextView textViewNewMessage;

  @NonNull
  public final CustomTypefaceTextView textViewRequestDate;

  @NonNull
  public final CustomTypefaceTextView textViewRequestId;

  @NonNull
  public final CustomTypefaceTextView textViewRequestedServices;

  @NonNull
  public final CustomTypefaceTextView textViewServicingAgentDistance;

  @NonNull
  public final CustomTypefaceTextView textViewServicingAgentName;

  @NonNull
  public final CustomTypefaceTextView textViewServicingAgentServices;

  @NonNull
  public final CustomTypefaceTextView textViewYourRequestedService;

  /**
   * Nested binding for the included toolbar; the toolbar's inner views are reached through this
   * object's fields, not directly from this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this, after confirming each argument was found, so no null check is repeated
   * here. The argument order must match the call in bind exactly, because many parameters share
   * the type CustomTypefaceTextView and a swap would still compile.
   */
  private ActivityClientHuaweiMapBinding(@NonNull FrameLayout rootView,
      @NonNull CenturyGothicBoldButton buttonCall, @NonNull CenturyGothicBoldButton buttonCancel,
      @NonNull CenturyGothicBoldButton buttonChat, @NonNull CenturyGothicBoldButton buttonFindAgent,
      @NonNull CardView cardViewCurrentLocation, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout panelAgentFoundController, @NonNull RelativeLayout panelDefault,
      @NonNull LinearLayout panelDragView, @NonNull ImageView slidingPanelIndicator,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull CustomTypefaceTextView textViewCurrentLocation,
      @NonNull CustomTypefaceTextView textViewCurrentLocationLabel,
      @NonNull CustomTypefaceTextView textViewMinimizedStatus,
      @NonNull CustomTypefaceTextView textViewNewMessage,
      @NonNull CustomTypefaceTextView textViewRequestDate,
      @NonNull CustomTypefaceTextView textViewRequestId,
      @NonNull CustomTypefaceTextView textViewRequestedServices,
      @NonNull CustomTypefaceTextView textViewServicingAgentDistance,
      @NonNull CustomTypefaceTextView textViewServicingAgentName,
      @NonNull CustomTypefaceTextView textViewServicingAgentServices,
      @NonNull CustomTypefaceTextView textViewYourRequestedService,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonCancel = buttonCancel;
    this.buttonChat = buttonChat;
    this.buttonFindAgent = buttonFindAgent;
    this.cardViewCurrentLocation = cardViewCurrentLocation;
    this.frameLayout = frameLayout;
    this.panelAgentFoundController = panelAgentFoundController;
    this.panelDefault = panelDefault;
    this.panelDragView = panelDragView;
    this.slidingPanelIndicator = slidingPanelIndicator;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.textViewCurrentLocationLabel = textViewCurrentLocationLabel;
    this.textViewMinimizedStatus = textViewMinimizedStatus;
    this.textViewNewMessage = textViewNewMessage;
    this.textViewRequestDate = textViewRequestDate;
    this.textViewRequestId = textViewRequestId;
    this.textViewRequestedServices = textViewRequestedServices;
    this.textViewServicingAgentDistance = textViewServicingAgentDistance;
    this.textViewServicingAgentName = textViewServicingAgentName;
    this.textViewServicingAgentServices = textViewServicingAgentServices;
    this.textViewYourRequestedService = textViewYourRequestedService;
    this.toolbar = toolbar;
  }

  /**
   * Returns the FrameLayout at the top of the bound hierarchy, which is the same view held in
   * frameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientHuaweiMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientHuaweiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to attach, so it
    // returns the layout's own root rather than the parent. The parent is still passed so the
    // root's layout params are generated from it. When attachToParent is true, parent must be
    // non-null, or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_client_huawei_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static ActivityClientHuaweiMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's ID.
    int id;
    // Each lookup assigns id before searching, so at the break id names exactly the view that
    // failed. ViewBindings.findChildViewById searches the root's descendants, and its generic
    // result is cast to the declared local type, so a view with the right ID but a different class
    // causes a ClassCastException instead of the missing-view error. For example, if button_call
    // and button_cancel are found but button_chat is not, id holds R.id.button_chat when the block
    // exits, and the message names that entry.
    missingId: {
      id = R.id.button_call;
      CenturyGothicBoldButton buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      CenturyGothicBoldButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_chat;
      CenturyGothicBoldButton buttonChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.button_find_agent;
      CenturyGothicBoldButton buttonFindAgent = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindAgent == null) {
        break missingId;
      }

      id = R.id.cardView_current_location;
      CardView cardViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCurrentLocation == null) {
        break missingId;
      }

      // No lookup happens here, because frameLayout is the root itself. This cast throws a
      // ClassCastException if the root is not a FrameLayout, and it runs only after the five
      // lookups above have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.panel_agent_found_controller;
      LinearLayout panelAgentFoundController = ViewBindings.findChildViewById(rootView, id);
      if (panelAgentFoundController == null) {
        break missingId;
      }

      id = R.id.panel_default;
      RelativeLayout panelDefault = ViewBindings.findChildViewById(rootView, id);
      if (panelDefault == null) {
        break missingId;
      }

      id = R.id.panel_drag_view;
      LinearLayout panelDragView = ViewBindings.findChildViewById(rootView, id);
      if (panelDragView == null) {
        break missingId;
      }

      id = R.id.slidingPanel_indicator;
      ImageView slidingPanelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanelIndicator == null) {
        break missingId;
      }

      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.textView_current_location;
      CustomTypefaceTextView textViewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textView_current_location_label;
      CustomTypefaceTextView textViewCurrentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentLocationLabel == null) {
        break missingId;
      }

      id = R.id.textView_minimized_status;
      CustomTypefaceTextView textViewMinimizedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinimizedStatus == null) {
        break missingId;
      }

      id = R.id.textView_new_message;
      CustomTypefaceTextView textViewNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewMessage == null) {
        break missingId;
      }

      id = R.id.textView_request_date;
      CustomTypefaceTextView textViewRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestDate == null) {
        break missingId;
      }

      id = R.id.textView_request_id;
      CustomTypefaceTextView textViewRequestId = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestId == null) {
        break missingId;
      }

      id = R.id.textView_requested_services;
      CustomTypefaceTextView textViewRequestedServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestedServices == null) {
        break missingId;
      }

      id = R.id.textView_servicing_agent_distance;
      CustomTypefaceTextView textViewServicingAgentDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicingAgentDistance == null) {
        break missingId;
      }

      id = R.id.textView_servicing_agent_name;
      CustomTypefaceTextView textViewServicingAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicingAgentName == null) {
        break missingId;
      }

      id = R.id.textView_servicing_agent_services;
      CustomTypefaceTextView textViewServicingAgentServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicingAgentServices == null) {
        break missingId;
      }

      id = R.id.textView_your_requested_service;
      CustomTypefaceTextView textViewYourRequestedService = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourRequestedService == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its concrete type is left to ToolbarBinding; calling bind on
      // that view builds the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // which gives the same object as frameLayout.
      return new ActivityClientHuaweiMapBinding((FrameLayout) rootView, buttonCall, buttonCancel,
          buttonChat, buttonFindAgent, cardViewCurrentLocation, frameLayout,
          panelAgentFoundController, panelDefault, panelDragView, slidingPanelIndicator,
          slidingUpPanelLayout, textViewCurrentLocation, textViewCurrentLocationLabel,
          textViewMinimizedStatus, textViewNewMessage, textViewRequestDate, textViewRequestId,
          textViewRequestedServices, textViewServicingAgentDistance, textViewServicingAgentName,
          textViewServicingAgentServices, textViewYourRequestedService, binding_toolbar);
    }
    // getResourceName turns the integer ID into its full name of the form package:type/entry, so
    // the message names the absent view, ending in id/button_chat in the example above. The
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
