/*
 * Binds the card layout content_recycler_view_usages to a progress bar and two text views. Every
 * path ends in bind, which fetches progressBar_usage, textView_services_name and
 * textView_services_used_left in that order and throws at the first one not found. Otherwise it
 * builds the object around the root cast to CardView.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentRecyclerViewUsagesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBarUsage;

  @NonNull
  public final CustomTypefaceTextView textViewServicesName;

  @NonNull
  public final CustomTypefaceTextView textViewServicesUsedLeft;

  private ContentRecyclerViewUsagesBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBarUsage, @NonNull CustomTypefaceTextView textViewServicesName,
      @NonNull CustomTypefaceTextView textViewServicesUsedLeft) {
    this.rootView = rootView;
    this.progressBarUsage = progressBarUsage;
    this.textViewServicesName = textViewServicesName;
    this.textViewServicesUsedLeft = textViewServicesUsedLeft;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewUsagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewUsagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card itself. The parent only lends layout
    // params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_recycler_view_usages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewUsagesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.progressBar_usage;
      // The generic lookup casts at this assignment, so an id on a view that is not a ProgressBar
      // throws ClassCastException here instead of reaching the missing-view message.
      ProgressBar progressBarUsage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsage == null) {
        break missingId;
      }

      id = R.id.textView_services_name;
      CustomTypefaceTextView textViewServicesName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesName == null) {
        break missingId;
      }

      id = R.id.textView_services_used_left;
      CustomTypefaceTextView textViewServicesUsedLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesUsedLeft == null) {
        break missingId;
      }

      return new ContentRecyclerViewUsagesBinding((CardView) rootView, progressBarUsage,
          textViewServicesName, textViewServicesUsedLeft);
    }
    // If the progress bar is missing, the message names progressBar_usage, and the text views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
