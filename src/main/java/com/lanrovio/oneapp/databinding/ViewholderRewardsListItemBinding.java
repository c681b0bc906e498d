/*
 * Binds the viewholder_rewards_list_item layout, a CardView root holding three
 * CustomTypefaceTextView children, to final fields. The inflate overloads create the tree and pass
 * it to bind. bind looks the three text views up by id in a fixed order and returns a binding only
 * when all exist. Otherwise it throws NullPointerException naming the first absent one.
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

public final class ViewholderRewardsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast to CardView fixes its type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like the other two text view fields, this is set only from a successful lookup, so none of the
   * three is null.
   */
  @NonNull
  public final CustomTypefaceTextView textViewRewardsAction;

  @NonNull
  public final CustomTypefaceTextView textViewRewardsName;

  @NonNull
  public final CustomTypefaceTextView textViewRewardsStatus;

  private ViewholderRewardsListItemBinding(@NonNull CardView rootView,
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
  public static ViewholderRewardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRewardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off, so inflate returns the CardView root for bind.
    View root = inflater.inflate(R.layout.viewholder_rewards_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRewardsListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order is action, name, status; if name and status were both missing, the error would
      // name textView_rewards_name.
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

      // Reached only after all three lookups succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new ViewholderRewardsListItemBinding((CardView) rootView, textViewRewardsAction,
          textViewRewardsName, textViewRewardsStatus);
    }
    // id holds the first failed lookup, converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
