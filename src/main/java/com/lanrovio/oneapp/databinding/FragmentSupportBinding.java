/*
 * Binds the support screen layout, whose root is a LinearLayout, to typed references for a grid
 * view, a version text view and a nested toolbar binding. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing view to bind; both routes end in
 * bind, which resolves each child by id and throws if any is absent. The returned object only
 * holds these references and keeps no other state.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridViewSupport;

  @NonNull
  public final CustomTypefaceTextView textViewVersionBuild;

  /**
   * Holds the binding of the included toolbar layout rather than the bare view, so the toolbar's
   * own children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentSupportBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridViewSupport, @NonNull CustomTypefaceTextView textViewVersionBuild,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.gridViewSupport = gridViewSupport;
    this.textViewVersionBuild = textViewVersionBuild;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without attaching the view; the view is added afterwards only on request, so a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.gridView_support;
      GridView gridViewSupport = ViewBindings.findChildViewById(rootView, id);
      if (gridViewSupport == null) {
        break missingId;
      }

      id = R.id.textView_version_build;
      CustomTypefaceTextView textViewVersionBuild = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionBuild == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all three lookups succeeded; the nested binding is built from the
      // toolbar view that was found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentSupportBinding((LinearLayout) rootView, gridViewSupport,
          textViewVersionBuild, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
