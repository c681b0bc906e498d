/*
 * Binds a profile detail row with an action-name, details and label text view, a divider, and
 * spacer views above and below. Inflating goes through bind, which checks the six children in a
 * fixed order and throws on the first one missing. The result holds the root LinearLayout and all
 * six children in final fields, so code that fills the row reads them directly and need not look
 * them up again.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewActionName;

  @NonNull
  public final CustomTypefaceTextView textViewDetails;

  @NonNull
  public final CustomTypefaceTextView textViewLabel;

  @NonNull
  public final View viewDivider;

  /**
   * Declared as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewProfileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewActionName,
      @NonNull CustomTypefaceTextView textViewDetails,
      @NonNull CustomTypefaceTextView textViewLabel, @NonNull View viewDivider,
      @NonNull View viewSpacingBottom, @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.textViewActionName = textViewActionName;
    this.textViewDetails = textViewDetails;
    this.textViewLabel = textViewLabel;
    this.viewDivider = viewDivider;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, and it throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.content_list_view_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewProfileDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Example: if only view_spacing_top is missing, the five earlier lookups all succeed first and
    // the exception then names view_spacing_top.
    missingId: {
      id = R.id.textView_action_name;
      CustomTypefaceTextView textViewActionName = ViewBindings.findChildViewById(rootView, id);
      if (textViewActionName == null) {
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

      // The divider and both spacers are required like the text views; if any is absent, binding
      // fails instead of leaving a null field.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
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

      // Reached only when all six lookups succeed; the root must also be a LinearLayout, or this
      // cast throws.
      return new ContentListViewProfileDetailsBinding((LinearLayout) rootView, textViewActionName,
          textViewDetails, textViewLabel, viewDivider, viewSpacingBottom, viewSpacingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because of the break, id still holds the ID whose lookup failed, so the message names that
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
