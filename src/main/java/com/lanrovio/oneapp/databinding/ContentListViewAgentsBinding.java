/*
 * Binds one agent list row: name, type, address and distance labels, a distance panel, and top and
 * bottom spacers. inflate builds the tree unattached and passes it to bind, which finds all seven
 * required children in a fixed order before the private constructor runs; the first missing ID
 * aborts binding with a NullPointerException naming it.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/** Bindings for res/layout/content_list_view_agents.xml */
public final class ContentListViewAgentsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout panelDistance;

  @NonNull public final CustomTypefaceTextView textViewAgentAddress;

  @NonNull public final CustomTypefaceTextView textViewAgentName;

  @NonNull public final CustomTypefaceTextView textViewAgentType;

  @NonNull public final CustomTypefaceTextView textViewDistance;

  /**
   * Declared as plain View, so any view class with this ID satisfies the lookup and callers see
   * only View methods.
   */
  @NonNull public final View viewSpacingBottom;

  @NonNull public final View viewSpacingTop;

  private ContentListViewAgentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelDistance, @NonNull CustomTypefaceTextView textViewAgentAddress,
      @NonNull CustomTypefaceTextView textViewAgentName,
      @NonNull CustomTypefaceTextView textViewAgentType,
      @NonNull CustomTypefaceTextView textViewDistance, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.panelDistance = panelDistance;
    this.textViewAgentAddress = textViewAgentAddress;
    this.textViewAgentName = textViewAgentName;
    this.textViewAgentType = textViewAgentType;
    this.textViewDistance = textViewDistance;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewAgentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater builds no layout params, so layout attributes on the
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewAgentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees bind receives the layout root itself; passing
    // true to the inflater would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.content_list_view_agents, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewAgentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks on null; a row missing both spacers
    // reports view_spacing_bottom, because it is searched before view_spacing_top.
    missingId: {
      id = R.id.panel_distance;
      LinearLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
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

      id = R.id.textView_distance;
      CustomTypefaceTextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.view_spacing_bottom;
      View viewSpacingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingBottom == null) {
        break missingId;
      }

      id = R.id.view_spacing_top;
      View viewSpacingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingTop == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root is cast to LinearLayout, failing with
      // ClassCastException for any other root type.
      return new ContentListViewAgentsBinding((LinearLayout) rootView, panelDistance,
          textViewAgentAddress, textViewAgentName, textViewAgentType, textViewDistance,
          viewSpacingBottom, viewSpacingTop);
    }
    // getResourceName gives the readable resource name of the missing ID so the message points at
    // the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
