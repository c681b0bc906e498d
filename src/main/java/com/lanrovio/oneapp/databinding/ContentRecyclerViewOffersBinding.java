/*
 * Binds the card layout content_recycler_view_offers and its single thumbnail image view. Both
 * inflate overloads end in bind, which finds the image by id and casts the root to CardView before
 * building the object, so an instance always has both.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ContentRecyclerViewOffersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewOffersThumbnail;

  private ContentRecyclerViewOffersBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewOffersThumbnail) {
    this.rootView = rootView;
    this.imageViewOffersThumbnail = imageViewOffersThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecyclerViewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecyclerViewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to the parent by hand only when attachToParent is
    // true. A null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.content_recycler_view_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecyclerViewOffersBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.imageView_offers_thumbnail;
      // findChildViewById is generic, so if the id belonged to a view that is not an ImageView,
      // this assignment would throw ClassCastException rather than return null.
      ImageView imageViewOffersThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOffersThumbnail == null) {
        break missingId;
      }

      return new ContentRecyclerViewOffersBinding((CardView) rootView, imageViewOffersThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
