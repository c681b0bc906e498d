/*
 * Binds the viewholder_voucher_empty_state layout, whose LinearLayout root holds a referral
 * ImageView, a CardView and three CustomTypefaceTextViews, to typed final fields. inflate builds
 * the tree and passes it to bind, or a caller can pass an existing view to bind directly. bind
 * checks all five children in turn and only then calls the private constructor, so every field of
 * a returned binding is set. A missing child stops the build with a NullPointerException naming
 * its ID.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderVoucherEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewReferralThumbnail;

  @NonNull
  public final CardView mReferCV;

  @NonNull
  public final CustomTypefaceTextView textViewNoVoucher;

  @NonNull
  public final CustomTypefaceTextView textViewOfferDesc;

  @NonNull
  public final CustomTypefaceTextView textViewOfferTitle;

  private ViewholderVoucherEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewReferralThumbnail, @NonNull CardView mReferCV,
      @NonNull CustomTypefaceTextView textViewNoVoucher,
      @NonNull CustomTypefaceTextView textViewOfferDesc,
      @NonNull CustomTypefaceTextView textViewOfferTitle) {
    this.rootView = rootView;
    this.imageViewReferralThumbnail = imageViewReferralThumbnail;
    this.mReferCV = mReferCV;
    this.textViewNoVoucher = textViewNoVoucher;
    this.textViewOfferDesc = textViewOfferDesc;
    this.textViewOfferTitle = textViewOfferTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVoucherEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVoucherEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false keeps the parent's layout params on the root
    // without attaching it. The addView that follows attaches it only on request, and fails with a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.viewholder_voucher_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVoucherEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole subtree below rootView, so the text views are found even when
    // they are nested inside mReferCV. When one is absent, id still holds its ID at the break, and
    // only that first missing ID is reported. For example, if textView_no_voucher and
    // textView_offer_title are both missing, the message names only textView_no_voucher.
    int id;
    missingId: {
      id = R.id.imageView_referral_thumbnail;
      ImageView imageViewReferralThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReferralThumbnail == null) {
        break missingId;
      }

      id = R.id.mReferCV;
      CardView mReferCV = ViewBindings.findChildViewById(rootView, id);
      if (mReferCV == null) {
        break missingId;
      }

      id = R.id.textView_no_voucher;
      CustomTypefaceTextView textViewNoVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoVoucher == null) {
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

      // The cast requires a LinearLayout root, and ClassCastException is thrown for any other root
      // type.
      return new ViewholderVoucherEmptyStateBinding((LinearLayout) rootView,
          imageViewReferralThumbnail, mReferCV, textViewNoVoucher, textViewOfferDesc,
          textViewOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
