/*
 * Binds the activity_pdf_view layout to a PDFView and the included toolbar. bind finds both by ID
 * in that order and wraps the toolbar view in a ToolbarBinding before building the binding, so a
 * missing view stops construction with an exception naming it.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.lanrovio.oneapp.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The PDFView is returned as found; this class loads no document into it.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPdfViewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the root is added afterwards. attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      // pdfView is checked before toolbar, so if both are missing the message names pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Needs the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPdfViewBinding((LinearLayout) rootView, pdfView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
