/*
 * Binds a two-column row made of a key text view and a value text view inside a LinearLayout root.
 * The inflate overloads create the view tree and delegate to bind, which looks up both children
 * and throws as soon as one is missing, so a returned binding always has both text views set.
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

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewKey;

  @NonNull
  public final CustomTypefaceTextView textViewValue;

  private ContentListViewPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewKey,
      @NonNull CustomTypefaceTextView textViewValue) {
    this.rootView = rootView;
    this.textViewKey = textViewKey;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent and the row is not attached; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_list_view_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewPlanDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups run key first, then value; if both are absent the error names textView_key only.
    missingId: {
      id = R.id.textView_key;
      CustomTypefaceTextView textViewKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewKey == null) {
        break missingId;
      }

      // Reached only after textView_key has been found.
      id = R.id.textView_value;
      CustomTypefaceTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a LinearLayout throws a
      // ClassCastException here.
      return new ContentListViewPlanDetailsBinding((LinearLayout) rootView, textViewKey,
          textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message gives the resource name, for example package:id/textView_value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
