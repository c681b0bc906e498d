/*
 * Binds the fragment_request_history layout to typed fields for a history list, a content panel,
 * included loading and error panels, and a swipe-refresh container. inflate creates the layout and
 * hands its root to bind, or bind is called directly on a root inflated elsewhere. bind searches
 * for the views in a fixed order and throws at the first one that is absent, so an instance exists
 * only when all five views were found. No toolbar is bound for this layout.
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

public final class FragmentRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewRequestHistory;

  /**
   * Found by id as a descendant, so it is a separate view from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRequestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewRequestHistory, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.listViewRequestHistory = listViewRequestHistory;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so a non-null parent only supplies layout
    // parameters; addView attaches afterwards and fails on a null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // If the list is present but panel_content is absent, the break leaves id at
    // R.id.panel_content, and only that first missing name is reported even when later views are
    // also absent.
    missingId: {
      id = R.id.listView_request_history;
      ListView listViewRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (listViewRequestHistory == null) {
        break missingId;
      }

      id = R.id.panel_content;
      // The result is cast to LinearLayout on assignment, so a view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // The include's own bind runs here and may throw for a view missing inside it before the
      // later ids are searched.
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

      // This cast requires the layout root to be a LinearLayout.
      return new FragmentRequestHistoryBinding((LinearLayout) rootView, listViewRequestHistory,
          panelContent, binding_panelDataLoading, binding_panelErrorEmptyMessage,
          swipeRefreshLayout);
    }
    // getResourceName maps the numeric id held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
