/*
 * Binds the viewholder_addons_list_item layout, a CardView root with three text views, to final
 * fields for one add-on row. inflate passes the inflated root to bind, which looks up the action,
 * name and status views in that order. It throws a NullPointerException naming the first ID it
 * does not find. Only after all three are found is the constructor called, so no field of a
 * returned binding is null.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderAddonsListItemBinding implements ViewBinding {
    private final CardView rootView;

    public final CustomTypefaceTextView textViewAddOnsAction;

    public final CustomTypefaceTextView textViewAddOnsName;

    public final CustomTypefaceTextView textViewAddOnsStatus;

    private ViewholderAddonsListItemBinding(CardView rootView,
            CustomTypefaceTextView textViewAddOnsAction, CustomTypefaceTextView textViewAddOnsName,
            CustomTypefaceTextView textViewAddOnsStatus) {
        this.rootView = rootView;
        this.textViewAddOnsAction = textViewAddOnsAction;
        this.textViewAddOnsName = textViewAddOnsName;
        this.textViewAddOnsStatus = textViewAddOnsStatus;
    }

    /**
     * Returns the root typed as CardView, so callers can set card properties without a cast.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the caller attaches getRoot itself, and the inflater drops the root's layout
     * attributes instead of turning them into layout params.
     */
    public static ViewholderAddonsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderAddonsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout params for the CardView root; attaching is decided
        // separately below.
        View root = inflater.inflate(R.layout.viewholder_addons_list_item, parent, false);
        // addView is called on parent here, so parent must not be null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewholderAddonsListItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup jumps past the return to the throw, with id holding that view's ID; if
        // the action and status views were both missing, the action view would be named, since it
        // is checked first.
        missingId: {
            id = R.id.textView_add_ons_action;
            CustomTypefaceTextView textViewAddOnsAction = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddOnsAction == null) {
                break missingId;
            }

            id = R.id.textView_add_ons_name;
            CustomTypefaceTextView textViewAddOnsName = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddOnsName == null) {
                break missingId;
            }

            id = R.id.textView_add_ons_status;
            CustomTypefaceTextView textViewAddOnsStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddOnsStatus == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed; a root that is not a CardView
            // throws ClassCastException here.
            return new ViewholderAddonsListItemBinding((CardView) rootView, textViewAddOnsAction,
                    textViewAddOnsName, textViewAddOnsStatus);
        }
        // Names the first missing ID in full, for example
        // "com.lanrovio.oneapp:id/textView_add_ons_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so no caller is forced to catch it, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
