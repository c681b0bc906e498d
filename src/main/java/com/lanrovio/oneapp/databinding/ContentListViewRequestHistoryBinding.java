/*
 * Binds the layout content_list_view_request_history to typed fields. Both inflate overloads build
 * the view tree and hand its root to bind, which looks up three text views by id before calling
 * the private constructor. Because bind is the only caller of that constructor, every instance
 * holds a LinearLayout root and three non-null text views. A tree that lacks one of them fails
 * with an exception instead of yielding a partial object.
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

public final class ContentListViewRequestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewDateTime;

  @NonNull
  public final CustomTypefaceTextView textViewRequestTitle;

  @NonNull
  public final CustomTypefaceTextView textViewRequestedServices;

  private ContentListViewRequestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewDateTime,
      @NonNull CustomTypefaceTextView textViewRequestTitle,
      @NonNull CustomTypefaceTextView textViewRequestedServices) {
    this.rootView = rootView;
    this.textViewDateTime = textViewDateTime;
    this.textViewRequestTitle = textViewRequestTitle;
    this.textViewRequestedServices = textViewRequestedServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewRequestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes with no parent to resolve against, and the
    // new tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewRequestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the parent only supplies layout params for
    // the root. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_list_view_request_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewRequestHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.textView_date_time;
      CustomTypefaceTextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textView_request_title;
      CustomTypefaceTextView textViewRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestTitle == null) {
        break missingId;
      }

      id = R.id.textView_requested_services;
      CustomTypefaceTextView textViewRequestedServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestedServices == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ContentListViewRequestHistoryBinding((LinearLayout) rootView, textViewDateTime,
          textViewRequestTitle, textViewRequestedServices);
    }
    // getResourceName returns the package:type/entry form, so a missing date view gives a message
    // ending in id/textView_date_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
