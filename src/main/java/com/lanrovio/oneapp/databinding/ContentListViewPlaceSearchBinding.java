/*
 * Binds the place-search row: both inflate overloads build the view tree and pass it to bind,
 * which finds the single place-name text view and wraps it together with the root LinearLayout.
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

public final class ContentListViewPlaceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTypefaceTextView textViewPlaceName;

  private ContentListViewPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTypefaceTextView textViewPlaceName) {
    this.rootView = rootView;
    this.textViewPlaceName = textViewPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so an attach that is asked for goes through addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.content_list_view_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewPlaceSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // With only one required child, the block either returns at once or breaks with
    // textView_place_name as the missing ID.
    missingId: {
      id = R.id.textView_place_name;
      CustomTypefaceTextView textViewPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceName == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with a ClassCastException.
      return new ContentListViewPlaceSearchBinding((LinearLayout) rootView, textViewPlaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the raw integer, so the missing view is
    // easy to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
