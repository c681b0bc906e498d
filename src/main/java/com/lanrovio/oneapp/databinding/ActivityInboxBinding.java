/*
 * Gives typed access to the views of the activity_inbox layout: a content panel, a RecyclerView
 * list and a SwipeRefreshLayout. Three included sections (an empty/error panel, a dark loading
 * panel and the toolbar) are held as their own nested bindings. The inflate overloads create the
 * tree and pass it to bind. bind resolves every ID, wraps each included section as soon as its
 * view is found, and then builds the instance through the private constructor.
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

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mContentPanel;

  /**
   * Stores the binding built from the included panel, not the panel View itself.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final RecyclerView mInboxRV;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final SwipeRefreshLayout mSwipeLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityInboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mContentPanel,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel, @NonNull RecyclerView mInboxRV,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull SwipeRefreshLayout mSwipeLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mContentPanel = mContentPanel;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mInboxRV = mInboxRV;
    this.mLoadingPanel = mLoadingPanel;
    this.mSwipeLayout = mSwipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView does the attaching, so passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so after a break it holds the first missing view. For
    // example, if mInboxRV is missing, mContentPanel and mEmptyErrorPanel are found first, and the
    // message names R.id.mInboxRV.
    missingId: {
      id = R.id.mContentPanel;
      LinearLayout mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // The included panel is wrapped right after it is found. The constructor then receives this
      // nested binding rather than the raw View.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mInboxRV;
      RecyclerView mInboxRV = ViewBindings.findChildViewById(rootView, id);
      if (mInboxRV == null) {
        break missingId;
      }

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      // Same pattern as above: the loading panel is found as a plain View and then wrapped in its
      // own binding.
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.mSwipeLayout;
      SwipeRefreshLayout mSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityInboxBinding((LinearLayout) rootView, mContentPanel,
          binding_mEmptyErrorPanel, mInboxRV, binding_mLoadingPanel, mSwipeLayout,
          binding_toolbar);
    }
    // Only reached through a break. The resource name makes the exception text name the missing ID
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
