/*
 * Binds the viewholder_voucher_item layout, a RelativeLayout root with five layout panels and
 * eight CustomTypefaceTextViews, to typed final fields. Both inflate paths end in bind, which
 * resolves all thirteen children in a fixed order before the private constructor runs. The first
 * absent ID aborts the build with a NullPointerException that names it, so a returned binding
 * never holds a null view.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderVoucherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ID is button_redeem, but the view is a LinearLayout, not a Button; a click handler goes on
   * the layout itself.
   */
  @NonNull
  public final LinearLayout buttonRedeem;

  @NonNull
  public final RelativeLayout panelCopy;

  @NonNull
  public final RelativeLayout panelLogo;

  /**
   * panel_root is a child LinearLayout found by ID and is a separate view from rootView, the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final LinearLayout panelVoucherCode;

  @NonNull
  public final CustomTypefaceTextView textViewAction;

  @NonNull
  public final CustomTypefaceTextView textViewCode;

  @NonNull
  public final CustomTypefaceTextView textViewExpires;

  @NonNull
  public final CustomTypefaceTextView textViewName;

  @NonNull
  public final CustomTypefaceTextView textViewPastVoucherCode;

  @NonNull
  public final CustomTypefaceTextView textViewRedeemedDate;

  @NonNull
  public final CustomTypefaceTextView textViewValid;

  @NonNull
  public final CustomTypefaceTextView textViewValue;

  private ViewholderVoucherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonRedeem, @NonNull RelativeLayout panelCopy,
      @NonNull RelativeLayout panelLogo, @NonNull LinearLayout panelRoot,
      @NonNull LinearLayout panelVoucherCode, @NonNull CustomTypefaceTextView textViewAction,
      @NonNull CustomTypefaceTextView textViewCode, @NonNull CustomTypefaceTextView textViewExpires,
      @NonNull CustomTypefaceTextView textViewName,
      @NonNull CustomTypefaceTextView textViewPastVoucherCode,
      @NonNull CustomTypefaceTextView textViewRedeemedDate,
      @NonNull CustomTypefaceTextView textViewValid, @NonNull CustomTypefaceTextView textViewValue) {
    this.rootView = rootView;
    this.buttonRedeem = buttonRedeem;
    this.panelCopy = panelCopy;
    this.panelLogo = panelLogo;
    this.panelRoot = panelRoot;
    this.panelVoucherCode = panelVoucherCode;
    this.textViewAction = textViewAction;
    this.textViewCode = textViewCode;
    this.textViewExpires = textViewExpires;
    this.textViewName = textViewName;
    this.textViewPastVoucherCode = textViewPastVoucherCode;
    this.textViewRedeemedDate = textViewRedeemedDate;
    this.textViewValid = textViewValid;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is left to the
    // conditional addView below. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.viewholder_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVoucherItemBinding bind(@NonNull View rootView) {
    // Each lookup covers every view below rootView, so the nesting of panels inside one another
    // does not change the result. Only the first gap is reported: if every view but textView_value
    // exists, twelve lookups pass and the message names textView_value. If textView_action is also
    // missing, the message names textView_action instead, because it is checked first.
    int id;
    missingId: {
      id = R.id.button_redeem;
      LinearLayout buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.panel_copy;
      RelativeLayout panelCopy = ViewBindings.findChildViewById(rootView, id);
      if (panelCopy == null) {
        break missingId;
      }

      id = R.id.panel_logo;
      RelativeLayout panelLogo = ViewBindings.findChildViewById(rootView, id);
      if (panelLogo == null) {
        break missingId;
      }

      id = R.id.panel_root;
      LinearLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.panel_voucher_code;
      LinearLayout panelVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (panelVoucherCode == null) {
        break missingId;
      }

      id = R.id.textView_action;
      CustomTypefaceTextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textView_code;
      CustomTypefaceTextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textView_expires;
      CustomTypefaceTextView textViewExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpires == null) {
        break missingId;
      }

      id = R.id.textView_name;
      CustomTypefaceTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_past_voucher_code;
      CustomTypefaceTextView textViewPastVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPastVoucherCode == null) {
        break missingId;
      }

      // The mixed-case ID textView_redeemedDate still maps to textViewRedeemedDate, because
      // underscores are dropped and the letter after each one is capitalized.
      id = R.id.textView_redeemedDate;
      CustomTypefaceTextView textViewRedeemedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedeemedDate == null) {
        break missingId;
      }

      id = R.id.textView_valid;
      CustomTypefaceTextView textViewValid = ViewBindings.findChildViewById(rootView, id);
      if (textViewValid == null) {
        break missingId;
      }

      id = R.id.textView_value;
      CustomTypefaceTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other top-level type throws ClassCastException
      // after all thirteen lookups succeed.
      return new ViewholderVoucherItemBinding((RelativeLayout) rootView, buttonRedeem, panelCopy,
          panelLogo, panelRoot, panelVoucherCode, textViewAction, textViewCode, textViewExpires,
          textViewName, textViewPastVoucherCode, textViewRedeemedDate, textViewValid, textViewValue);
    }
    // getResourceName expands the int ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
