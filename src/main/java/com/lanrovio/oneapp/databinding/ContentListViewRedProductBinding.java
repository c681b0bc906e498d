/*
 * Binds a product row with two CardViews, one for the subscribed state and one for the
 * non-subscribed state, and five text views for the item name, description, price, note and a
 * subscribed message. Both inflate overloads create the tree and delegate to bind, which resolves
 * all seven children in a fixed order and fails on the first missing one. Both cards are required,
 * so each binding holds references to both at once, whichever one the caller shows.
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
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ContentListViewRedProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both CardView fields are always set; choosing which card is visible is left to the code that
   * uses the binding.
   */
  @NonNull
  public final CardView cardViewNonSubscribed;

  @NonNull
  public final CardView cardViewSubscribed;

  @NonNull
  public final CustomTypefaceTextView textViewItemDesc;

  @NonNull
  public final CustomTypefaceTextView textViewItemName;

  @NonNull
  public final CustomTypefaceTextView textViewItemNote;

  @NonNull
  public final CustomTypefaceTextView textViewItemPrice;

  @NonNull
  public final CustomTypefaceTextView textViewSubscribedMessage;

  private ContentListViewRedProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewNonSubscribed, @NonNull CardView cardViewSubscribed,
      @NonNull CustomTypefaceTextView textViewItemDesc,
      @NonNull CustomTypefaceTextView textViewItemName,
      @NonNull CustomTypefaceTextView textViewItemNote,
      @NonNull CustomTypefaceTextView textViewItemPrice,
      @NonNull CustomTypefaceTextView textViewSubscribedMessage) {
    this.rootView = rootView;
    this.cardViewNonSubscribed = cardViewNonSubscribed;
    this.cardViewSubscribed = cardViewSubscribed;
    this.textViewItemDesc = textViewItemDesc;
    this.textViewItemName = textViewItemName;
    this.textViewItemNote = textViewItemNote;
    this.textViewItemPrice = textViewItemPrice;
    this.textViewSubscribedMessage = textViewSubscribedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListViewRedProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row whose layout params do not come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListViewRedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.content_list_view_red_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListViewRedProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // The cards are checked before the text views, so a layout missing cardView_non_subscribed and
    // textView_item_price reports only cardView_non_subscribed.
    missingId: {
      id = R.id.cardView_non_subscribed;
      // The result is assigned as a CardView, so a view with this ID of another class throws a
      // ClassCastException rather than breaking out.
      CardView cardViewNonSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNonSubscribed == null) {
        break missingId;
      }

      id = R.id.cardView_subscribed;
      CardView cardViewSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscribed == null) {
        break missingId;
      }

      id = R.id.textView_item_desc;
      CustomTypefaceTextView textViewItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDesc == null) {
        break missingId;
      }

      id = R.id.textView_item_name;
      CustomTypefaceTextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textView_item_note;
      CustomTypefaceTextView textViewItemNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemNote == null) {
        break missingId;
      }

      id = R.id.textView_item_price;
      CustomTypefaceTextView textViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPrice == null) {
        break missingId;
      }

      // The last of the seven lookups; reaching it means the six before it all succeeded.
      id = R.id.textView_subscribed_message;
      CustomTypefaceTextView textViewSubscribedMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribedMessage == null) {
        break missingId;
      }

      // Only here do all seven children exist; a root that is not a LinearLayout throws a
      // ClassCastException.
      return new ContentListViewRedProductBinding((LinearLayout) rootView, cardViewNonSubscribed,
          cardViewSubscribed, textViewItemDesc, textViewItemName, textViewItemNote, textViewItemPrice,
          textViewSubscribedMessage);
    }
    // id keeps the ID of the failed lookup because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
