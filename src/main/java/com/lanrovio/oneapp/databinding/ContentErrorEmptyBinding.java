/*
 * Ties the empty-or-error layout to its image and message views so callers can set both through
 * one object. inflate creates the tree and passes it to bind, which looks up each child in turn
 * and either returns a fully populated binding or throws, naming the first absent ID.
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

/** Bindings for res/layout/content_error_empty.xml */
public final class ContentErrorEmptyBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Always non-null after bind, since bind throws before the constructor runs if the image is
   * absent.
   */
  @NonNull public final ImageView imageViewEmptyError;

  @NonNull public final CustomTypefaceTextView textViewEmptyError;

  private ContentErrorEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewEmptyError,
      @NonNull CustomTypefaceTextView textViewEmptyError) {
    this.rootView = rootView;
    this.imageViewEmptyError = imageViewEmptyError;
    this.textViewEmptyError = textViewEmptyError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentErrorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentErrorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching waits for the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_error_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentErrorEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_empty_error;
      ImageView imageViewEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyError == null) {
        break missingId;
      }

      id = R.id.textView_empty_error;
      CustomTypefaceTextView textViewEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyError == null) {
        break missingId;
      }

      return new ContentErrorEmptyBinding((LinearLayout) rootView, imageViewEmptyError,
          textViewEmptyError);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
