/*
 * Binds the activity_notifications layout to typed references: inflate builds the view tree and
 * passes its root to bind, which finds each required child by ID and hands them to the private
 * constructor. Three fields hold nested bindings for included layouts, so the views inside those
 * layouts are reached one level deeper. Once a binding exists, every field is non-null.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewNotifications;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * Nested binding made by ContentDataLoadingDarkBinding.bind from the view with ID
   * panel_data_loading, not that view itself.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup has returned
   * non-null.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewNotifications, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewNotifications = listViewNotifications;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // for the root, and the addView below does the attaching. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so on a failed search id still holds
      // that ID. If both listView_notifications and toolbar are missing, the message names
      // listView_notifications, because it is checked first.
      id = R.id.listView_notifications;
      ListView listViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listViewNotifications == null) {
        break missingId;
      }

      id = R.id.panel_content;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelErrorEmptyMessage = ContentErrorEmptyBinding.bind(panelErrorEmptyMessage);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast needs the layout root to be a LinearLayout. Otherwise a ClassCastException is
      // thrown here, after all lookups have passed.
      return new ActivityNotificationsBinding((LinearLayout) rootView, listViewNotifications,
          panelContent, binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
