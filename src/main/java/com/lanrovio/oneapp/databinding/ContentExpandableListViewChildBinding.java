/*
 * Binds the expandable list child layout, whose single required child is an
 * ExpandableHeightListView. With only one lookup, bind skips the labeled-block pattern and throws
 * directly when the list is absent; inflate creates the tree and delegates to bind.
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
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

/** Bindings for res/layout/content_expandable_list_view_child.xml */
public final class ContentExpandableListViewChildBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ExpandableHeightListView expandableHeightListViewSupUsage;

  private ContentExpandableListViewChildBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView expandableHeightListViewSupUsage) {
    this.rootView = rootView;
    this.expandableHeightListViewSupUsage = expandableHeightListViewSupUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExpandableListViewChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root-level layout attributes from the XML are not applied, because the
    // inflater has nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExpandableListViewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_expandable_list_view_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExpandableListViewChildBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, so a root that itself carries this ID does not
    // satisfy the lookup.
    int id = R.id.expandableHeightListView_sup_usage;
    ExpandableHeightListView expandableHeightListViewSupUsage = ViewBindings.findChildViewById(rootView, id);
    if (expandableHeightListViewSupUsage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; any other root fails this cast with ClassCastException.
    return new ContentExpandableListViewChildBinding((LinearLayout) rootView,
        expandableHeightListViewSupUsage);
  }
}
