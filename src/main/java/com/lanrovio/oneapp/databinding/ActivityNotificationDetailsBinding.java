/*
 * Binds the activity_notification_details layout's views to typed fields: an action button, a card
 * with an image, a content container, title, date and body text views, and nested bindings for the
 * error panel, loading panel and toolbar. inflate builds the view tree and passes it to bind. bind
 * resolves ids in a fixed order, jumps to an error report at the first missing one, and otherwise
 * builds the instance through the private constructor. The instance then serves only as a holder
 * of these references.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; callers reach children through the public fields instead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton mActionBtn;

  @NonNull
  public final CardView mContentCV;

  @NonNull
  public final ImageView mContentIV;

  @NonNull
  public final LinearLayout mContentPanel;

  @NonNull
  public final CustomTypefaceTextView mContentTV;

  @NonNull
  public final CustomTypefaceTextView mDateTV;

  /**
   * Binding of the included error or empty panel, already resolved by its own bind during
   * construction.
   */
  @NonNull
  public final ContentErrorEmptyBinding mEmptyErrorPanel;

  /**
   * Binding of the included loading panel, resolved the same way as the error panel.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding mLoadingPanel;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton mActionBtn, @NonNull CardView mContentCV,
      @NonNull ImageView mContentIV, @NonNull LinearLayout mContentPanel,
      @NonNull CustomTypefaceTextView mContentTV, @NonNull CustomTypefaceTextView mDateTV,
      @NonNull ContentErrorEmptyBinding mEmptyErrorPanel,
      @NonNull ContentDataLoadingDarkBinding mLoadingPanel,
      @NonNull CustomTypefaceTextView mTitleTV, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mActionBtn = mActionBtn;
    this.mContentCV = mContentCV;
    this.mContentIV = mContentIV;
    this.mContentPanel = mContentPanel;
    this.mContentTV = mContentTV;
    this.mDateTV = mDateTV;
    this.mEmptyErrorPanel = mEmptyErrorPanel;
    this.mLoadingPanel = mLoadingPanel;
    this.mTitleTV = mTitleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported after the block.
    int id;
    // Ten lookups run in order from mActionBtn to toolbar. For example, if only mDateTV is
    // missing, the five views before it resolve, the break happens at mDateTV, and
    // mEmptyErrorPanel, mLoadingPanel, mTitleTV and toolbar are never searched.
    missingId: {
      id = R.id.mActionBtn;
      CenturyGothicBoldButton mActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mActionBtn == null) {
        break missingId;
      }

      id = R.id.mContentCV;
      CardView mContentCV = ViewBindings.findChildViewById(rootView, id);
      if (mContentCV == null) {
        break missingId;
      }

      id = R.id.mContentIV;
      ImageView mContentIV = ViewBindings.findChildViewById(rootView, id);
      if (mContentIV == null) {
        break missingId;
      }

      id = R.id.mContentPanel;
      LinearLayout mContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (mContentPanel == null) {
        break missingId;
      }

      id = R.id.mContentTV;
      CustomTypefaceTextView mContentTV = ViewBindings.findChildViewById(rootView, id);
      if (mContentTV == null) {
        break missingId;
      }

      id = R.id.mDateTV;
      CustomTypefaceTextView mDateTV = ViewBindings.findChildViewById(rootView, id);
      if (mDateTV == null) {
        break missingId;
      }

      id = R.id.mEmptyErrorPanel;
      View mEmptyErrorPanel = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyErrorPanel == null) {
        break missingId;
      }
      // Wrapping in ContentErrorEmptyBinding checks the panel's own required children, so a fault
      // inside it surfaces here, not at the panel id.
      ContentErrorEmptyBinding binding_mEmptyErrorPanel = ContentErrorEmptyBinding.bind(mEmptyErrorPanel);

      id = R.id.mLoadingPanel;
      View mLoadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingPanel == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_mLoadingPanel = ContentDataLoadingDarkBinding.bind(mLoadingPanel);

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

      // All ids resolved; the root is cast to LinearLayout, which throws ClassCastException for
      // any other top-level type.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, mActionBtn, mContentCV,
          mContentIV, mContentPanel, mContentTV, mDateTV, binding_mEmptyErrorPanel,
          binding_mLoadingPanel, mTitleTV, binding_toolbar);
    }
    // The resource name of the failed id makes the exception point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
