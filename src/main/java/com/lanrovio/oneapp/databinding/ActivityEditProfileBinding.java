/*
 * Gives the edit-profile screen typed access to its layout's views. There is a details list, a
 * content panel, a refresh container, a logout text view, and nested bindings for the loading
 * panel, the error/empty panel and the toolbar. inflate creates the view tree and hands the root
 * to bind. bind checks each required child in sequence and either builds the binding with all
 * fields set or throws NullPointerException naming the first missing id.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewProfileDetails;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * This is a nested binding, produced by ContentDataLoadingDarkBinding.bind over the
   * panel_data_loading view.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is a CustomTypefaceTextView, so code using it can rely on its subclass methods without
   * casting.
   */
  @NonNull
  public final CustomTypefaceTextView textViewActionLogout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewProfileDetails, @NonNull LinearLayout panelContent,
      @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTypefaceTextView textViewActionLogout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.listViewProfileDetails = listViewProfileDetails;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewActionLogout = textViewActionLogout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand never attaches the root; it is equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get parent-derived layout
    // params without being added twice. The addView call below performs the only attachment.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // This is the first of seven ordered lookups. When more than one view is missing, only the
      // first in this order is reported.
      id = R.id.listView_profile_details;
      ListView listViewProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (listViewProfileDetails == null) {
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
      // Wrapping happens only after a non-null check, so the nested bind never receives null. Any
      // exception it raises is not caught here.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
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

      id = R.id.textView_action_logout;
      CustomTypefaceTextView textViewActionLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionLogout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is looked up as a plain View and then replaced by its binding. Only the binding
      // reaches the constructor.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a layout whose root is any other type throws
      // ClassCastException here.
      return new ActivityEditProfileBinding((LinearLayout) rootView, listViewProfileDetails,
          panelContent, binding_panelDataLoading, binding_panelErrorEmptyMessage, swipeRefreshLayout,
          textViewActionLogout, binding_toolbar);
    }
    // getResourceName gives the package-qualified name, which is more readable in a crash log than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
