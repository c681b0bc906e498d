/*
 * Binds a small LinearLayout-rooted layout holding a ListView and an included toolbar. Inflation
 * and binding of an existing view both converge on bind, which checks the list first and the
 * toolbar second and throws if either is missing.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ActivityRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewRequestDetails;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewRequestDetails, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewRequestDetails = listViewRequestDetails;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses the parent only for layout params. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.listView_request_details;
      ListView listViewRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (listViewRequestDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's root goes through its own binding type, so callers reach its parts through
      // this toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // With both views found, the holder keeps them alongside the root cast to LinearLayout.
      return new ActivityRequestDetailsBinding((LinearLayout) rootView, listViewRequestDetails,
          binding_toolbar);
    }
    // If the list is missing, the toolbar is never looked up, and the message names
    // listView_request_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
