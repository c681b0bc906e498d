/*
 * Wraps the viewholder_notification_group layout, a LinearLayout root with a RecyclerView and a
 * CustomTypefaceTextView under it. The inflate overloads create the tree and pass it to bind. bind
 * looks up both children by id and returns a binding holding them, or throws NullPointerException
 * naming whichever id it failed to find first.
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

public final class ViewholderNotificationGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mGroupRV;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderNotificationGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mGroupRV, @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mGroupRV = mGroupRV;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNotificationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNotificationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; false keeps the inflated root as the return
    // value.
    View root = inflater.inflate(R.layout.viewholder_notification_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNotificationGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // mGroupRV is checked before mTitleTV, so when both are absent the message names mGroupRV.
      id = R.id.mGroupRV;
      RecyclerView mGroupRV = ViewBindings.findChildViewById(rootView, id);
      if (mGroupRV == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and runs only after both children were found.
      return new ViewholderNotificationGroupBinding((LinearLayout) rootView, mGroupRV, mTitleTV);
    }
    // id holds the lookup that failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
