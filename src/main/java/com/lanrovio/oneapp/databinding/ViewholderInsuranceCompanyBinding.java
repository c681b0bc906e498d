/*
 * Gives typed access to a layout whose root is a CardView holding a custom-typeface text view and
 * an ImageView. inflate creates the tree and passes it to bind, and bind finds mCompanyNameTV,
 * then mLogoIV, throwing a NullPointerException that names the first one absent.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderInsuranceCompanyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTypefaceTextView mCompanyNameTV;

  @NonNull
  public final ImageView mLogoIV;

  private ViewholderInsuranceCompanyBinding(@NonNull CardView rootView,
      @NonNull CustomTypefaceTextView mCompanyNameTV, @NonNull ImageView mLogoIV) {
    this.rootView = rootView;
    this.mCompanyNameTV = mCompanyNameTV;
    this.mLogoIV = mLogoIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInsuranceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment, so parent only informs layout params until addView runs, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_insurance_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInsuranceCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor, and id then holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.mCompanyNameTV;
      CustomTypefaceTextView mCompanyNameTV = ViewBindings.findChildViewById(rootView, id);
      if (mCompanyNameTV == null) {
        break missingId;
      }

      id = R.id.mLogoIV;
      ImageView mLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (mLogoIV == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a CardView.
      return new ViewholderInsuranceCompanyBinding((CardView) rootView, mCompanyNameTV, mLogoIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
