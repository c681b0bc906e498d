/*
 * Binds the activity_new_inbox layout's tab strip, included toolbar and custom pager to typed
 * fields. inflate creates the view tree and passes it to bind. bind resolves tabLayout_history,
 * toolbar and viewPage_history in that order and stops at the first one missing. It then builds
 * the instance through the private constructor, with the toolbar held as a nested ToolbarBinding
 * rather than a plain view.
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

public final class ActivityNewInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutHistory;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CustomViewPager viewPageHistory;

  private ActivityNewInboxBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_new_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewInboxBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported after the block.
    int id;
    // ToolbarBinding.bind runs before viewPage_history is looked up, so a malformed toolbar layout
    // throws from that nested bind even if the pager is also missing.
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
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPage_history;
      CustomViewPager viewPageHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPageHistory == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top-level type.
      return new ActivityNewInboxBinding((LinearLayout) rootView, tabLayoutHistory, binding_toolbar,
          viewPageHistory);
    }
    // The failed id is turned into its resource name so the message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
