/*
 * Exposes the viewholder_rewards_list layout's RecyclerView and CustomTypefaceTextView, both under
 * a LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind looks up
 * the two children by id and constructs the binding only if both are present; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderRewardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a bare RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mRewardsRV;

  @NonNull
  public final CustomTypefaceTextView textViewHomeRewards;

  private ViewholderRewardsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRewardsRV, @NonNull CustomTypefaceTextView textViewHomeRewards) {
    this.rootView = rootView;
    this.mRewardsRV = mRewardsRV;
    this.textViewHomeRewards = textViewHomeRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.viewholder_rewards_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRewardsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // mRewardsRV is checked first; if it and textView_home_rewards were both missing, only
      // mRewardsRV would be named.
      id = R.id.mRewardsRV;
      RecyclerView mRewardsRV = ViewBindings.findChildViewById(rootView, id);
      if (mRewardsRV == null) {
        break missingId;
      }

      id = R.id.textView_home_rewards;
      CustomTypefaceTextView textViewHomeRewards = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeRewards == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException in
      // this cast.
      return new ViewholderRewardsListBinding((LinearLayout) rootView, mRewardsRV,
          textViewHomeRewards);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
