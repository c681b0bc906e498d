/*
 * Binds a LinearLayout-rooted layout with a button, a text view, an included toolbar and a
 * WebView. Both inflate overloads hand the inflated root to bind, which finds each child in order.
 * It yields an immutable holder, or throws naming the first child it could not find.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityRewardScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonRefer;

  @NonNull
  public final CustomTypefaceTextView textViewTnc;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webViewSchedule;

  private ActivityRewardScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonRefer, @NonNull CustomTypefaceTextView textViewTnc,
      @NonNull ToolbarBinding toolbar, @NonNull WebView webViewSchedule) {
    this.rootView = rootView;
    this.buttonRefer = buttonRefer;
    this.textViewTnc = textViewTnc;
    this.toolbar = toolbar;
    this.webViewSchedule = webViewSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the root can be added
    // with a plain addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The order here is button, text, toolbar, WebView. The first null ends the block and skips
    // everything after it.
    missingId: {
      id = R.id.button_refer;
      CenturyGothicBoldButton buttonRefer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefer == null) {
        break missingId;
      }

      id = R.id.textView_tnc;
      CustomTypefaceTextView textViewTnc = ViewBindings.findChildViewById(rootView, id);
      if (textViewTnc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as an included layout before the WebView is searched for.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webView_schedule;
      WebView webViewSchedule = ViewBindings.findChildViewById(rootView, id);
      if (webViewSchedule == null) {
        break missingId;
      }

      return new ActivityRewardScheduleBinding((LinearLayout) rootView, buttonRefer, textViewTnc,
          binding_toolbar, webViewSchedule);
    }
    // The id left from the failed lookup is turned into a readable resource name. If only
    // webView_schedule is absent, the message ends with that name, and the toolbar has already
    // been bound by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
