/*
 * Holds typed references to the dashboard screen's views: a LinearLayout root containing a pager
 * and a tab strip. Callers either use an inflate overload, which inflates the layout and then
 * calls bind, or pass an already inflated root straight to bind. bind looks up each required child
 * by id and throws if one is absent. The constructor is reached only when every lookup succeeds,
 * so an existing binding never holds a null field.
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
import com.lanrovio.oneapp.widget.NonSwipeAbleWithoutAnimationViewPager;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonSwipeAbleWithoutAnimationViewPager nonSwipeAbleWithoutAnimationViewPagerDashboard;

  @NonNull
  public final TabLayout tabLayoutDashboard;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull NonSwipeAbleWithoutAnimationViewPager nonSwipeAbleWithoutAnimationViewPagerDashboard,
      @NonNull TabLayout tabLayoutDashboard) {
    this.rootView = rootView;
    this.nonSwipeAbleWithoutAnimationViewPagerDashboard = nonSwipeAbleWithoutAnimationViewPagerDashboard;
    this.tabLayoutDashboard = tabLayoutDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater uses parent only to
    // build layout params and addView does the attaching. parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Each failed lookup breaks out of this block past the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.nonSwipeAbleWithoutAnimationViewPager_dashboard;
      NonSwipeAbleWithoutAnimationViewPager nonSwipeAbleWithoutAnimationViewPagerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (nonSwipeAbleWithoutAnimationViewPagerDashboard == null) {
        break missingId;
      }

      id = R.id.tabLayout_dashboard;
      TabLayout tabLayoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDashboard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDashboardBinding((LinearLayout) rootView,
          nonSwipeAbleWithoutAnimationViewPagerDashboard, tabLayoutDashboard);
    }
    // Converts the numeric id into its full resource name so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
