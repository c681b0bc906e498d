/*
 * Binds a card row that shows a title with two thumbnail image views, one for landscape and one
 * for portrait, between top and bottom spacer views. Each inflate overload builds the tree and
 * delegates to bind, which requires all five children in a fixed order. Both thumbnails are
 * resolved and stored together, so each binding holds both image views whichever one is meant to
 * be shown.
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

public final class ContentListViewRedcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the portrait thumbnail, this image view is always present in a bound row; neither one is
   * optional.
   */
  @NonNull
  public final ImageView imageViewRedcardThumbnailLandscape;

  @NonNull
  public final ImageView imageViewRedcardThumbnailPortrait;

  @NonNull
  public final CustomTypefaceTextView textViewRedcardTitle;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewRedcardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRedcardThumbnailLandscape,
      @NonNull ImageView imageViewRedcardThumbnailPortrait,
      @NonNull CustomTypefaceTextView textViewRedcardTitle, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.imageViewRedcardThumbnailLandscape = imageViewRedcardThumbnailLandscape;
    this.imageViewRedcardThumbnailPortrait = imageViewRedcardThumbnailPortrait;
    this.textViewRedcardTitle = textViewRedcardTitle;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewRedcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewRedcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_list_view_redcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewRedcardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Example: if only the portrait thumbnail is missing, the landscape lookup succeeds and the
    // exception names imageView_redcard_thumbnail_portrait.
    missingId: {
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

      id = R.id.textView_redcard_title;
      CustomTypefaceTextView textViewRedcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedcardTitle == null) {
        break missingId;
      }

      // The spacers are typed as plain View, so any view class under these IDs is accepted, but
      // they must exist.
      id = R.id.view_spacing_bottom;
      View viewSpacingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingBottom == null) {
        break missingId;
      }

      id = R.id.view_spacing_top;
      View viewSpacingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingTop == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException.
      return new ContentListViewRedcardBinding((LinearLayout) rootView,
          imageViewRedcardThumbnailLandscape, imageViewRedcardThumbnailPortrait,
          textViewRedcardTitle, viewSpacingBottom, viewSpacingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the full resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
