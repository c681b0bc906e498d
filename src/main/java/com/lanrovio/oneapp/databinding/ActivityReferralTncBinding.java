/*
 * Binds a LinearLayout-rooted layout made of a toolbar, a WebView and two included panels. The
 * inflate overloads inflate the root and optionally attach it, then pass it to bind, which
 * resolves each child in turn and throws on the first one it cannot find.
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

public final class ActivityReferralTncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentErrorEmptyBinding panelEmptyError;

  @NonNull
  public final ContentDataLoadingDarkBinding panelLoading;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webViewTnc;

  private ActivityReferralTncBinding(@NonNull LinearLayout rootView,
      @NonNull ContentErrorEmptyBinding panelEmptyError,
      @NonNull ContentDataLoadingDarkBinding panelLoading, @NonNull ToolbarBinding toolbar,
      @NonNull WebView webViewTnc) {
    this.rootView = rootView;
    this.panelEmptyError = panelEmptyError;
    this.panelLoading = panelLoading;
    this.toolbar = toolbar;
    this.webViewTnc = webViewTnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if asked for, happens in the next
    // step, and at that point it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referral_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralTncBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in this order: the two panels, the toolbar, then the WebView. Each included
    // panel is bound right after it is found, so the panels' own bind calls run before the later
    // views are looked up.
    missingId: {
      id = R.id.panel_empty_error;
      View panelEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (panelEmptyError == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelEmptyError = ContentErrorEmptyBinding.bind(panelEmptyError);

      id = R.id.panel_loading;
      View panelLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelLoading == null) {
        break missingId;
      }
      ContentDataLoadingDarkBinding binding_panelLoading = ContentDataLoadingDarkBinding.bind(panelLoading);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.webView_tnc;
      WebView webViewTnc = ViewBindings.findChildViewById(rootView, id);
      if (webViewTnc == null) {
        break missingId;
      }

      // This is reached only when all four lookups return non-null, and the cast assumes the
      // inflated root is a LinearLayout.
      return new ActivityReferralTncBinding((LinearLayout) rootView, binding_panelEmptyError,
          binding_panelLoading, binding_toolbar, webViewTnc);
    }
    // Example: if both panels and the toolbar are found but webView_tnc is not, id still equals
    // R.id.webView_tnc here, and the exception message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
