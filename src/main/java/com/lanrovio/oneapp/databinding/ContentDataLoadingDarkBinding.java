/*
 * Dark counterpart of the loading binding: it wraps just the root LinearLayout, and bind validates
 * and casts that root without searching for any children.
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

/** Bindings for res/layout/content_data_loading_dark.xml */
public final class ContentDataLoadingDarkBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ContentDataLoadingDarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDataLoadingDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate gives the inflater nothing to build layout params from, so root-level
    // layout attributes in the XML take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDataLoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_data_loading_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDataLoadingDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails with ClassCastException at this cast rather than
    // later in getRoot.
    return new ContentDataLoadingDarkBinding((LinearLayout) rootView);
  }
}
