/*
 * Gives typed access to the views of the activity_importance_notice layout: a checkbox panel,
 * three text views, two buttons, a web view and a nested toolbar binding. Either inflate overload
 * builds the view tree and passes it to bind, which looks up each child by ID, wraps the toolbar
 * in a ToolbarBinding and only then calls the private constructor. bind can also be called on its
 * own with a tree inflated elsewhere. An instance only stores references, so callers use its
 * fields instead of repeating ID lookups.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityImportanceNoticeBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose LinearLayout type matches the cast that bind
   * applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mCheckboxPanel;

  @NonNull
  public final CustomTypefaceTextView mContentTV;

  @NonNull
  public final CenturyGothicBoldButton mNoBtn;

  @NonNull
  public final CustomTypefaceTextView mNoteTV;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  @NonNull
  public final WebView mWebview;

  @NonNull
  public final CenturyGothicBoldButton mYesBtn;

  /**
   * Holds the toolbar's own binding rather than a View, so its inner views are reached through
   * that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityImportanceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mCheckboxPanel, @NonNull CustomTypefaceTextView mContentTV,
      @NonNull CenturyGothicBoldButton mNoBtn, @NonNull CustomTypefaceTextView mNoteTV,
      @NonNull CustomTypefaceTextView mTitleTV, @NonNull WebView mWebview,
      @NonNull CenturyGothicBoldButton mYesBtn, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mCheckboxPanel = mCheckboxPanel;
    this.mContentTV = mContentTV;
    this.mNoBtn = mNoBtn;
    this.mNoteTV = mNoteTV;
    this.mTitleTV = mTitleTV;
    this.mWebview = mWebview;
    this.mYesBtn = mYesBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportanceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportanceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attach is
    // always false here; attaching happens through addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_importance_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportanceNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if mNoBtn is absent, mCheckboxPanel and mContentTV are found, id stays
    // R.id.mNoBtn, and the message names that ID.
    missingId: {
      id = R.id.mCheckboxPanel;
      LinearLayout mCheckboxPanel = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxPanel == null) {
        break missingId;
      }

      id = R.id.mContentTV;
      CustomTypefaceTextView mContentTV = ViewBindings.findChildViewById(rootView, id);
      if (mContentTV == null) {
        break missingId;
      }

      id = R.id.mNoBtn;
      CenturyGothicBoldButton mNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mNoBtn == null) {
        break missingId;
      }

      id = R.id.mNoteTV;
      CustomTypefaceTextView mNoteTV = ViewBindings.findChildViewById(rootView, id);
      if (mNoteTV == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      CustomTypefaceTextView mTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTV == null) {
        break missingId;
      }

      id = R.id.mWebview;
      WebView mWebview = ViewBindings.findChildViewById(rootView, id);
      if (mWebview == null) {
        break missingId;
      }

      id = R.id.mYesBtn;
      CenturyGothicBoldButton mYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (mYesBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view is found, so a missing toolbar produces this
      // method's own message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new ActivityImportanceNoticeBinding((LinearLayout) rootView, mCheckboxPanel,
          mContentTV, mNoBtn, mNoteTV, mTitleTV, mWebview, mYesBtn, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the int ID into the package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
