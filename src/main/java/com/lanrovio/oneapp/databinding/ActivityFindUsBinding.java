/*
 * Binds the find-us screen layout. It holds a list view, a content panel, a refresh container, and
 * nested bindings for the loading panel, the error/empty panel and the toolbar. Callers either
 * inflate the layout and bind in one step, or call bind on a root they already have. bind walks
 * the six required ids in order, wrapping the three included panels in their own bindings as it
 * goes. A missing view stops the walk with a NullPointerException naming that id.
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

public final class ActivityFindUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewFindUs;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * This is a nested binding for the included loading sub-layout, not a raw View.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityFindUsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewFindUs, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewFindUs = listViewFindUs;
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
  public static ActivityFindUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created with no container-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because attachToRoot is false; attaching, if requested, is
    // done explicitly by addView with a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindUsBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // This lookup goes first, so a missing listView_find_us is reported even if later ids are
      // missing as well.
      id = R.id.listView_find_us;
      ListView listViewFindUs = ViewBindings.findChildViewById(rootView, id);
      if (listViewFindUs == null) {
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
      // Any exception thrown inside the nested bind escapes bind as is, and is not turned into the
      // missing-view message below.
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
      // The bare toolbar view is discarded after wrapping; only its binding is stored.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This is reached only after all six lookups succeed. The cast still requires the root to be
      // a LinearLayout.
      return new ActivityFindUsBinding((LinearLayout) rootView, listViewFindUs, panelContent,
          binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          binding_toolbar);
    }
    // Translates the numeric id held at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
