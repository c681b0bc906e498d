/*
 * Binds the client-history screen's tab layout, view pager and toolbar to typed fields. inflate
 * creates the layout and delegates to bind. bind checks the three IDs in declaration order and
 * returns a binding only when all are present; otherwise it throws NullPointerException naming the
 * first missing ID.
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

public final class ActivityClientHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutHistory;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomViewPager viewPageHistory;

  private ActivityClientHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutHistory, @NonNull ToolbarBinding toolbar,
      @NonNull CustomViewPager viewPageHistory) {
    this.rootView = rootView;
    this.tabLayoutHistory = tabLayoutHistory;
    this.toolbar = toolbar;
    this.viewPageHistory = viewPageHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_client_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id set to the missing view.
    missingId: {
      id = R.id.tabLayout_history;
      TabLayout tabLayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the pager lookup, so ToolbarBinding.bind is called on the toolbar even in a
      // layout where viewPage_history turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPage_history;
      CustomViewPager viewPageHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPageHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityClientHistoryBinding((LinearLayout) rootView, tabLayoutHistory,
          binding_toolbar, viewPageHistory);
    }
    // Resolves the failing numeric ID to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
