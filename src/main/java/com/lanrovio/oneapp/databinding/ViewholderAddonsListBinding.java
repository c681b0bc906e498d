/*
 * Binds the viewholder_addons_list layout, a LinearLayout root holding a RecyclerView and a text
 * view, to typed final fields. Both inflate overloads pass the inflated root to bind. bind finds
 * mAddOnsRV and then textView_add_ons, and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

public final class ViewholderAddonsListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
     */
    public final RecyclerView mAddOnsRV;

    public final CustomTypefaceTextView textViewAddOns;

    private ViewholderAddonsListBinding(LinearLayout rootView, RecyclerView mAddOnsRV,
            CustomTypefaceTextView textViewAddOns) {
        this.rootView = rootView;
        this.mAddOnsRV = mAddOnsRV;
        this.textViewAddOns = textViewAddOns;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewholderAddonsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderAddonsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent shapes the root's layout params, but attaching is left to the next lines;
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.viewholder_addons_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewholderAddonsListBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks to the throw with id naming that view; mAddOnsRV is checked
        // first, so it is the one reported if both views are missing.
        missingId: {
            id = R.id.mAddOnsRV;
            RecyclerView mAddOnsRV = ViewBindings.findChildViewById(rootView, id);
            if (mAddOnsRV == null) {
                break missingId;
            }

            id = R.id.textView_add_ons;
            CustomTypefaceTextView textViewAddOns = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddOns == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after both views are found, so a root of another
            // type throws ClassCastException here.
            return new ViewholderAddonsListBinding((LinearLayout) rootView, mAddOnsRV, textViewAddOns);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the view by its full resource name, for example
        // com.lanrovio.oneapp:id/textView_add_ons.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
