/*
 * Holds typed references to the notification list row's thumbnail image and its title, message and
 * date-time text views. Both inflate overloads create the row from
 * R.layout.content_list_view_notifications and pass it to bind. bind looks up the four children by
 * id. It either returns a binding with all four set or throws naming the first one not found.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewNotificationsBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final CustomTypefaceTextView textViewDateTime;

  @NonNull
  public final CustomTypefaceTextView textViewMessage;

  @NonNull
  public final CustomTypefaceTextView textViewTitle;

  private ContentListViewNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewThumbnail, @NonNull CustomTypefaceTextView textViewDateTime,
      @NonNull CustomTypefaceTextView textViewMessage,
      @NonNull CustomTypefaceTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewDateTime = textViewDateTime;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params without attaching it. A true
    // attachToParent then attaches it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_view_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewNotificationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order thumbnail, date-time, message, title. With only the title missing,
    // three lookups succeed and the error cites textView_title.
    missingId: {
      id = R.id.imageView_thumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.textView_date_time;
      CustomTypefaceTextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textView_message;
      CustomTypefaceTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      CustomTypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ContentListViewNotificationsBinding((LinearLayout) rootView, imageViewThumbnail,
          textViewDateTime, textViewMessage, textViewTitle);
    }
    // A missing child surfaces as a NullPointerException here, at bind time, not at a later use of
    // the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
