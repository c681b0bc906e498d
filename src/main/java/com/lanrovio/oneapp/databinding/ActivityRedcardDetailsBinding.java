/*
 * Exposes the views of the activity_redcard_details layout: an apply button, two thumbnail image
 * views, title and description text, and the included toolbar. An instance exists only once bind
 * has found all six children under the given root, so callers can use every field without null
 * checks. The inflate overloads build a tree from the layout resource and then go through the same
 * bind path.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityRedcardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonApplyNow;

  /**
   * Both thumbnail image views are required, so bind fails if either the landscape one or the
   * portrait one is absent from the layout.
   */
  @NonNull
  public final ImageView imageViewRedcardThumbnailLandscape;

  @NonNull
  public final ImageView imageViewRedcardThumbnailPortrait;

  @NonNull
  public final CustomTypefaceTextView textViewRedcardDesc;

  @NonNull
  public final CustomTypefaceTextView textViewRedcardTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores references only; no view is created or changed here, and bind is its only caller.
   */
  private ActivityRedcardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonApplyNow,
      @NonNull ImageView imageViewRedcardThumbnailLandscape,
      @NonNull ImageView imageViewRedcardThumbnailPortrait,
      @NonNull CustomTypefaceTextView textViewRedcardDesc,
      @NonNull CustomTypefaceTextView textViewRedcardTitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonApplyNow = buttonApplyNow;
    this.imageViewRedcardThumbnailLandscape = imageViewRedcardThumbnailLandscape;
    this.imageViewRedcardThumbnailPortrait = imageViewRedcardThumbnailPortrait;
    this.textViewRedcardDesc = textViewRedcardDesc;
    this.textViewRedcardTitle = textViewRedcardTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedcardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is created detached and added to parent only on request, so bind always
    // receives the layout root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redcard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedcardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return at the end of this block and lands at the exception. Only the
    // path where all six lookups succeed returns a binding.
    missingId: {
      id = R.id.button_apply_now;
      CenturyGothicBoldButton buttonApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyNow == null) {
        break missingId;
      }

      // If button_apply_now is present but this landscape image is not, id stays
      // R.id.imageView_redcard_thumbnail_landscape, and the portrait, text and toolbar lookups
      // never run.
      id = R.id.imageView_redcard_thumbnail_landscape;
      ImageView imageViewRedcardThumbnailLandscape = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedcardThumbnailLandscape == null) {
        break missingId;
      }

      id = R.id.imageView_redcard_thumbnail_portrait;
      ImageView imageViewRedcardThumbnailPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedcardThumbnailPortrait == null) {
        break missingId;
      }

      id = R.id.textView_redcard_desc;
      CustomTypefaceTextView textViewRedcardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedcardDesc == null) {
        break missingId;
      }

      id = R.id.textView_redcard_title;
      CustomTypefaceTextView textViewRedcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedcardTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in ToolbarBinding only after its
      // container view was found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityRedcardDetailsBinding((LinearLayout) rootView, buttonApplyNow,
          imageViewRedcardThumbnailLandscape, imageViewRedcardThumbnailPortrait,
          textViewRedcardDesc, textViewRedcardTitle, binding_toolbar);
    }
    // Builds the message from the resource name rather than the raw integer ID, so the failing
    // view is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
