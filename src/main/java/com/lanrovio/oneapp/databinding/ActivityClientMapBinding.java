/*
 * Gives typed access to the views of the client map screen, whose root is a FrameLayout. Both
 * inflate overloads end in bind, and a caller may also call bind directly on a root it already
 * has. bind looks up each required child by resource id in a fixed order. If one is absent it
 * throws with that id's resource name. Otherwise it passes every view to the private constructor,
 * which stores them in final fields. The included toolbar is exposed as its own ToolbarBinding
 * rather than as a raw view.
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
 * The constructor is private, so instances come only from bind. Every field is assigned once, so a
 * binding always refers to the views under the single root it was built from.
 */
public final class ActivityClientMapBinding implements ViewBinding {
  /**
   * This is the exact object given to bind, cast to FrameLayout, and it is exposed through
   * getRoot.
   */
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
   * This is the same object as rootView. bind fills it by casting the root itself, not by
   * searching for a child.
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
   * A nested binding made by ToolbarBinding.bind from the toolbar view found under the root. The
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor only stores what bind found. Many parameters share a type, so an argument
   * order that differs from the call in bind would still compile but wire a view to the wrong
   * field.
   */
  private ActivityClientMapBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root handed to bind: either the view inflate produced or the one the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static ActivityClientMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no layout parameters from a parent,
    // and the caller must place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout parameters for the root. Attachment is
    // always false here and done by hand below. That way bind receives the layout's own root, not
    // the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.activity_client_map, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    // Binding comes after attaching. If a view is missing, bind throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClientMapBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // exactly the view that was not found. Control cannot fall off the end of the block because it
    // finishes with a return.
    missingId: {
      id = R.id.button_call;
      // A null result means no descendant of rootView carries this id. In that case none of the
      // later lookups run.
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

      // No lookup happens here because the root itself is this frame layout. If bind is given a
      // root of another type, the cast throws ClassCastException instead of the missing-view
      // error.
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
      // The toolbar comes from an included layout, so it is fetched as a plain View and wrapped on
      // the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This wrapper, not the raw view, is what the toolbar field holds.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all twenty-two lookups succeeded. The root is cast again here because
      // the constructor's first parameter and the frameLayout argument are both the root.
      return new ActivityClientMapBinding((FrameLayout) rootView, buttonCall, buttonCancel,
          buttonChat, buttonFindAgent, cardViewCurrentLocation, frameLayout,
          panelAgentFoundController, panelDefault, panelDragView, slidingPanelIndicator,
          slidingUpPanelLayout, textViewCurrentLocation, textViewCurrentLocationLabel,
          textViewMinimizedStatus, textViewNewMessage, textViewRequestDate, textViewRequestId,
          textViewRequestedServices, textViewServicingAgentDistance, textViewServicingAgentName,
          textViewServicingAgentServices, textViewYourRequestedService, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
