/*
 * Binds a distance header layout: a search button, a seek bar and four text views, all below a
 * LinearLayout root. inflate creates the tree from the layout resource and passes it to bind; bind
 * finds the six children by id in the same order as the fields and builds the binding only when
 * all are present. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException, so the ids after it are not checked.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class HeaderListViewStoreLocatorDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's custom button widget, so the view carrying this id in the layout must be of
   * that class.
   */
  @NonNull
  public final CenturyGothicBoldButton buttonSearchNearby;

  @NonNull
  public final SeekBar seekBarDistance;

  @NonNull
  public final CustomTypefaceTextView textViewDistance;

  @NonNull
  public final CustomTypefaceTextView textViewDistanceCurrentLocation;

  @NonNull
  public final CustomTypefaceTextView textViewDistanceDistance;

  @NonNull
  public final CustomTypefaceTextView textViewLocation;

  private HeaderListViewStoreLocatorDistanceBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonSearchNearby, @NonNull SeekBar seekBarDistance,
      @NonNull CustomTypefaceTextView textViewDistance,
      @NonNull CustomTypefaceTextView textViewDistanceCurrentLocation,
      @NonNull CustomTypefaceTextView textViewDistanceDistance,
      @NonNull CustomTypefaceTextView textViewLocation) {
    this.rootView = rootView;
    this.buttonSearchNearby = buttonSearchNearby;
    this.seekBarDistance = seekBarDistance;
    this.textViewDistance = textViewDistance;
    this.textViewDistanceCurrentLocation = textViewDistanceCurrentLocation;
    this.textViewDistanceDistance = textViewDistanceDistance;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListViewStoreLocatorDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListViewStoreLocatorDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is attached afterwards and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.header_list_view_store_locator_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListViewStoreLocatorDistanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.button_search_nearby;
      // The generic lookup result is cast to the declared local type, so a view with this id of
      // another class fails with ClassCastException rather than yielding null.
      CenturyGothicBoldButton buttonSearchNearby = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchNearby == null) {
        break missingId;
      }

      id = R.id.seekBar_distance;
      SeekBar seekBarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDistance == null) {
        break missingId;
      }

      id = R.id.textView_distance;
      CustomTypefaceTextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textView_distance_current_location;
      CustomTypefaceTextView textViewDistanceCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceCurrentLocation == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and this one returns null, id stays
      // R.id.textView_distance_distance, the exception message names it, and textView_location is
      // not looked up.
      id = R.id.textView_distance_distance;
      CustomTypefaceTextView textViewDistanceDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceDistance == null) {
        break missingId;
      }

      id = R.id.textView_location;
      CustomTypefaceTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; four arguments share the
      // same type, so a swap would compile and silently bind the wrong views.
      return new HeaderListViewStoreLocatorDistanceBinding((LinearLayout) rootView,
          buttonSearchNearby, seekBarDistance, textViewDistance, textViewDistanceCurrentLocation,
          textViewDistanceDistance, textViewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
