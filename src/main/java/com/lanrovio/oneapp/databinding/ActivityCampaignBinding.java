/*
 * Binds the activity_campaign layout: a redeem button, a CardView, three text views and a toolbar,
 * all found under a LinearLayout root. inflate creates the tree and hands it to bind. bind checks
 * each ID in turn and stores the views in final fields only if every one is present. If any is
 * absent, it throws a NullPointerException carrying that view's resource name. The toolbar is
 * wrapped in a ToolbarBinding, so its children are reached through the toolbar field.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CenturyGothicBoldButton;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ActivityCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenturyGothicBoldButton buttonRedeem;

  /**
   * A plain CardView, bound with its own type so callers can use it without a cast.
   */
  @NonNull
  public final CardView cardViewNonSubscribed;

  @NonNull
  public final CustomTypefaceTextView textViewDesc;

  @NonNull
  public final CustomTypefaceTextView textViewName;

  @NonNull
  public final CustomTypefaceTextView textViewPrice;

  /**
   * A nested binding built by ToolbarBinding.bind from the child with ID toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyGothicBoldButton buttonRedeem, @NonNull CardView cardViewNonSubscribed,
      @NonNull CustomTypefaceTextView textViewDesc, @NonNull CustomTypefaceTextView textViewName,
      @NonNull CustomTypefaceTextView textViewPrice, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonRedeem = buttonRedeem;
    this.cardViewNonSubscribed = cardViewNonSubscribed;
    this.textViewDesc = textViewDesc;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; because attachment is false, inflate
    // returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_campaign, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // On the first null lookup, control leaves this block with id holding that view's ID. For
    // example, if only textView_price is missing, the first four lookups succeed, id is
    // R.id.textView_price at the break, and the exception names it.
    missingId: {
      id = R.id.button_redeem;
      CenturyGothicBoldButton buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.cardView_non_subscribed;
      CardView cardViewNonSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNonSubscribed == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      CustomTypefaceTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_name;
      CustomTypefaceTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_price;
      CustomTypefaceTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is not stored itself; only the binding built from it is kept.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException once every view
      // has been found.
      return new ActivityCampaignBinding((LinearLayout) rootView, buttonRedeem,
          cardViewNonSubscribed, textViewDesc, textViewName, textViewPrice, binding_toolbar);
    }
    // Runs only after a failed lookup; it converts the ID into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
