/*
 * Binds the store locator layout: a LinearLayout root with a TabLayout, a nested toolbar binding
 * and a CustomViewPager. inflate builds the view tree and hands it to bind, which resolves the
 * three children in order and constructs the holder, or throws with the resource name of the first
 * missing id.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomViewPager;

public final class ActivityStoreLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutStoreLocator;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomViewPager viewPageStoreLocator;

  /**
   * Parameter order is tab layout, toolbar binding, view pager, matching the call at the end of
   * bind.
   */
  private ActivityStoreLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutStoreLocator, @NonNull ToolbarBinding toolbar,
      @NonNull CustomViewPager viewPageStoreLocator) {
    this.rootView = rootView;
    this.tabLayoutStoreLocator = tabLayoutStoreLocator;
    this.toolbar = toolbar;
    this.viewPageStoreLocator = viewPageStoreLocator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreLocatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.tabLayout_store_locator;
      TabLayout tabLayoutStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStoreLocator == null) {
        break missingId;
      }

      // Unlike the pager, the toolbar is bound as soon as it is found, before the view pager is
      // checked.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If viewPage_store_locator then turns out to be missing, this ToolbarBinding is built and
      // dropped, and the error names the pager's id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPage_store_locator;
      CustomViewPager viewPageStoreLocator = ViewBindings.findChildViewById(rootView, id);
      if (viewPageStoreLocator == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityStoreLocatorBinding((LinearLayout) rootView, tabLayoutStoreLocator,
          binding_toolbar, viewPageStoreLocator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
