/*
 * Binds the views of the activity_supplementary_lines layout to final typed fields so callers
 * avoid repeated lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by id, wraps the two included panels and the toolbar in their
 * own binding types, and stores everything in one instance. If a required child is missing,
 * binding stops with a NullPointerException that names that id, so no partly filled instance is
 * ever returned.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

/**
 * Instances come only from inflate or bind, because the constructor is private; every field is
 * final and set once.
 */
public final class ActivitySupplementaryLinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListViewSupLines;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * The included loading panel is wrapped in its own binding, so its inner views are reached as
   * fields of that object rather than of this one.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptySupplementaryLinesBinding panelErrorEmptyMessage;

  @NonNull
  public final RecyclerView recyclerViewPagination;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySupplementaryLinesBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListViewSupLines, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptySupplementaryLinesBinding panelErrorEmptyMessage,
      @NonNull RecyclerView recyclerViewPagination, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.expandableListViewSupLines = expandableListViewSupLines;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.recyclerViewPagination = recyclerViewPagination;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementaryLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters on the layout's root element have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementaryLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for building layout parameters but makes the inflater return
    // the inflated root instead of the parent, which is what bind needs. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_supplementary_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementaryLinesBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching. After a break, this holds the id of the
    // first missing view in the order below, and that is the id reported.
    int id;
    // Labeled block used as a forward jump: normal completion returns from inside, and every
    // failed lookup breaks out to the error path that follows.
    missingId: {
      id = R.id.expandableListView_sup_lines;
      ExpandableListView expandableListViewSupLines = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewSupLines == null) {
        break missingId;
      }

      id = R.id.panel_content;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // Reached only once the included view is found, so the nested bind never receives null; an
      // exception it raises for its own children propagates unchanged.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptySupplementaryLinesBinding binding_panelErrorEmptyMessage = ContentErrorEmptySupplementaryLinesBinding.bind(panelErrorEmptyMessage);

      id = R.id.recyclerView_pagination;
      RecyclerView recyclerViewPagination = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPagination == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All seven children have been found by this point; the cast requires the layout root to be
      // a LinearLayout.
      return new ActivitySupplementaryLinesBinding((LinearLayout) rootView,
          expandableListViewSupLines, panelContent, binding_panelDataLoading,
          binding_panelErrorEmptyMessage, recyclerViewPagination, swipeRefreshLayout,
          binding_toolbar);
    }
    // getResourceName gives the package-qualified name, for example com.lanrovio.oneapp:id/toolbar
    // when the toolbar is absent, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
