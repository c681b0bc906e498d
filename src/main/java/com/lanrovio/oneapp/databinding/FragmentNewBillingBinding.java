/*
 * Binds the fragment_new_billing layout to typed fields for an included error panel, an included
 * loading panel, a bill recycler view, a swipe-refresh container and an included plain toolbar.
 * inflate builds the layout and passes its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind checks each view in turn and builds the object only when all five are present,
 * so callers can use any field without a null check.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class FragmentNewBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentErrorEmptyBinding panelEmptyError;

  @NonNull
  public final ContentDataLoadingDarkBinding panelLoading;

  @NonNull
  public final RecyclerView recyclerViewBill;

  /**
   * Unlike some sibling layouts, this container uses the id swipeRefresh, not swipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentNewBillingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentErrorEmptyBinding panelEmptyError,
      @NonNull ContentDataLoadingDarkBinding panelLoading, @NonNull RecyclerView recyclerViewBill,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.panelEmptyError = panelEmptyError;
    this.panelLoading = panelLoading;
    this.recyclerViewBill = recyclerViewBill;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that a non-null parent gives only layout parameters; addView
    // attaches afterwards and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBillingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // As an example, with both panels and the recycler view present but swipeRefresh absent, the
    // break happens while id equals R.id.swipeRefresh, and that name is reported.
    missingId: {
      id = R.id.panel_empty_error;
      View panelEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyError == null) {
        break missingId;
      }
      // The include is bound through its own class, which can throw on its own if a child view
      // inside the included layout is missing.
      ContentErrorEmptyBinding binding_panelEmptyError = ContentErrorEmptyBinding.bind(panelEmptyError);

      id = R.id.panel_loading;
      View panelLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelLoading == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_panelLoading = ContentDataLoadingDarkBinding.bind(panelLoading);

      id = R.id.recyclerView_bill;
      RecyclerView recyclerViewBill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBill == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped by ToolbarBinding here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentNewBillingBinding((LinearLayout) rootView, binding_panelEmptyError,
          binding_panelLoading, recyclerViewBill, swipeRefresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
