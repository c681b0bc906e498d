/*
 * Binds a LinearLayout-rooted layout with an action button, a thumbnail image, a description text
 * and an included toolbar. Callers get an instance from inflate, or from bind on a view they
 * inflated themselves. Either way, bind resolves the four children in order and returns a holder
 * whose final fields never change afterwards.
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

public final class ActivityRewardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonAction;

  @NonNull
  public final ImageView imageViewRewardThumbnail;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityRewardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonAction,
      @NonNull ImageView imageViewRewardThumbnail, @NonNull CustomTypefaceTextView textViewDesc,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageViewRewardThumbnail = imageViewRewardThumbnail;
    this.textViewDesc = textViewDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params fitted to that
    // parent. The attach, when asked for, is a separate addView on that same parent.
    View root = inflater.inflate(R.layout.activity_reward_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks straight out of this block, so later views are not searched once
    // one is missing.
    missingId: {
      id = R.id.button_action;
      CenturyGothicBoldButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageView_reward_thumbnail;
      ImageView imageViewRewardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRewardThumbnail == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRewardDetailsBinding((LinearLayout) rootView, buttonAction,
          imageViewRewardThumbnail, textViewDesc, binding_toolbar);
    }
    // For example, with button_action and imageView_reward_thumbnail found but textView_desc
    // missing, id is R.id.textView_desc, and the thrown message names that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
