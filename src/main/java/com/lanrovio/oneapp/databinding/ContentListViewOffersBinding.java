/*
 * Binds the offers list row: a thumbnail image, title and description text views, and spacer views
 * above and below. Rows come from R.layout.content_list_view_offers through either inflate
 * overload and are bound by bind. bind requires all five children and a LinearLayout root before a
 * binding exists. After construction every field is final and set, so callers can use them without
 * null checks.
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

public final class ContentListViewOffersBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to it; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewOfferThumbnail;

  @NonNull
  public final CustomTypefaceTextView textViewOfferDesc;

  @NonNull
  public final CustomTypefaceTextView textViewOfferTitle;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewOffersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewOfferThumbnail, @NonNull CustomTypefaceTextView textViewOfferDesc,
      @NonNull CustomTypefaceTextView textViewOfferTitle, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.imageViewOfferThumbnail = imageViewOfferThumbnail;
    this.textViewOfferDesc = textViewOfferDesc;
    this.textViewOfferTitle = textViewOfferTitle;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row not attached to any parent, so no parent layout params are applied to its
    // root. The caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's type decide the root's layout params without
    // attaching. Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_view_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewOffersBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checks run in the order thumbnail, description, title, bottom spacer, top spacer. If the
    // description and a spacer are both absent, the description is the one reported.
    missingId: {
      id = R.id.imageView_offer_thumbnail;
      ImageView imageViewOfferThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferThumbnail == null) {
        break missingId;
      }

      id = R.id.textView_offer_desc;
      CustomTypefaceTextView textViewOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferDesc == null) {
        break missingId;
      }

      id = R.id.textView_offer_title;
      CustomTypefaceTextView textViewOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferTitle == null) {
        break missingId;
      }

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

      return new ContentListViewOffersBinding((LinearLayout) rootView, imageViewOfferThumbnail,
          textViewOfferDesc, textViewOfferTitle, viewSpacingBottom, viewSpacingTop);
    }
    // id keeps the value from the last step tried, which is the failed lookup, so getResourceName
    // names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
