/*
 * Maps the SIM activation option layout onto typed fields: a FrameLayout root, three LinearLayout
 * panels and six text views. Either inflate variant produces the view tree and passes it to bind,
 * which resolves every child id in turn and returns the holder only when all nine are present;
 * otherwise it throws with the first missing id's resource name. The constructor is private, so
 * bind is the only way to get an instance and each field is non-null once bind returns.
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

/**
 * No nested bindings here; every field is a direct view reference found by id beneath the root.
 */
public final class ActivitySimActivationOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete FrameLayout type, so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout panelFindAgent;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final LinearLayout panelSelfRegister;

  @NonNull
  public final CustomTypefaceTextView textViewMainSubDob;

  @NonNull
  public final CustomTypefaceTextView textViewMainSubDobDesc;

  @NonNull
  public final CustomTypefaceTextView textViewMainSubDobTitle;

  @NonNull
  public final CustomTypefaceTextView textViewMainSubRedAgent;

  @NonNull
  public final CustomTypefaceTextView textViewMainSubRedAgentDesc;

  @NonNull
  public final CustomTypefaceTextView textViewOr;

  /**
   * Argument order must match the call at the end of bind; several parameters share a type, so two
   * swapped arguments would still compile and assign the wrong views.
   */
  private ActivitySimActivationOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout panelFindAgent, @NonNull LinearLayout panelParent,
      @NonNull LinearLayout panelSelfRegister, @NonNull CustomTypefaceTextView textViewMainSubDob,
      @NonNull CustomTypefaceTextView textViewMainSubDobDesc,
      @NonNull CustomTypefaceTextView textViewMainSubDobTitle,
      @NonNull CustomTypefaceTextView textViewMainSubRedAgent,
      @NonNull CustomTypefaceTextView textViewMainSubRedAgentDesc,
      @NonNull CustomTypefaceTextView textViewOr) {
    this.rootView = rootView;
    this.panelFindAgent = panelFindAgent;
    this.panelParent = panelParent;
    this.panelSelfRegister = panelSelfRegister;
    this.textViewMainSubDob = textViewMainSubDob;
    this.textViewMainSubDobDesc = textViewMainSubDobDesc;
    this.textViewMainSubDobTitle = textViewMainSubDobTitle;
    this.textViewMainSubRedAgent = textViewMainSubRedAgent;
    this.textViewMainSubRedAgentDesc = textViewMainSubRedAgentDesc;
    this.textViewOr = textViewOr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimActivationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimActivationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself, which bind
    // needs; attaching is then done by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sim_activation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimActivationOptionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // Each step overwrites id before its lookup, so on break the id names exactly the view that
    // failed and later lookups never run.
    missingId: {
      id = R.id.panel_find_agent;
      LinearLayout panelFindAgent = ViewBindings.findChildViewById(rootView, id);
      if (panelFindAgent == null) {
        break missingId;
      }

      id = R.id.panel_parent;
      LinearLayout panelParent = ViewBindings.findChildViewById(rootView, id);
      if (panelParent == null) {
        break missingId;
      }

      id = R.id.panel_self_register;
      LinearLayout panelSelfRegister = ViewBindings.findChildViewById(rootView, id);
      if (panelSelfRegister == null) {
        break missingId;
      }

      id = R.id.textView_main_sub_dob;
      CustomTypefaceTextView textViewMainSubDob = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainSubDob == null) {
        break missingId;
      }

      id = R.id.textView_main_sub_dob_desc;
      CustomTypefaceTextView textViewMainSubDobDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainSubDobDesc == null) {
        break missingId;
      }

      id = R.id.textView_main_sub_dob_title;
      CustomTypefaceTextView textViewMainSubDobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainSubDobTitle == null) {
        break missingId;
      }

      id = R.id.textView_main_sub_red_agent;
      CustomTypefaceTextView textViewMainSubRedAgent = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainSubRedAgent == null) {
        break missingId;
      }

      id = R.id.textView_main_sub_red_agent_desc;
      CustomTypefaceTextView textViewMainSubRedAgentDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainSubRedAgentDesc == null) {
        break missingId;
      }

      // textView_or is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.textView_or;
      CustomTypefaceTextView textViewOr = ViewBindings.findChildViewById(rootView, id);
      if (textViewOr == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout's root is one; a different root would throw
      // ClassCastException after all lookups had succeeded.
      return new ActivitySimActivationOptionBinding((FrameLayout) rootView, panelFindAgent,
          panelParent, panelSelfRegister, textViewMainSubDob, textViewMainSubDobDesc,
          textViewMainSubDobTitle, textViewMainSubRedAgent, textViewMainSubRedAgentDesc, textViewOr);
    }
    // getResourceName turns the int id back into its package:type/name string, so for example a
    // missing textView_or yields a message ending in id/textView_or; this call itself throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
