/*
 * Collects four required children, three TextViews and one ImageView, from a layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks them up in the
 * order moeDate, moeImage, moeMessage, moeTitle and throws a NullPointerException naming the first
 * that is missing, so a returned binding holds none that are null.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ViewholderInboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moeDate;

  @NonNull
  public final ImageView moeImage;

  @NonNull
  public final TextView moeMessage;

  @NonNull
  public final TextView moeTitle;

  private ViewholderInboxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView moeDate,
      @NonNull ImageView moeImage, @NonNull TextView moeMessage, @NonNull TextView moeTitle) {
    this.rootView = rootView;
    this.moeDate = moeDate;
    this.moeImage = moeImage;
    this.moeMessage = moeMessage;
    this.moeTitle = moeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and addView attaches afterwards when requested,
    // so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.viewholder_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInboxItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so a break leaves id pointing at the failed view. If moeMessage
    // and moeTitle are both absent, the error names moeMessage.
    missingId: {
      id = R.id.moeDate;
      TextView moeDate = ViewBindings.findChildViewById(rootView, id);
      if (moeDate == null) {
        break missingId;
      }

      id = R.id.moeImage;
      ImageView moeImage = ViewBindings.findChildViewById(rootView, id);
      if (moeImage == null) {
        break missingId;
      }

      id = R.id.moeMessage;
      TextView moeMessage = ViewBindings.findChildViewById(rootView, id);
      if (moeMessage == null) {
        break missingId;
      }

      id = R.id.moeTitle;
      TextView moeTitle = ViewBindings.findChildViewById(rootView, id);
      if (moeTitle == null) {
        break missingId;
      }

      return new ViewholderInboxItemBinding((LinearLayout) rootView, moeDate, moeImage, moeMessage,
          moeTitle);
    }
    // getResourceName turns the int ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
