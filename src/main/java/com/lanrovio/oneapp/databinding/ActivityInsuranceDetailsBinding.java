/*
 * Gives typed access to the views of the activity_insurance_details layout. These are two text
 * views and a RecyclerView for a button area, a content panel, a details RecyclerView, and nested
 * bindings for the empty/error panel, the dark loading panel and the toolbar. The inflate
 * overloads create the view tree and pass it to bind. bind checks each ID in a fixed order, wraps
 * the included sections in their own bindings, and only then calls the private constructor.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityInsuranceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView mButtonDescTV;

  @NonNull
  public final CustomTypefaceTextView mButtonNoteTV;

  /**
   * This list and mDetailsRV are separate RecyclerViews with their own IDs; bind resolves each one
   * independently.
   */
  @NonNull
  public final RecyclerView mButtonRV;

  @NonNull
  public final LinearLayout mContentPanel;

  @NonNull
  public final RecyclerView mDetailsRV;

  /**
   * Holds the included panel's binding, so this panel's inner views are reached through it rather
   * than by ID lookups here.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind is the only place an instance is created. It receives the nested bindings
   * already built.
   */
  private ActivityInsuranceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView mButtonDescTV,
      @NonNull CustomTypefaceTextView mButtonNoteTV, @NonNull RecyclerView mButtonRV,
      @NonNull LinearLayout mContentPanel, @NonNull RecyclerView mDetailsRV,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mButtonDescTV = mButtonDescTV;
    this.mButtonNoteTV = mButtonNoteTV;
    this.mButtonRV = mButtonRV;
    this.mContentPanel = mContentPanel;
    this.mDetailsRV = mDetailsRV;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is always false. addView below
    // attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_insurance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order of the fields, from mButtonDescTV through toolbar, and id is set
    // before each one. If several views are absent, only the first in that order is reported. For
    // example, if mContentPanel and mDetailsRV are both missing, the three button views are found
    // and the message names R.id.mContentPanel.
    missingId: {
      id = R.id.mButtonDescTV;
      CustomTypefaceTextView mButtonDescTV = ViewBindings.findChildViewById(rootView, id);
      if (mButtonDescTV == null) {
        break missingId;
      }

      id = R.id.mButtonNoteTV;
      CustomTypefaceTextView mButtonNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (mButtonNoteTV == null) {
        break missingId;
      }

      id = R.id.mButtonRV;
      RecyclerView mButtonRV = ViewBindings.findChildViewById(rootView, id);
      if (mButtonRV == null) {
        break missingId;
      }

      id = R.id.mContentPanel;
      LinearLayout mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mDetailsRV;
      RecyclerView mDetailsRV = ViewBindings.findChildViewById(rootView, id);
      if (mDetailsRV == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // Wrapped immediately after its view is found; the constructor takes this binding, not the
      // View.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast fails with ClassCastException unless the tree's root is a LinearLayout.
      return new ActivityInsuranceDetailsBinding((LinearLayout) rootView, mButtonDescTV,
          mButtonNoteTV, mButtonRV, mContentPanel, mDetailsRV, binding_mEmptyErrorPanel,
          binding_mLoadingPanel, binding_toolbar);
    }
    // Only a break reaches this line. getResourceName gives the readable package:type/name form of
    // the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
