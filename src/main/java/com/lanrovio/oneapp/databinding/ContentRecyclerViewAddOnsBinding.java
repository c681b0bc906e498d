/*
 * Binds the card layout content_recycler_view_add_ons to typed fields for its action, name and
 * status text views. Inflation always goes through bind, which fetches the three views in that
 * order and constructs the object only when all are found, so no instance carries a null field. A
 * missing view ends the lookup at once with a NullPointerException naming its id. A root of any
 * class other than CardView fails the final cast.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentRecyclerViewAddOnsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTypefaceTextView textViewAddOnsAction;

  @NonNull
  public final CustomTypefaceTextView textViewAddOnsName;

  @NonNull
  public final CustomTypefaceTextView textViewAddOnsStatus;

  private ContentRecyclerViewAddOnsBinding(@NonNull CardView rootView,
      @NonNull CustomTypefaceTextView textViewAddOnsAction,
      @NonNull CustomTypefaceTextView textViewAddOnsName,
      @NonNull CustomTypefaceTextView textViewAddOnsStatus) {
    this.rootView = rootView;
    this.textViewAddOnsAction = textViewAddOnsAction;
    this.textViewAddOnsName = textViewAddOnsName;
    this.textViewAddOnsStatus = textViewAddOnsStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The view is attached below,
    // after inflation, and only if attachToParent is true; with a null parent, that call throws at
    // addView.
    View root = inflater.inflate(R.layout.content_recycler_view_add_ons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewAddOnsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups run action, then name, then status. If action and status were both missing, only
      // the action id would be reported, since the block is left at the first null.
      id = R.id.textView_add_ons_action;
      CustomTypefaceTextView textViewAddOnsAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsAction == null) {
        break missingId;
      }

      id = R.id.textView_add_ons_name;
      CustomTypefaceTextView textViewAddOnsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsName == null) {
        break missingId;
      }

      id = R.id.textView_add_ons_status;
      CustomTypefaceTextView textViewAddOnsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsStatus == null) {
        break missingId;
      }

      return new ContentRecyclerViewAddOnsBinding((CardView) rootView, textViewAddOnsAction,
          textViewAddOnsName, textViewAddOnsStatus);
    }
    // id still holds the id of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
