/*
 * Binds the activity_qr_code_scanner layout, whose root is a FrameLayout, to its single
 * CodeScannerView, which bind finds by ID and the private constructor stores.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.lanrovio.oneapp.R;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeScannerView codeScannerView;

  private ActivityQrCodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull CodeScannerView codeScannerView) {
    this.rootView = rootView;
    this.codeScannerView = codeScannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned unattached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block exits early only when codeScannerView is absent. The
    // exception below then names that ID.
    missingId: {
      id = R.id.codeScannerView;
      CodeScannerView codeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerView == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, unlike the LinearLayout roots of the other
      // activity bindings here.
      return new ActivityQrCodeScannerBinding((FrameLayout) rootView, codeScannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
