/*
 * Gives typed access to the views of the client rating screen, whose root is a LinearLayout. Both
 * inflate overloads finish in bind. bind finds four child views and the included toolbar by id, in
 * a fixed order. It either throws naming the first absent id or passes all of them to the private
 * constructor, which fills the final fields.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CenturyGothicRegularEditText;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityClientRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonSubmitRating;

  @NonNull
  public final CenturyGothicRegularEditText editTextReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomTypefaceTextView textViewFeedbackDesc;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The constructor only stores the views bind resolved. Its parameter order must match the call
   * in bind.
   */
  private ActivityClientRatingBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSubmitRating,
      @NonNull CenturyGothicRegularEditText editTextReview, @NonNull RatingBar ratingBar,
      @NonNull CustomTypefaceTextView textViewFeedbackDesc, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonSubmitRating = buttonSubmitRating;
    this.editTextReview = editTextReview;
    this.ratingBar = ratingBar;
    this.textViewFeedbackDesc = textViewFeedbackDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false during inflation and done by hand afterwards, so the layout's own
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_client_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientRatingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the view that could
    // not be found.
    missingId: {
      id = R.id.button_submit_rating;
      CenturyGothicBoldButton buttonSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitRating == null) {
        break missingId;
      }

      id = R.id.editText_review;
      CenturyGothicRegularEditText editTextReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextReview == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textView_feedback_desc;
      CustomTypefaceTextView textViewFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, so it is found as a plain View and then wrapped by
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the root is a LinearLayout. A root of any other type fails here with
      // ClassCastException rather than the missing-view message.
      return new ActivityClientRatingBinding((LinearLayout) rootView, buttonSubmitRating,
          editTextReview, ratingBar, textViewFeedbackDesc, binding_toolbar);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
