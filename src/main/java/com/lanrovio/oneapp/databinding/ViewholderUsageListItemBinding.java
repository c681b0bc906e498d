/*
 * Binds the viewholder_usage_list_item layout, whose CardView root holds a balance panel, a usage
 * ProgressBar and six CustomTypefaceTextViews, to typed final fields. Both inflate overloads
 * delegate to bind. bind resolves the eight children in a fixed order, then casts the root and
 * hands everything to the private constructor. If any ID is absent, no binding is built and a
 * NullPointerException names the first missing ID.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderUsageListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout panelBalance;

  @NonNull
  public final ProgressBar progressBarUsage;

  @NonNull
  public final CustomTypefaceTextView textViewBalanceLabel;

  @NonNull
  public final CustomTypefaceTextView textViewBalanceValue;

  @NonNull
  public final CustomTypefaceTextView textViewServicesDesc;

  @NonNull
  public final CustomTypefaceTextView textViewServicesName;

  /**
   * Field names come from the view IDs with underscores dropped and camel-cased, so
   * textView_services_used_left_2 becomes textViewServicesUsedLeft2. Renaming an ID in the layout
   * renames the matching field here.
   */
  @NonNull
  public final CustomTypefaceTextView textViewServicesUsedLeft;

  @NonNull
  public final CustomTypefaceTextView textViewServicesUsedLeft2;

  private ViewholderUsageListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout panelBalance, @NonNull ProgressBar progressBarUsage,
      @NonNull CustomTypefaceTextView textViewBalanceLabel,
      @NonNull CustomTypefaceTextView textViewBalanceValue,
      @NonNull CustomTypefaceTextView textViewServicesDesc,
      @NonNull CustomTypefaceTextView textViewServicesName,
      @NonNull CustomTypefaceTextView textViewServicesUsedLeft,
      @NonNull CustomTypefaceTextView textViewServicesUsedLeft2) {
    this.rootView = rootView;
    this.panelBalance = panelBalance;
    this.progressBarUsage = progressBarUsage;
    this.textViewBalanceLabel = textViewBalanceLabel;
    this.textViewBalanceValue = textViewBalanceValue;
    this.textViewServicesDesc = textViewServicesDesc;
    this.textViewServicesName = textViewServicesName;
    this.textViewServicesUsedLeft = textViewServicesUsedLeft;
    this.textViewServicesUsedLeft2 = textViewServicesUsedLeft2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderUsageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderUsageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it takes the parent's layout params. addView
    // attaches it only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_usage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderUsageListItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the failing view. For
    // example, if the first seven views exist but textView_services_used_left_2 does not, the
    // message names that eighth ID.
    int id;
    missingId: {
      id = R.id.panel_balance;
      LinearLayout panelBalance = ViewBindings.findChildViewById(rootView, id);
      if (panelBalance == null) {
        break missingId;
      }

      id = R.id.progressBar_usage;
      ProgressBar progressBarUsage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsage == null) {
        break missingId;
      }

      id = R.id.textView_balance_label;
      CustomTypefaceTextView textViewBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceLabel == null) {
        break missingId;
      }

      id = R.id.textView_balance_value;
      CustomTypefaceTextView textViewBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceValue == null) {
        break missingId;
      }

      id = R.id.textView_services_desc;
      CustomTypefaceTextView textViewServicesDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesDesc == null) {
        break missingId;
      }

      id = R.id.textView_services_name;
      CustomTypefaceTextView textViewServicesName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesName == null) {
        break missingId;
      }

      id = R.id.textView_services_used_left;
      CustomTypefaceTextView textViewServicesUsedLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesUsedLeft == null) {
        break missingId;
      }

      id = R.id.textView_services_used_left_2;
      CustomTypefaceTextView textViewServicesUsedLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesUsedLeft2 == null) {
        break missingId;
      }

      // The root is not searched for its own ID; it is only cast, so a layout whose top element is
      // not a CardView throws ClassCastException once every lookup has passed.
      return new ViewholderUsageListItemBinding((CardView) rootView, panelBalance, progressBarUsage,
          textViewBalanceLabel, textViewBalanceValue, textViewServicesDesc, textViewServicesName,
          textViewServicesUsedLeft, textViewServicesUsedLeft2);
    }
    // getResourceName turns the int ID into its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
