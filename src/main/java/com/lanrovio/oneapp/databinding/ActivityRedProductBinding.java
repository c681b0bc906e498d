/*
 * Holds typed references to the views of the activity_red_product layout, so a screen can reach
 * its button, checkbox, list and text views without doing its own lookups. Both inflate methods
 * end in bind, and bind can also take a root that was inflated elsewhere. bind checks each
 * required child in a fixed order and wraps the three included sub-layouts in their own binding
 * objects. Only then does it build the instance, so a returned binding never has a null field, and
 * a missing view throws instead.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

public final class ActivityRedProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so the layout's outer element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonAction;

  @NonNull
  public final CheckBox checkBoxTnc;

  @NonNull
  public final ExpandableHeightListView expandableHeightListViewRedProducts;

  @NonNull
  public final LinearLayout panelContent;

  /**
   * Stored as the included loading layout's binding rather than a bare View, so that layout's own
   * children are reached through it. The same holds for panelErrorEmptyMessage and toolbar.
   */
  @NonNull
  public final ContentDataLoadingDarkBinding panelDataLoading;

  @NonNull
  public final ContentErrorEmptyBinding panelErrorEmptyMessage;

  @NonNull
  public final CustomTypefaceTextView textViewProductDesc;

  @NonNull
  public final CustomTypefaceTextView textViewProductNote;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ActivityRedProductBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonAction, @NonNull CheckBox checkBoxTnc,
      @NonNull ExpandableHeightListView expandableHeightListViewRedProducts,
      @NonNull LinearLayout panelContent, @NonNull ContentDataLoadingDarkBinding panelDataLoading,
      @NonNull ContentErrorEmptyBinding panelErrorEmptyMessage,
      @NonNull CustomTypefaceTextView textViewProductDesc,
      @NonNull CustomTypefaceTextView textViewProductNote, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.checkBoxTnc = checkBoxTnc;
    this.expandableHeightListViewRedProducts = expandableHeightListViewRedProducts;
    this.panelContent = panelContent;
    this.panelDataLoading = panelDataLoading;
    this.panelErrorEmptyMessage = panelErrorEmptyMessage;
    this.textViewProductDesc = textViewProductDesc;
    this.textViewProductNote = textViewProductNote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate would otherwise return the parent rather
    // than this layout's root; parent still supplies the layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_red_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedProductBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that was not found.
    int id;
    missingId: {
      // A null lookup breaks out at the first missing view, and later views are not checked. If
      // button_action is found but checkBox_tnc is not, id is left as R.id.checkBox_tnc and the
      // exception names that ID.
      id = R.id.button_action;
      CenturyGothicBoldButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.checkBox_tnc;
      CheckBox checkBoxTnc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTnc == null) {
        break missingId;
      }

      id = R.id.expandableHeightListView_red_products;
      ExpandableHeightListView expandableHeightListViewRedProducts = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeightListViewRedProducts == null) {
        break missingId;
      }

      id = R.id.panel_content;
      LinearLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panel_data_loading;
      View panelDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (panelDataLoading == null) {
        break missingId;
      }
      // Bound only after the null check above, so the included binding is never given a missing
      // container.
      ContentDataLoadingDarkBinding binding_panelDataLoading = ContentDataLoadingDarkBinding.bind(panelDataLoading);

      id = R.id.panel_error_empty_message;
      View panelErrorEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelErrorEmptyMessage == null) {
        break missingId;
      }
      ContentErrorEmptyBinding binding_panelErrorEmptyMessage = ContentErrorEmptyBinding.bind(panelErrorEmptyMessage);

      id = R.id.textView_product_desc;
      CustomTypefaceTextView textViewProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDesc == null) {
        break missingId;
      }

      id = R.id.textView_product_note;
      CustomTypefaceTextView textViewProductNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityRedProductBinding((LinearLayout) rootView, buttonAction, checkBoxTnc,
          expandableHeightListViewRedProducts, panelContent, binding_panelDataLoading,
          binding_panelErrorEmptyMessage, textViewProductDesc, textViewProductNote,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
