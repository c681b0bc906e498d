/*
 * Binds a profile action row that pairs an icon with a label. Callers inflate through either
 * overload or pass an existing view to bind; every path resolves the icon first and then the
 * label, and each binding keeps those two views plus its LinearLayout root for the rest of its
 * life.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewProfileActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewActionIcon;

  @NonNull
  public final CustomTypefaceTextView textViewAction;

  private ContentListViewProfileActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActionIcon, @NonNull CustomTypefaceTextView textViewAction) {
    this.rootView = rootView;
    this.imageViewActionIcon = imageViewActionIcon;
    this.textViewAction = textViewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewProfileActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attach, so the
    // row has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewProfileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the parent's layout params on the row; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.content_list_view_profile_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewProfileActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Icon before label: if both are missing, the message names imageView_action_icon.
    missingId: {
      id = R.id.imageView_action_icon;
      // The result is assigned as an ImageView, so a view with this ID of an unrelated class
      // throws a ClassCastException rather than returning null.
      ImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.textView_action;
      CustomTypefaceTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and all the children found above are now known to
      // be non-null.
      return new ContentListViewProfileActionBinding((LinearLayout) rootView, imageViewActionIcon,
          textViewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The readable resource name is appended to a fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
