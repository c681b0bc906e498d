/*
 * Binds the fragment_rewards_new layout to typed fields for three reward tab items, a view pager
 * and an included toolbar. inflate creates the layout and passes its root to bind, which can also
 * wrap a root inflated elsewhere. bind resolves the views in a fixed order and throws with the id
 * of the first one missing, so any instance it returns has all five fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.RewardTabItem;

public final class FragmentRewardsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each tab field has the custom RewardTabItem type, and a different view under its id fails the
   * cast in bind.
   */
  @NonNull
  public final RewardTabItem mActiveTab;

  @NonNull
  public final RewardTabItem mInactiveTab;

  @NonNull
  public final RewardTabItem mPastTab;

  @NonNull
  public final ViewPager mRewardVP;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentRewardsNewBinding(@NonNull LinearLayout rootView,
      @NonNull RewardTabItem mActiveTab, @NonNull RewardTabItem mInactiveTab,
      @NonNull RewardTabItem mPastTab, @NonNull ViewPager mRewardVP,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mActiveTab = mActiveTab;
    this.mInactiveTab = mInactiveTab;
    this.mPastTab = mPastTab;
    this.mRewardVP = mRewardVP;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that a non-null parent supplies only layout parameters;
    // attaching is left to addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rewards_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // If mActiveTab and mInactiveTab are found but mPastTab is not, the break leaves id at
    // R.id.mPastTab, so the message names that tab.
    missingId: {
      id = R.id.mActiveTab;
      RewardTabItem mActiveTab = ViewBindings.findChildViewById(rootView, id);
      if (mActiveTab == null) {
        break missingId;
      }

      id = R.id.mInactiveTab;
      RewardTabItem mInactiveTab = ViewBindings.findChildViewById(rootView, id);
      if (mInactiveTab == null) {
        break missingId;
      }

      id = R.id.mPastTab;
      RewardTabItem mPastTab = ViewBindings.findChildViewById(rootView, id);
      if (mPastTab == null) {
        break missingId;
      }

      id = R.id.mRewardVP;
      ViewPager mRewardVP = ViewBindings.findChildViewById(rootView, id);
      if (mRewardVP == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped by its own binding, whose bind can throw for a view missing
      // inside it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentRewardsNewBinding((LinearLayout) rootView, mActiveTab, mInactiveTab,
          mPastTab, mRewardVP, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
