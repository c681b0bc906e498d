/*
 * Binds the store details layout, whose LinearLayout root holds the toolbar, a
 * SlidingUpPanelLayout, a map container and panels and labels for call, direction, email, distance
 * and agent details. inflate turns the layout resource into a view tree and passes it to bind,
 * which looks up sixteen children by id in a fixed order, wraps the toolbar in its own binding,
 * and either constructs the holder or throws naming the first missing id. Because the constructor
 * is private and only bind calls it, every public field is non-null on any instance a caller
 * receives.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelCall;

  @NonNull
  public final LinearLayout panelDirection;

  @NonNull
  public final LinearLayout panelDistance;

  @NonNull
  public final LinearLayout panelDragView;

  @NonNull
  public final LinearLayout panelEmail;

  @NonNull
  public final LinearLayout panelGoogleMap;

  /**
   * The only FrameLayout field; the lookup result is checked against this declared type, so a
   * layout that puts another view type on this id fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout panelMapContainer;

  /**
   * Found like any other child, so it must sit beneath rootView; ViewBindings.findChildViewById
   * searches only rootView's descendants, never rootView itself.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final CustomTypefaceTextView textViewActionCall;

  @NonNull
  public final CustomTypefaceTextView textViewActionDirection;

  @NonNull
  public final CustomTypefaceTextView textViewActionEmail;

  @NonNull
  public final CustomTypefaceTextView textViewAgentAddress;

  @NonNull
  public final CustomTypefaceTextView textViewAgentName;

  @NonNull
  public final CustomTypefaceTextView textViewAgentType;

  @NonNull
  public final CustomTypefaceTextView textViewDistance;

  /**
   * A ToolbarBinding created in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Seventeen parameters in the same order as the fields; six of them are LinearLayouts, so two
   * swapped arguments would still compile and assign the wrong views.
   */
  private ActivityStoreDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelCall, @NonNull LinearLayout panelDirection,
      @NonNull LinearLayout panelDistance, @NonNull LinearLayout panelDragView,
      @NonNull LinearLayout panelEmail, @NonNull LinearLayout panelGoogleMap,
      @NonNull FrameLayout panelMapContainer,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull CustomTypefaceTextView textViewActionCall,
      @NonNull CustomTypefaceTextView textViewActionDirection,
      @NonNull CustomTypefaceTextView textViewActionEmail,
      @NonNull CustomTypefaceTextView textViewAgentAddress,
      @NonNull CustomTypefaceTextView textViewAgentName,
      @NonNull CustomTypefaceTextView textViewAgentType,
      @NonNull CustomTypefaceTextView textViewDistance, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.panelCall = panelCall;
    this.panelDirection = panelDirection;
    this.panelDistance = panelDistance;
    this.panelDragView = panelDragView;
    this.panelEmail = panelEmail;
    this.panelGoogleMap = panelGoogleMap;
    this.panelMapContainer = panelMapContainer;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.textViewActionCall = textViewActionCall;
    this.textViewActionDirection = textViewActionDirection;
    this.textViewActionEmail = textViewActionEmail;
    this.textViewAgentAddress = textViewAgentAddress;
    this.textViewAgentName = textViewAgentName;
    this.textViewAgentType = textViewAgentType;
    this.textViewDistance = textViewDistance;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the returned layout root goes to bind and is added to parent only
    // afterwards when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // With sixteen lookups in a row, id always tracks the current one, and the first null breaks
    // out before any later view is searched or the toolbar is bound.
    missingId: {
      id = R.id.panel_call;
      LinearLayout panelCall = ViewBindings.findChildViewById(rootView, id);
      if (panelCall == null) {
        break missingId;
      }

      id = R.id.panel_direction;
      LinearLayout panelDirection = ViewBindings.findChildViewById(rootView, id);
      if (panelDirection == null) {
        break missingId;
      }

      id = R.id.panel_distance;
      LinearLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panel_drag_view;
      LinearLayout panelDragView = ViewBindings.findChildViewById(rootView, id);
      if (panelDragView == null) {
        break missingId;
      }

      id = R.id.panel_email;
      LinearLayout panelEmail = ViewBindings.findChildViewById(rootView, id);
      if (panelEmail == null) {
        break missingId;
      }

      id = R.id.panel_google_map;
      LinearLayout panelGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (panelGoogleMap == null) {
        break missingId;
      }

      id = R.id.panel_map_container;
      FrameLayout panelMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelMapContainer == null) {
        break missingId;
      }

      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.textView_action_call;
      CustomTypefaceTextView textViewActionCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionCall == null) {
        break missingId;
      }

      id = R.id.textView_action_direction;
      CustomTypefaceTextView textViewActionDirection = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionDirection == null) {
        break missingId;
      }

      id = R.id.textView_action_email;
      CustomTypefaceTextView textViewActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionEmail == null) {
        break missingId;
      }

      id = R.id.textView_agent_address;
      CustomTypefaceTextView textViewAgentAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentAddress == null) {
        break missingId;
      }

      id = R.id.textView_agent_name;
      CustomTypefaceTextView textViewAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentName == null) {
        break missingId;
      }

      id = R.id.textView_agent_type;
      CustomTypefaceTextView textViewAgentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentType == null) {
        break missingId;
      }

      // textView_distance is a separate id from panel_distance looked up earlier; both must be
      // present.
      id = R.id.textView_distance;
      CustomTypefaceTextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      // The toolbar comes last, so ToolbarBinding.bind runs only after all fifteen other views
      // were found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityStoreDetailsBinding((LinearLayout) rootView, panelCall, panelDirection,
          panelDistance, panelDragView, panelEmail, panelGoogleMap, panelMapContainer,
          slidingUpPanelLayout, textViewActionCall, textViewActionDirection, textViewActionEmail,
          textViewAgentAddress, textViewAgentName, textViewAgentType, textViewDistance,
          binding_toolbar);
    }
    // Example: if panel_email is absent, id is still R.id.panel_email at the break, and
    // getResourceName yields a package:id/panel_email string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
