/*
 * Binds the fragment_rewards layout to typed fields for a rewards list, a content panel, included
 * loading and error panels, a swipe-refresh container and an included toolbar. inflate builds the
 * view tree and passes its root to bind; bind also works on a root inflated elsewhere. bind looks
 * up all six views in a fixed order, wraps the three includes in their own bindings, and throws at
 * the first missing view, so an existing instance has every field set.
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

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewRewards;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included toolbar, through which the toolbar's inner views are
   * reached.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewRewards, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewRewards = listViewRewards;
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
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since a non-null parent is used only for layout
    // parameters; the addView call attaches and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // The first absent view in this order ends the search: if both listView_rewards and the
    // toolbar are missing, only listView_rewards is reported, because id is set just before each
    // lookup.
    missingId: {
      id = R.id.listView_rewards;
      ListView listViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (listViewRewards == null) {
        break missingId;
      }

      id = R.id.panel_content;
      // The cast to LinearLayout on assignment means a view of another type under this id throws
      // ClassCastException.
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // The nested bind can throw on its own for a view missing inside the loading include, before
      // the remaining views are checked.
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

      // The layout root must be a LinearLayout, or this cast throws.
      return new FragmentRewardsBinding((LinearLayout) rootView, listViewRewards, panelContent,
          binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          binding_toolbar);
    }
    // getResourceName converts the id of the missing view into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
