/*
 * Gives typed access to the activity_redcare layout: a RelativeLayout content panel, a
 * RecyclerView, loading and error/empty panels from included layouts, and the toolbar. inflate and
 * bind both end in the same private constructor. bind calls it only when all five children exist
 * under the root.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ActivityRedcareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mContentPanel;

  /**
   * Declared as the included layout's binding, so bind wraps the found view before storing it.
   * mLoadingPanel and toolbar are handled the same way.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final RecyclerView mInsuranceCompanyRV;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRedcareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mContentPanel, @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull RecyclerView mInsuranceCompanyRV, @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mContentPanel = mContentPanel;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mInsuranceCompanyRV = mInsuranceCompanyRV;
    this.mLoadingPanel = mLoadingPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedcareBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent case: the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedcareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_redcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedcareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: mContentPanel, mEmptyErrorPanel, mInsuranceCompanyRV,
    // mLoadingPanel, toolbar. If mContentPanel is present but mEmptyErrorPanel is absent, id is
    // left as R.id.mEmptyErrorPanel and nothing after it is looked up.
    missingId: {
      id = R.id.mContentPanel;
      RelativeLayout mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mInsuranceCompanyRV;
      RecyclerView mInsuranceCompanyRV = ViewBindings.findChildViewById(rootView, id);
      if (mInsuranceCompanyRV == null) {
        break missingId;
      }

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Fails with ClassCastException when rootView is not a LinearLayout.
      return new ActivityRedcareBinding((LinearLayout) rootView, mContentPanel, binding_mEmptyErrorPanel,
          mInsuranceCompanyRV, binding_mLoadingPanel, binding_toolbar);
    }
    // Runs only after a break, turning the failed step's numeric ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
