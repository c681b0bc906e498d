/*
 * Binds the activity_more layout's RecyclerView and included toolbar to typed fields. inflate
 * builds the tree and passes it to bind, which looks up mMoreRV and then toolbar, wraps the
 * toolbar view in a ToolbarBinding, and hands both to the private constructor along with the root.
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

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mMoreRV;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mMoreRV,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mMoreRV = mMoreRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported after the block.
    int id;
    // mMoreRV is checked before toolbar, so if both are missing the exception names mMoreRV.
    missingId: {
      id = R.id.mMoreRV;
      RecyclerView mMoreRV = ViewBindings.findChildViewById(rootView, id);
      if (mMoreRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMoreBinding((LinearLayout) rootView, mMoreRV, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
