/*
 * Binds the viewholder_insurance_details_dropdown_content layout, a LinearLayout root holding
 * three CustomTypefaceTextView children and one ImageView, to final fields that callers read
 * directly. The inflate overloads create the view tree and delegate to bind. bind finds the four
 * children by id and either returns a complete binding or throws NullPointerException naming the
 * first id it could not find. The constructor runs only after every lookup has succeeded, so no
 * field can end up null.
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

public final class ViewholderInsuranceDetailsDropdownContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView mDescTV;

  @NonNull
  public final ImageView mIconIV;

  @NonNull
  public final CustomTypefaceTextView mNoteTV;

  @NonNull
  public final CustomTypefaceTextView mTitleTV;

  private ViewholderInsuranceDetailsDropdownContentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView mDescTV, @NonNull ImageView mIconIV,
      @NonNull CustomTypefaceTextView mNoteTV, @NonNull CustomTypefaceTextView mTitleTV) {
    this.rootView = rootView;
    this.mDescTV = mDescTV;
    this.mIconIV = mIconIV;
    this.mNoteTV = mNoteTV;
    this.mTitleTV = mTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; passing false keeps the returned
    // view the layout's root so bind receives the right tree.
    View root = inflater.inflate(R.layout.viewholder_insurance_details_dropdown_content, parent,
        false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderInsuranceDetailsDropdownContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The checks run in the order mDescTV, mIconIV, mNoteTV, mTitleTV, so if mIconIV and mNoteTV
      // were both absent, the message would name mIconIV.
      id = R.id.mDescTV;
      CustomTypefaceTextView mDescTV = ViewBindings.findChildViewById(rootView, id);
      if (mDescTV == null) {
        break missingId;
      }

      id = R.id.mIconIV;
      ImageView mIconIV = ViewBindings.findChildViewById(rootView, id);
      if (mIconIV == null) {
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

      // Reached only after all four views were found; a root that is not a LinearLayout throws
      // ClassCastException in this cast.
      return new ViewholderInsuranceDetailsDropdownContentBinding((LinearLayout) rootView, mDescTV,
          mIconIV, mNoteTV, mTitleTV);
    }
    // Only a break leads here, and id then holds the failed lookup's resource id, which is turned
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
