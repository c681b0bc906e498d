/*
 * Binds the voucher screen layout to typed references: a SwipeRefreshLayout, a RecyclerView, and
 * two nested bindings for included panels. Both inflate overloads funnel into bind, which looks up
 * each child in a fixed order and throws a NullPointerException naming the first missing id. The
 * root has to be a LinearLayout because bind casts it to that type.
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

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout, so the panel's own views are reached through this
   * object rather than through a bare View.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final SwipeRefreshLayout mSwipeRL;

  @NonNull
  public final RecyclerView mVoucherRV;

  private FragmentVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull SwipeRefreshLayout mSwipeRL, @NonNull RecyclerView mVoucherRV) {
    this.rootView = rootView;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mSwipeRL = mSwipeRL;
    this.mVoucherRV = mVoucherRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the view is added only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups run; if
      // a later lookup fails, this binding is dropped along with the rest.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.mSwipeRL;
      SwipeRefreshLayout mSwipeRL = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRL == null) {
        break missingId;
      }

      id = R.id.mVoucherRV;
      RecyclerView mVoucherRV = ViewBindings.findChildViewById(rootView, id);
      if (mVoucherRV == null) {
        break missingId;
      }

      // Example: if mEmptyErrorPanel, mLoadingPanel and mSwipeRL are found but mVoucherRV is not,
      // the break leaves id at R.id.mVoucherRV and the exception message names that resource.
      return new FragmentVoucherBinding((LinearLayout) rootView, binding_mEmptyErrorPanel,
          binding_mLoadingPanel, mSwipeRL, mVoucherRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
