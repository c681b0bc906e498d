/*
 * Binds the viewholder_billing_fragment_bill_info layout to seven typed views: a card and six text
 * views for amount, due date, currency, pay button, data plan and plan name. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks each ID up in the order of
 * the fields and throws a NullPointerException naming the first one missing. A binding is built
 * only when every view is found, and the root must be a RelativeLayout.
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

/**
 * Immutable once built; each inflation of the layout needs its own instance, since the fields
 * refer to the views of one tree only.
 */
public final class ViewholderBillingFragmentBillInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * A CardView found under the RelativeLayout root; it is a child view, not the root itself.
     */
    public final CardView cardViewBillInfo;

    public final CustomTypefaceTextView textViewBillAmount;

    public final CustomTypefaceTextView textViewBillDueDate;

    public final CustomTypefaceTextView textViewBillingCurrency;

    /**
     * Held as a text view, although the name suggests a button; it is typed as
     * CustomTypefaceTextView, so only that class's methods are available without a cast.
     */
    public final CustomTypefaceTextView textViewButtonPay;

    public final CustomTypefaceTextView textViewDataPlan;

    public final CustomTypefaceTextView textViewPlanName;

    /**
     * Private, so instances come only from bind, after every argument has been found and checked
     * for null.
     */
    private ViewholderBillingFragmentBillInfoBinding(RelativeLayout rootView,
            CardView cardViewBillInfo, CustomTypefaceTextView textViewBillAmount,
            CustomTypefaceTextView textViewBillDueDate,
            CustomTypefaceTextView textViewBillingCurrency, CustomTypefaceTextView textViewButtonPay,
            CustomTypefaceTextView textViewDataPlan, CustomTypefaceTextView textViewPlanName) {
        this.rootView = rootView;
        this.cardViewBillInfo = cardViewBillInfo;
        this.textViewBillAmount = textViewBillAmount;
        this.textViewBillDueDate = textViewBillDueDate;
        this.textViewBillingCurrency = textViewBillingCurrency;
        this.textViewButtonPay = textViewButtonPay;
        this.textViewDataPlan = textViewDataPlan;
        this.textViewPlanName = textViewPlanName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so this overload never calls addView and cannot fail on a null
     * parent.
     */
    public static ViewholderBillingFragmentBillInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to shape the root's layout params; with
     * attachToParent true, parent must not be null because addView is called on it.
     */
    public static ViewholderBillingFragmentBillInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_billing_fragment_bill_info, parent, false);
        if (attachToParent) {
            // Attaching precedes bind, so if a lookup fails, the root stays added to parent when
            // the exception leaves this method.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewholderBillingFragmentBillInfoBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven lookups run in field order, and each failure breaks to the throw with id set to
        // the ID that failed. If textView_bill_due_date and textView_plan_name were both missing,
        // only textView_bill_due_date would be reported.
        missingId: {
            id = R.id.cardView_bill_info;
            // findChildViewById returns null when no view under rootView has the ID; a view of
            // another class with this ID throws ClassCastException at this assignment instead.
            CardView cardViewBillInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBillInfo == null) {
                break missingId;
            }

            id = R.id.textView_bill_amount;
            CustomTypefaceTextView textViewBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewBillAmount == null) {
                break missingId;
            }

            id = R.id.textView_bill_due_date;
            CustomTypefaceTextView textViewBillDueDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewBillDueDate == null) {
                break missingId;
            }

            id = R.id.textView_billing_currency;
            CustomTypefaceTextView textViewBillingCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textViewBillingCurrency == null) {
                break missingId;
            }

            id = R.id.textView_button_pay;
            CustomTypefaceTextView textViewButtonPay = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonPay == null) {
                break missingId;
            }

            id = R.id.textView_data_plan;
            CustomTypefaceTextView textViewDataPlan = ViewBindings.findChildViewById(rootView, id);
            if (textViewDataPlan == null) {
                break missingId;
            }

            id = R.id.textView_plan_name;
            CustomTypefaceTextView textViewPlanName = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlanName == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; a root that is not a RelativeLayout
            // then throws ClassCastException rather than the missing-view exception.
            return new ViewholderBillingFragmentBillInfoBinding((RelativeLayout) rootView,
                    cardViewBillInfo, textViewBillAmount, textViewBillDueDate, textViewBillingCurrency,
                    textViewButtonPay, textViewDataPlan, textViewPlanName);
        }
        // getResourceName yields the full "package:type/entry" form, for example
        // "com.lanrovio.oneapp:id/textView_bill_amount", so the message identifies the view without
        // a lookup table.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate need no try block, and no partly filled
        // binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
