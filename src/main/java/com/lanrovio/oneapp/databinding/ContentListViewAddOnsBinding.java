/*
 * Binds one add-on list row: a panel plus name, description and price labels, and top and bottom
 * spacer views. bind looks up all six required children in a fixed order and exits to one error
 * path at the first absent ID, so a built instance never has a null field. inflate creates the
 * tree without attaching, then delegates to bind.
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

/** Bindings for res/layout/content_list_view_add_ons.xml */
public final class ContentListViewAddOnsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout panelItem;

  @NonNull public final CustomTypefaceTextView textViewAddOnsDesc;

  @NonNull public final CustomTypefaceTextView textViewAddOnsName;

  @NonNull public final CustomTypefaceTextView textViewAddOnsPrice;

  /**
   * Typed as plain View, so any view class with this ID is accepted and callers get only View
   * methods on it.
   */
  @NonNull public final View viewSpacingBottom;

  @NonNull public final View viewSpacingTop;

  private ContentListViewAddOnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelItem, @NonNull CustomTypefaceTextView textViewAddOnsDesc,
      @NonNull CustomTypefaceTextView textViewAddOnsName,
      @NonNull CustomTypefaceTextView textViewAddOnsPrice, @NonNull View viewSpacingBottom,
      @NonNull View viewSpacingTop) {
    this.rootView = rootView;
    this.panelItem = panelItem;
    this.textViewAddOnsDesc = textViewAddOnsDesc;
    this.textViewAddOnsName = textViewAddOnsName;
    this.textViewAddOnsPrice = textViewAddOnsPrice;
    this.viewSpacingBottom = viewSpacingBottom;
    this.viewSpacingTop = viewSpacingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are dropped because the inflater has
    // nothing to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which the
    // LinearLayout cast in bind needs; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_list_view_add_ons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewAddOnsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing child; a row
    // lacking only the price label reports textView_add_ons_price after three earlier lookups
    // succeed.
    missingId: {
      id = R.id.panel_item;
      LinearLayout panelItem = ViewBindings.findChildViewById(rootView, id);
      if (panelItem == null) {
        break missingId;
      }

      id = R.id.textView_add_ons_desc;
      CustomTypefaceTextView textViewAddOnsDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsDesc == null) {
        break missingId;
      }

      id = R.id.textView_add_ons_name;
      CustomTypefaceTextView textViewAddOnsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsName == null) {
        break missingId;
      }

      id = R.id.textView_add_ons_price;
      CustomTypefaceTextView textViewAddOnsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOnsPrice == null) {
        break missingId;
      }

      id = R.id.view_spacing_bottom;
      // The root itself is not matched here; the spacer must sit somewhere beneath it.
      View viewSpacingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingBottom == null) {
        break missingId;
      }

      id = R.id.view_spacing_top;
      View viewSpacingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacingTop == null) {
        break missingId;
      }

      return new ContentListViewAddOnsBinding((LinearLayout) rootView, panelItem,
          textViewAddOnsDesc, textViewAddOnsName, textViewAddOnsPrice, viewSpacingBottom,
          viewSpacingTop);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
