/*
 * Binds the toolbar layout: a LinearLayout root holding two image views for the left and right
 * icons, a LinearLayout title panel, and two text views. inflate creates the tree, optionally
 * attaches it to a parent, and passes the root to bind. bind resolves the five children in a fixed
 * order, stopping at the first missing one and throwing a NullPointerException with its resource
 * name. Only when all five are found does it call the private constructor, so every public field
 * is non-null once a ToolbarBinding exists.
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewToolbarLeftIcon;

  @NonNull
  public final ImageView imageViewToolbarRightIcon;

  /**
   * The title and info text views are looked up from rootView, not from this panel.
   */
  @NonNull
  public final LinearLayout panelToolbarTitle;

  @NonNull
  public final CustomTypefaceTextView textViewToolbarInfo;

  @NonNull
  public final CustomTypefaceTextView textViewToolbarTitle;

  /**
   * Private. bind is the only caller, and it supplies views it has already checked for null.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewToolbarLeftIcon, @NonNull ImageView imageViewToolbarRightIcon,
      @NonNull LinearLayout panelToolbarTitle, @NonNull CustomTypefaceTextView textViewToolbarInfo,
      @NonNull CustomTypefaceTextView textViewToolbarTitle) {
    this.rootView = rootView;
    this.imageViewToolbarLeftIcon = imageViewToolbarLeftIcon;
    this.imageViewToolbarRightIcon = imageViewToolbarRightIcon;
    this.panelToolbarTitle = panelToolbarTitle;
    this.textViewToolbarInfo = textViewToolbarInfo;
    this.textViewToolbarTitle = textViewToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if both icons are missing, the message names
      // imageView_toolbar_left_icon.
      id = R.id.imageView_toolbar_left_icon;
      ImageView imageViewToolbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.imageView_toolbar_right_icon;
      ImageView imageViewToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarRightIcon == null) {
        break missingId;
      }

      id = R.id.panel_toolbar_title;
      // The lookup is typed by the variable, so a view with this id that is not a LinearLayout
      // fails with ClassCastException, not the missing-view error.
      LinearLayout panelToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView_toolbar_info;
      CustomTypefaceTextView textViewToolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarInfo == null) {
        break missingId;
      }

      id = R.id.textView_toolbar_title;
      CustomTypefaceTextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout for this
      // cast.
      return new ToolbarBinding((LinearLayout) rootView, imageViewToolbarLeftIcon,
          imageViewToolbarRightIcon, panelToolbarTitle, textViewToolbarInfo, textViewToolbarTitle);
    }
    // id still holds the failed lookup. For example, a missing textView_toolbar_info leaves
    // R.id.textView_toolbar_info, which getResourceName turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
