/*
 * Binds the card layout content_recycler_view_rewards to its action, name and status text views.
 * Every path ends in bind, which fetches the three views in that order and throws at the first one
 * not found. Otherwise it casts the root to CardView and passes all four to the private
 * constructor, so instances never hold a null view.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentRecyclerViewRewardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTypefaceTextView textViewRewardsAction;

  @NonNull
  public final CustomTypefaceTextView textViewRewardsName;

  @NonNull
  public final CustomTypefaceTextView textViewRewardsStatus;

  private ContentRecyclerViewRewardsBinding(@NonNull CardView rootView,
      @NonNull CustomTypefaceTextView textViewRewardsAction,
      @NonNull CustomTypefaceTextView textViewRewardsName,
      @NonNull CustomTypefaceTextView textViewRewardsStatus) {
    this.rootView = rootView;
    this.textViewRewardsAction = textViewRewardsAction;
    this.textViewRewardsName = textViewRewardsName;
    this.textViewRewardsStatus = textViewRewardsStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added to parent afterwards only on
    // request. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_recycler_view_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewRewardsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Order matters only for the message: with several views missing, the first in action, name,
      // status order is the one named.
      id = R.id.textView_rewards_action;
      CustomTypefaceTextView textViewRewardsAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsAction == null) {
        break missingId;
      }

      id = R.id.textView_rewards_name;
      CustomTypefaceTextView textViewRewardsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsName == null) {
        break missingId;
      }

      id = R.id.textView_rewards_status;
      CustomTypefaceTextView textViewRewardsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardsStatus == null) {
        break missingId;
      }

      return new ContentRecyclerViewRewardsBinding((CardView) rootView, textViewRewardsAction,
          textViewRewardsName, textViewRewardsStatus);
    }
    // Because id is set just before each search, it names the failed lookup; getResourceName turns
    // it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
