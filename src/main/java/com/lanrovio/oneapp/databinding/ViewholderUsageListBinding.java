/*
 * Binds the viewholder_usage_list layout, a LinearLayout root containing a RecyclerView and a
 * usage CustomTypefaceTextView, to typed final fields. inflate builds the view tree from the
 * layout and passes it to bind. bind resolves both children or throws for the first one missing,
 * so every binding it returns has non-null fields.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderUsageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mUsageRV;

  @NonNull
  public final CustomTypefaceTextView textViewUsage;

  private ViewholderUsageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mUsageRV, @NonNull CustomTypefaceTextView textViewUsage) {
    this.rootView = rootView;
    this.mUsageRV = mUsageRV;
    this.textViewUsage = textViewUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUsageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUsageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params;
    // attaching, when requested, happens in the addView call that follows, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.viewholder_usage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUsageListBinding bind(@NonNull View rootView) {
    // The RecyclerView is looked up first. If it and textView_usage are both absent, the exception
    // names only mUsageRV, because the break skips the second lookup.
    int id;
    missingId: {
      id = R.id.mUsageRV;
      RecyclerView mUsageRV = ViewBindings.findChildViewById(rootView, id);
      if (mUsageRV == null) {
        break missingId;
      }

      id = R.id.textView_usage;
      CustomTypefaceTextView textViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewholderUsageListBinding((LinearLayout) rootView, mUsageRV, textViewUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
