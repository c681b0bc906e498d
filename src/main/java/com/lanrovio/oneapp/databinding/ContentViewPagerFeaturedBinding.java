/*
 * Binds content_view_pager_featured, a LinearLayout holding one banner image view. Both inflate
 * overloads funnel into bind, which requires the image to exist and the root to be a LinearLayout
 * before calling the private constructor.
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

public final class ContentViewPagerFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBanner;

  private ContentViewPagerFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBanner) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewPagerFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is a detached page whose root layout attributes were not resolved, since no
    // parent was given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewPagerFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The page is added below only if attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_view_pager_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewPagerFeaturedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.imageView_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      // Throws ClassCastException for any root that is not a LinearLayout.
      return new ContentViewPagerFeaturedBinding((LinearLayout) rootView, imageViewBanner);
    }
    // Only imageView_banner can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
