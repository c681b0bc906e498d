/*
 * Binds a layout whose LinearLayout root holds a single required RecyclerView, created either
 * through inflate or by passing an existing tree to bind.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;

public final class ViewholderHomeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes, and bind never returns without it.
   */
  @NonNull
  public final RecyclerView mServiceRV;

  private ViewholderHomeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mServiceRV) {
    this.rootView = rootView;
    this.mServiceRV = mServiceRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching,
    // and addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_home_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeServiceBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled break, so the null check below throws directly.
    int id = R.id.mServiceRV;
    RecyclerView mServiceRV = ViewBindings.findChildViewById(rootView, id);
    if (mServiceRV == null) {
      // Only reached when mServiceRV is absent. The message carries the full resource name, e.g.
      // "com.lanrovio.oneapp:id/mServiceRV".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new ViewholderHomeServiceBinding((LinearLayout) rootView, mServiceRV);
  }
}
