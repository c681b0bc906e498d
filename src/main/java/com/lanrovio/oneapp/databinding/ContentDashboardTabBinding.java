/*
 * Holds the dashboard tab's root row plus its icon and custom-typeface label, so callers reach
 * both children without repeated lookups. inflate builds the tree and hands it to bind, and bind
 * can also take a tree the caller already holds. Each required child is found before the private
 * constructor runs, so every field of a built instance is non-null.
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

/** Bindings for res/layout/content_dashboard_tab.xml */
public final class ContentDashboardTabBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imageViewTab;

  @NonNull public final CustomTypefaceTextView textViewTab;

  private ContentDashboardTabBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTab,
      @NonNull CustomTypefaceTextView textViewTab) {
    this.rootView = rootView;
    this.imageViewTab = imageViewTab;
    this.textViewTab = textViewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params, so layout attributes on the XML root
    // are ignored until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dashboard_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardTabBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out reports the first missing child; with no image
    // found, the error names imageView_tab and the label is never searched.
    missingId: {
      id = R.id.imageView_tab;
      ImageView imageViewTab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTab == null) {
        break missingId;
      }

      id = R.id.textView_tab;
      CustomTypefaceTextView textViewTab = ViewBindings.findChildViewById(rootView, id);
      if (textViewTab == null) {
        break missingId;
      }

      return new ContentDashboardTabBinding((LinearLayout) rootView, imageViewTab, textViewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
