/*
 * Gives typed access to the views of the find-us list row: five styled text views for name,
 * address, tel, fax and opening hour, plus top and bottom spacer views. Each inflate overload
 * creates the row from R.layout.content_list_view_find_us and hands it to bind. bind checks all
 * seven children by id before anything is constructed, so a binding never holds a null field. A
 * layout missing any of them fails at bind time with a NullPointerException naming that id, not
 * later at first use.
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

public final class ContentListViewFindUsBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewAddress;

  @NonNull
  public final CustomTypefaceTextView textViewFax;

  @NonNull
  public final CustomTypefaceTextView textViewName;

  @NonNull
  public final CustomTypefaceTextView textViewOpeningHour;

  @NonNull
  public final CustomTypefaceTextView textViewTel;

  @NonNull
  public final View viewSpacingBottom;

  @NonNull
  public final View viewSpacingTop;

  private ContentListViewFindUsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewAddress, @NonNull CustomTypefaceTextView textViewFax,
      @NonNull CustomTypefaceTextView textViewName,
      @NonNull CustomTypefaceTextView textViewOpeningHour,
      @NonNull CustomTypefaceTextView textViewTel, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.textViewAddress = textViewAddress;
    this.textViewFax = textViewFax;
    this.textViewName = textViewName;
    this.textViewOpeningHour = textViewOpeningHour;
    this.textViewTel = textViewTel;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewFindUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form creates a detached row; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewFindUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.content_list_view_find_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewFindUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are checked in the order address, fax, name, opening hour, tel, bottom spacer, top
    // spacer. If both fax and tel are absent, only fax is reported, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.textView_address;
      CustomTypefaceTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_fax;
      CustomTypefaceTextView textViewFax = ViewBindings.findChildViewById(rootView, id);
      if (textViewFax == null) {
        break missingId;
      }

      id = R.id.textView_name;
      CustomTypefaceTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_opening_hour;
      CustomTypefaceTextView textViewOpeningHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpeningHour == null) {
        break missingId;
      }

      id = R.id.textView_tel;
      CustomTypefaceTextView textViewTel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTel == null) {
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

      // The cast holds only if the layout's root element is a LinearLayout.
      return new ContentListViewFindUsBinding((LinearLayout) rootView, textViewAddress, textViewFax,
          textViewName, textViewOpeningHour, textViewTel, viewSpacingBottom, viewSpacingTop);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
