/*
 * Binds the contact-us list row layout to typed fields: an action icon, three styled text views,
 * and top and bottom spacer views. Inflation goes through R.layout.content_list_view_contact_us
 * and then bind. bind resolves all six children by id in a fixed order and builds the holder only
 * if none is missing; otherwise it throws with the missing id's resource name. The resulting
 * fields are final, so one binding stays tied to one inflated row.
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

public final class ContentListViewContactUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of the
   * ViewBinding interface to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewActionIcon;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  @NonNull
  public final CustomTypefaceTextView textViewDetails;

  @NonNull
  public final CustomTypefaceTextView textViewType;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewActionIcon, @NonNull CustomTypefaceTextView textViewDesc,
      @NonNull CustomTypefaceTextView textViewDetails,
      @NonNull CustomTypefaceTextView textViewType, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.imageViewActionIcon = imageViewActionIcon;
    this.textViewDesc = textViewDesc;
    this.textViewDetails = textViewDetails;
    this.textViewType = textViewType;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params size the root. A true
    // attachToParent then adds the root by hand, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.content_list_view_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewContactUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order icon, description, details, type, bottom spacer, top spacer. When
    // several children are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.imageView_action_icon;
      ImageView imageViewActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActionIcon == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_details;
      CustomTypefaceTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textView_type;
      CustomTypefaceTextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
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

      return new ContentListViewContactUsBinding((LinearLayout) rootView, imageViewActionIcon,
          textViewDesc, textViewDetails, textViewType, viewSpacingBottom, viewSpacingTop);
    }
    // getResourceName turns the numeric id into its full resource name, so a row lacking
    // textView_details yields a message ending in id/textView_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
