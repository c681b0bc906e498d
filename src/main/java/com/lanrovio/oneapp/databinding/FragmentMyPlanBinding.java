/*
 * Binds the fragment_my_plan layout to typed fields for an included error panel, an included
 * loading panel, a plan recycler view, a swipe-refresh container and an included red toolbar.
 * inflate creates the view tree and hands its root to bind, which looks up each view in a fixed
 * order and wraps the three includes in their own bindings. If a view is absent, bind throws and
 * no instance is created, so every field of an instance that exists is set.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class FragmentMyPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, so the error panel's own child views are reached through it.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final RecyclerView mPlanRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarRedBinding toolbar;

  private FragmentMyPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel, @NonNull RecyclerView mPlanRV,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarRedBinding toolbar) {
    this.rootView = rootView;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mPlanRV = mPlanRV;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent only provides layout parameters; the attach
    // happens through addView and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // The order of the checks decides which view is reported: if both panels are missing, id holds
    // R.id.mEmptyErrorPanel, because the lookup stops at the first absent view.
    missingId: {
      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside this include
      // throws from there before mLoadingPanel or the rest are checked.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.mPlanRV;
      RecyclerView mPlanRV = ViewBindings.findChildViewById(rootView, id);
      if (mPlanRV == null) {
        break missingId;
      }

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
      ToolbarRedBinding binding_toolbar = ToolbarRedBinding.bind(toolbar);

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMyPlanBinding((FrameLayout) rootView, binding_mEmptyErrorPanel,
          binding_mLoadingPanel, mPlanRV, swipeRefreshLayout, binding_toolbar);
    }
    // getResourceName gives the readable name of the last id assigned above, which is the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
