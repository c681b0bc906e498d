/*
 * Binds a LinearLayout panel with two custom text views, mDescTV and mIndexTV. Either inflate
 * overload creates the tree and hands it to bind, which finds both views by id in that order; if
 * either is missing, a NullPointerException names the first missing id.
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

public final class PanelRedferralDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView mDescTV;

  @NonNull
  public final CustomTypefaceTextView mIndexTV;

  private PanelRedferralDescBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView mDescTV, @NonNull CustomTypefaceTextView mIndexTV) {
    this.rootView = rootView;
    this.mDescTV = mDescTV;
    this.mIndexTV = mIndexTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRedferralDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRedferralDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_redferral_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRedferralDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.mDescTV;
      CustomTypefaceTextView mDescTV = ViewBindings.findChildViewById(rootView, id);
      if (mDescTV == null) {
        break missingId;
      }

      // Example: if mDescTV is found but mIndexTV is not, id holds R.id.mIndexTV when the block is
      // left, so the message names mIndexTV rather than mDescTV.
      id = R.id.mIndexTV;
      CustomTypefaceTextView mIndexTV = ViewBindings.findChildViewById(rootView, id);
      if (mIndexTV == null) {
        break missingId;
      }

      return new PanelRedferralDescBinding((LinearLayout) rootView, mDescTV, mIndexTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
