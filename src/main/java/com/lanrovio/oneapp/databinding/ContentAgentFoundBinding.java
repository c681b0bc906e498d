/*
 * Binds the content_agent_found layout, two buttons and four text views under a LinearLayout root,
 * to final public fields. Callers either inflate, which creates the tree from the layout and then
 * binds it, or bind an existing tree directly. bind looks up the six children in declaration order
 * and throws a NullPointerException carrying the resource name of the first one it cannot find, so
 * it never returns a partly built instance.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentAgentFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons use the app's CenturyGothicBoldButton class; a view with this id but another
   * class fails with a ClassCastException when assigned in bind.
   */
  @NonNull
  public final CenturyGothicBoldButton buttonBackToMap;

  @NonNull
  public final CenturyGothicBoldButton buttonCancelRequest;

  @NonNull
  public final CustomTypefaceTextView textViewAgentDistance;

  @NonNull
  public final CustomTypefaceTextView textViewAgentName;

  @NonNull
  public final CustomTypefaceTextView textViewAgentServices;

  @NonNull
  public final CustomTypefaceTextView textViewNearbyAgentFound;

  /**
   * Private, so bind is the only place that creates an instance, and it calls this only after
   * every argument has been found non-null.
   */
  private ContentAgentFoundBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonBackToMap,
      @NonNull CenturyGothicBoldButton buttonCancelRequest,
      @NonNull CustomTypefaceTextView textViewAgentDistance,
      @NonNull CustomTypefaceTextView textViewAgentName,
      @NonNull CustomTypefaceTextView textViewAgentServices,
      @NonNull CustomTypefaceTextView textViewNearbyAgentFound) {
    this.rootView = rootView;
    this.buttonBackToMap = buttonBackToMap;
    this.buttonCancelRequest = buttonCancelRequest;
    this.textViewAgentDistance = textViewAgentDistance;
    this.textViewAgentName = textViewAgentName;
    this.textViewAgentServices = textViewAgentServices;
    this.textViewNearbyAgentFound = textViewNearbyAgentFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAgentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the root then has no container to
    // resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAgentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_agent_found, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added here after
      // inflation rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAgentFoundBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves it for the error path. For
    // example, if textView_agent_name is missing, id holds R.id.textView_agent_name and the two
    // later text views are never searched.
    missingId: {
      id = R.id.button_back_to_map;
      CenturyGothicBoldButton buttonBackToMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToMap == null) {
        break missingId;
      }

      id = R.id.button_cancel_request;
      CenturyGothicBoldButton buttonCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRequest == null) {
        break missingId;
      }

      id = R.id.textView_agent_distance;
      CustomTypefaceTextView textViewAgentDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentDistance == null) {
        break missingId;
      }

      id = R.id.textView_agent_name;
      CustomTypefaceTextView textViewAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentName == null) {
        break missingId;
      }

      id = R.id.textView_agent_services;
      CustomTypefaceTextView textViewAgentServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgentServices == null) {
        break missingId;
      }

      id = R.id.textView_nearby_agent_found;
      CustomTypefaceTextView textViewNearbyAgentFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNearbyAgentFound == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes the layout's outermost
      // element is a LinearLayout.
      return new ContentAgentFoundBinding((LinearLayout) rootView, buttonBackToMap,
          buttonCancelRequest, textViewAgentDistance, textViewAgentName, textViewAgentServices,
          textViewNearbyAgentFound);
    }
    // Converts the stored id to its package-qualified resource name, so the message identifies the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
