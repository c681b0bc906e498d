/*
 * Binds a request-detail row that shows a label and details text view, a RatingBar, and spacer
 * views above and below. The inflate overloads build the tree and call bind, which resolves the
 * five children in a fixed order and throws on the first one missing, so a returned binding has
 * every field set.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required child; the row cannot be bound without a RatingBar under this ID.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomTypefaceTextView textViewDetails;

  @NonNull
  public final CustomTypefaceTextView textViewLabel;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull CustomTypefaceTextView textViewDetails,
      @NonNull CustomTypefaceTextView textViewLabel, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.textViewDetails = textViewDetails;
    this.textViewLabel = textViewLabel;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below handles attaching and throws if it is asked
    // to attach to a null parent.
    View root = inflater.inflate(R.layout.content_list_view_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewRequestDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The rating bar is checked first, so a layout missing it and textView_label reports only
    // ratingBar.
    missingId: {
      id = R.id.ratingBar;
      // A view with this ID that is not a RatingBar throws a ClassCastException on assignment
      // instead of breaking out.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView_details;
      CustomTypefaceTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textView_label;
      CustomTypefaceTextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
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

      // Reached only when all five lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new ContentListViewRequestDetailsBinding((LinearLayout) rootView, ratingBar,
          textViewDetails, textViewLabel, viewSpacingBottom, viewSpacingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed ID here, so the message names the missing view by its resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
