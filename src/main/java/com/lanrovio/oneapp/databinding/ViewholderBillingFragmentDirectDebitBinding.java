/*
 * Binds the viewholder_billing_fragment_direct_debit layout, a RelativeLayout root with a card and
 * its title text, to two final fields. Both inflate overloads pass the inflated root to bind. bind
 * finds cardView_manage_cards and then textView_manage_card_title, and throws a
 * NullPointerException naming the first it cannot find.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderBillingFragmentDirectDebitBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * A child card of the root; like the title field, it is never null in a returned binding,
     * since bind throws before construction if either lookup fails.
     */
    public final CardView cardViewManageCards;

    public final CustomTypefaceTextView textViewManageCardTitle;

    private ViewholderBillingFragmentDirectDebitBinding(RelativeLayout rootView,
            CardView cardViewManageCards, CustomTypefaceTextView textViewManageCardTitle) {
        this.rootView = rootView;
        this.cardViewManageCards = cardViewManageCards;
        this.textViewManageCardTitle = textViewManageCardTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewholderBillingFragmentDirectDebitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by the inflater only for the root's layout params; addView is called
     * separately, so parent must not be null when attachToParent is true.
     */
    public static ViewholderBillingFragmentDirectDebitBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_billing_fragment_direct_debit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewholderBillingFragmentDirectDebitBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a break, id still holds the ID that was not found, which the exception names, for
        // example "com.lanrovio.oneapp:id/cardView_manage_cards".
        missingId: {
            id = R.id.cardView_manage_cards;
            // findChildViewById searches under rootView and returns null if nothing has the ID; a
            // view of another type with this ID throws ClassCastException at this assignment.
            CardView cardViewManageCards = ViewBindings.findChildViewById(rootView, id);
            if (cardViewManageCards == null) {
                break missingId;
            }

            id = R.id.textView_manage_card_title;
            CustomTypefaceTextView textViewManageCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewManageCardTitle == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ViewholderBillingFragmentDirectDebitBinding((RelativeLayout) rootView,
                    cardViewManageCards, textViewManageCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no try block; the first missing view stops the binding and
        // nothing is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
