/*
 * Holds only the root of the loading layout; there are no child views to find, so bind just checks
 * and casts the root.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrovio.oneapp.R;

/** Bindings for res/layout/content_data_loading.xml */
public final class ContentDataLoadingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ContentDataLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the explicit addView below, so passing true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.content_data_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDataLoadingBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds in Java, so without this check a null root would be
    // stored and getRoot would break its non-null promise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDataLoadingBinding((LinearLayout) rootView);
  }
}
