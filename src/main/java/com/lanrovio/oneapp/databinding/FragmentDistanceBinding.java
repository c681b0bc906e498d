/*
 * Holds typed references to the views of the fragment_distance layout: a search field, a store
 * list, a content panel, two included panels, the root as panelParent, and a swipe-refresh
 * container. An instance comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind on a root that is already inflated. bind finds every required view once and
 * throws if one is absent, so no public field of a finished instance is null.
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

public final class FragmentDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicRegularEditText editTextSearch;

  @NonNull
  public final ListView listViewStoreLocator;

  @NonNull
  public final LinearLayout panelContent;

  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  /**
   * This is the same object as the root that getRoot returns, taken directly rather than looked up
   * by id.
   */
  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicRegularEditText editTextSearch,
      @NonNull ListView listViewStoreLocator, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull LinearLayout panelParent, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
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
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters; addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the absent view. For
    // example, if the search field is found but the list is not, the message names
    // listView_store_locator. Only the first missing view in this order is reported.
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
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // The included panel is found as a plain view and then wrapped by its own binding, whose
      // bind can throw for views missing inside the include.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelErrorEmptyMessage = ContentErrorEmptyBinding.bind(panelErrorEmptyMessage);

      // findChildViewById skips the root itself, which is why the root is cast directly here; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout panelParent = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDistanceBinding((LinearLayout) rootView, editTextSearch,
          listViewStoreLocator, panelContent, binding_panelDataLoading,
          binding_panelErrorEmptyMessage, panelParent, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
