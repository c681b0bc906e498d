/*
 * Binds the panel_reward_tab layout: a LinearLayout root with an indicator view and a title text
 * view, both required. Both inflate overloads end in bind. bind finds each child by id and, at the
 * first one missing, throws a NullPointerException naming it rather than returning a partly filled
 * binding.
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

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class PanelRewardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any type under this id passes the lookup.
   */
  @NonNull
  public final View mIndicatorView;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private PanelRewardTabBinding(@NonNull LinearLayout rootView, @NonNull View mIndicatorView,
      @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mIndicatorView = mIndicatorView;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelRewardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRewardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, and attaches afterwards with addView when
    // asked. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.panel_reward_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRewardTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are missing the message names
      // mIndicatorView.
      id = R.id.mIndicatorView;
      View mIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast requires the passed root to be a
      // LinearLayout.
      return new PanelRewardTabBinding((LinearLayout) rootView, mIndicatorView, mTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
