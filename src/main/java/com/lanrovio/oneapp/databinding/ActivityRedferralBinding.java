/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout,
 * including three included sub-layouts wrapped in their own binding types. Both inflate overloads
 * end in bind, which looks up each required child once, in field order. It builds the immutable
 * holder only when all are found, and otherwise throws an exception naming the first missing id.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityRedferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mContentIV;

  @NonNull
  public final ScrollView mContentPanel;

  @NonNull
  public final LinearLayout mDescPanel;

  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final CenturyGothicBoldButton mShareBtn;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRedferralBinding(@NonNull LinearLayout rootView, @NonNull ImageView mContentIV,
      @NonNull ScrollView mContentPanel, @NonNull LinearLayout mDescPanel,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull CenturyGothicBoldButton mShareBtn, @NonNull CustomTypefaceTextView mTitleTV,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mContentIV = mContentIV;
    this.mContentPanel = mContentPanel;
    this.mDescPanel = mDescPanel;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mShareBtn = mShareBtn;
    this.mTitleTV = mTitleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params
    // suited to that parent, while the attachment itself is left to the step below. With a null
    // parent, no such params come from a parent.
    View root = inflater.inflate(R.layout.activity_redferral, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly. The
    // one-argument inflate passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedferralBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // All lookups sit inside this labelled block. Any null result breaks out to the throw below,
    // and the return inside the block runs only when every view is found.
    missingId: {
      id = R.id.mContentIV;
      ImageView mContentIV = ViewBindings.findChildViewById(rootView, id);
      if (mContentIV == null) {
        break missingId;
      }

      id = R.id.mContentPanel;
      ScrollView mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mDescPanel;
      LinearLayout mDescPanel = ViewBindings.findChildViewById(rootView, id);
      if (mDescPanel == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // The included sub-layout's root is handed to its own binding's bind, which runs here as
      // part of this bind call.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

      id = R.id.mShareBtn;
      CenturyGothicBoldButton mShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtn == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so binding a view of another type fails with a
      // ClassCastException after all child lookups have succeeded.
      return new ActivityRedferralBinding((LinearLayout) rootView, mContentIV, mContentPanel,
          mDescPanel, binding_mEmptyErrorPanel, binding_mLoadingPanel, mShareBtn, mTitleTV,
          binding_toolbar);
    }
    // This is reached only after a break, with id still holding the lookup that failed. For
    // example, if mContentIV is found but mContentPanel is not, id is R.id.mContentPanel, and
    // getResourceName turns it into a qualified package:id/name string ending in mContentPanel for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
