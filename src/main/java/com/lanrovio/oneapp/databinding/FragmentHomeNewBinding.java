/*
 * Binds the fragment_home_new layout to typed fields for a recycler view, a swipe-refresh
 * container of a custom subclass, and an included toolbar. inflate builds the layout and passes
 * its root to bind, and bind can also be called alone on a root that is already inflated. Every
 * field is final and is set only after all three views are found, so a finished instance never
 * holds a null.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.OnlyVerticalSwipeRefreshLayout;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mHomeRV;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Wraps the included toolbar, so the views inside it are reached through this nested binding and
   * not through fields of this class.
   */
  @NonNull
  public final ToolbarRedBinding toolbar;

  private FragmentHomeNewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mHomeRV,
      @NonNull OnlyVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarRedBinding toolbar) {
    this.rootView = rootView;
    this.mHomeRV = mHomeRV;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching the view;
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // If mHomeRV is found but swipeRefreshLayout is not, id still equals R.id.swipeRefreshLayout
    // at the break, and that name goes into the message.
    missingId: {
      id = R.id.mHomeRV;
      RecyclerView mHomeRV = ViewBindings.findChildViewById(rootView, id);
      if (mHomeRV == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The result is cast to the custom subclass on assignment, so a different view type under
      // this id throws ClassCastException instead of reaching the break.
      OnlyVerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarRedBinding binding_toolbar = ToolbarRedBinding.bind(toolbar);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentHomeNewBinding((FrameLayout) rootView, mHomeRV, swipeRefreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
