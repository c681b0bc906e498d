/*
 * Binds the activity_profile layout. bind finds an ExpandableHeightListView and the toolbar by ID,
 * wraps the toolbar view in a ToolbarBinding, and hands both to the private constructor. inflate
 * is the usual entry point, and getRoot returns the LinearLayout root for use as content.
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
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this ID that is not an ExpandableHeightListView fails with a ClassCastException at
   * the lookup in bind, not with the missing-ID message.
   */
  @NonNull
  public final ExpandableHeightListView listViewProfileAction;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView listViewProfileAction, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewProfileAction = listViewProfileAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to it happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.listView_profile_action;
      ExpandableHeightListView listViewProfileAction = ViewBindings.findChildViewById(rootView, id);
      if (listViewProfileAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityProfileBinding((LinearLayout) rootView, listViewProfileAction,
          binding_toolbar);
    }
    // id here is the ID that failed. If both views are absent, it is listView_profile_action,
    // since that is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
