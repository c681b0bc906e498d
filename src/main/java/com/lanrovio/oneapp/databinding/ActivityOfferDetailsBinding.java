/*
 * Binds the activity_offer_details layout. bind finds a button, a banner image, two text views and
 * the included toolbar by ID, and the private constructor stores them in final fields. A binding
 * exists only after every lookup succeeds, so callers can read each field without null checks.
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
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonAction;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  @NonNull
  public final CustomTypefaceTextView textViewTitle;

  /**
   * Nested binding made by ToolbarBinding.bind from the view found under the toolbar ID.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityOfferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonAction, @NonNull ImageView imageViewBanner,
      @NonNull CustomTypefaceTextView textViewDesc, @NonNull CustomTypefaceTextView textViewTitle,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageViewBanner = imageViewBanner;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build the root's layout params
    // from parent. The root is then added only when attachToParent asks for it, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      // id is set before every search, so the exception below reports the ID of whichever lookup
      // failed first, in the order these statements run.
      id = R.id.button_action;
      CenturyGothicBoldButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageView_banner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_title;
      CustomTypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and only then wrapped by ToolbarBinding.bind. An
      // exception thrown inside that call passes straight out, not through this method's
      // missing-ID message.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityOfferDetailsBinding((LinearLayout) rootView, buttonAction, imageViewBanner,
          textViewDesc, textViewTitle, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
