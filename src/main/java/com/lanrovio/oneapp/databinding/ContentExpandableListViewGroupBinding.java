/*
 * Binds one group row of the expandable list: an action icon beside a custom-typeface line label.
 * inflate produces the tree and calls bind, which finds the icon and then the label, so either a
 * complete binding comes back or a NullPointerException names the first one absent.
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

/** Bindings for res/layout/content_expandable_list_view_group.xml */
public final class ContentExpandableListViewGroupBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Public and final, so callers may change what the icon shows but can never replace the
   * reference itself.
   */
  @NonNull public final ImageView imageViewActionIcon;

  @NonNull public final CustomTypefaceTextView textViewSupLine;

  private ContentExpandableListViewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActionIcon,
      @NonNull CustomTypefaceTextView textViewSupLine) {
    this.rootView = rootView;
    this.imageViewActionIcon = imageViewActionIcon;
    this.textViewSupLine = textViewSupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExpandableListViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExpandableListViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind's
    // cast depends on; attaching happens afterwards via addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.content_expandable_list_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExpandableListViewGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared throw below with id still set; a missing label with
    // the icon present reports textView_sup_line.
    missingId: {
      id = R.id.imageView_action_icon;
      ImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.textView_sup_line;
      CustomTypefaceTextView textViewSupLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupLine == null) {
        break missingId;
      }

      return new ContentExpandableListViewGroupBinding((LinearLayout) rootView, imageViewActionIcon,
          textViewSupLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
