/*
 * Gives typed access to the views of the contact-us screen, whose root is a LinearLayout. The
 * loading panel, the error or empty panel and the toolbar are included layouts, so they are
 * exposed through their own binding classes rather than as raw views. Both inflate overloads end
 * in bind. bind resolves each child by id in order, throws naming the first one absent, and
 * otherwise passes everything to the private constructor.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewContactUs;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * This field holds a nested binding, not a view. The panel's own views are reached through it,
   * and its root is the included panel.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  /**
   * This is also a nested binding, built from the included panel found under the root.
   */
  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor receives the nested bindings already built by bind, never the raw included
   * views.
   */
  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewContactUs, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewContactUs = listViewContactUs;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false during inflation so that bind gets the layout's own root. The parent,
    // when given, is still used for layout parameters.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so after a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.listView_contact_us;
      ListView listViewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (listViewContactUs == null) {
        break missingId;
      }

      id = R.id.panel_content;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      // Fetched as a plain View because it is an included layout. It is wrapped on the next
      // non-blank line.
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the next lookup. A later
      // missing view still throws, and this binding is then discarded.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      // The same two-step pattern as the loading panel: find the included view, then wrap it.
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelErrorEmptyMessage = ContentErrorEmptyBinding.bind(panelErrorEmptyMessage);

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

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityContactUsBinding((LinearLayout) rootView, listViewContactUs, panelContent,
          binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          binding_toolbar);
    }
    // getResourceName turns the id left by the break into its readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
