/*
 * Inflates the agent-type fragment layout, or wraps one already inflated, and exposes a search
 * field, a list view, a content panel, a swipe-refresh layout, the root itself as panelParent, and
 * two included sub-layouts wrapped in their own binding classes. bind finds each child by id in a
 * fixed order, wraps the two included roots with those classes' bind methods, and builds the
 * object only when nothing was missing; the first absent id raises NullPointerException.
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
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;

public final class FragmentAgentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicRegularEditText editTextSearch;

  @NonNull
  public final ListView listViewStoreLocator;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * Included sub-layouts are held as their own bindings, so their inner views are reached through
   * these objects rather than as fields here.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAgentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicRegularEditText editTextSearch,
      @NonNull ListView listViewStoreLocator, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage, @NonNull LinearLayout panelParent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.listViewStoreLocator = listViewStoreLocator;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.panelParent = panelParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML size attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, the view bind expects; attaching
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // findChildViewById searches only the root's descendants, not the root itself, and returns
    // null for a root that is not a ViewGroup, which would report editText_search as missing.
    missingId: {
      id = R.id.editText_search;
      CenturyGothicRegularEditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.listView_store_locator;
      ListView listViewStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (listViewStoreLocator == null) {
        break missingId;
      }

      id = R.id.panel_content;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      // The included layout's root is looked up as a plain View, then passed to the other
      // binding's bind.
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

      // The root layout itself is the parent panel.
      LinearLayout panelParent = (LinearLayout) rootView;

      // panelParent needs no lookup, so it can never be the reported missing id;
      // swipeRefreshLayout is the last child checked.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView and panelParent end up as the same LinearLayout object.
      return new FragmentAgentTypeBinding((LinearLayout) rootView, editTextSearch,
          listViewStoreLocator, panelContent, binding_panelDataLoading,
          binding_panelErrorEmptyMessage, panelParent, swipeRefreshLayout);
    }
    // If, e.g., the panel_error_empty_message include is absent, id still holds that id here and
    // its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
