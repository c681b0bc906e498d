/*
 * Wraps the inflated view of a layout holding an arrow ImageView and a custom-typeface title text
 * view, giving typed access to both under a LinearLayout root. inflate builds the tree and passes
 * it to bind, and bind checks imageView_arrow before textView_title, throwing on the first one
 * missing.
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

public final class ViewholderBillingFragmentViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final CustomTypefaceTextView textViewTitle;

  private ViewholderBillingFragmentViewMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewArrow, @NonNull CustomTypefaceTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBillingFragmentViewMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBillingFragmentViewMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root joins it via addView when attachToParent is
    // true, which requires parent to be non-null then.
    View root = inflater.inflate(R.layout.viewholder_billing_fragment_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBillingFragmentViewMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block can report whichever view
    // was missing first.
    missingId: {
      id = R.id.imageView_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textView_title;
      CustomTypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind gets a root of any other
      // type.
      return new ViewholderBillingFragmentViewMoreBinding((LinearLayout) rootView, imageViewArrow,
          textViewTitle);
    }
    // Resolves the int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
