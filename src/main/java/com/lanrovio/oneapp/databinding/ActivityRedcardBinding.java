/*
 * Maps the activity_redcard layout to typed fields: a list view, a swipe-refresh container and a
 * content panel, plus loading, error/empty and toolbar panels that come from included layouts.
 * inflate builds the view tree and hands its root to bind, and bind can also take a root the
 * caller inflated. Every field is set once in the private constructor and never changes. bind
 * throws rather than return an instance with a view missing.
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

public final class ActivityRedcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewRedCards;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRedcardBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewRedCards, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewRedCards = listViewRedCards;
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
  public static ActivityRedcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the value passed to bind is
    // always the layout's own root, never the parent. Calling this with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_redcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedcardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this labeled block, skipping the
    // rest. For example, if listView_red_cards and panel_content are found but panel_data_loading
    // is not, id stays R.id.panel_data_loading.
    missingId: {
      id = R.id.listView_red_cards;
      ListView listViewRedCards = ViewBindings.findChildViewById(rootView, id);
      if (listViewRedCards == null) {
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
      // Wraps the found container in its own binding, so the field exposes the included layout's
      // children.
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

      // The cast fails with ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ActivityRedcardBinding((LinearLayout) rootView, listViewRedCards, panelContent,
          binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          binding_toolbar);
    }
    // Only reached after a break, with id set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
