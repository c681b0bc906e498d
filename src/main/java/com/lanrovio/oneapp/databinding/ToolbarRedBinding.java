/*
 * Wraps the toolbar_red layout so that callers reach its twenty-two child views through typed
 * final fields rather than repeated view lookups. Both inflate overloads end in bind. bind looks
 * up every ID in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException that names it. Only bind calls the private constructor, so every field of a
 * returned binding refers to a view found under the same root. That root must be a RelativeLayout,
 * which getRoot hands back for adding to a screen.
 */
package com.lanrovio.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.widget.CustomTypefaceTextView;

/**
 * Holds one reference per view of a single inflated tree and never changes after construction, so
 * binding a different tree means calling bind or inflate again.
 */
public final class ToolbarRedBinding implements ViewBinding {
    /**
     * The root passed to bind, already cast to RelativeLayout; getRoot returns it unchanged.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once by the constructor, and none is null, because bind
     * throws before construction if any lookup fails.
     */
    public final CardView cardViewCreditInfo;

    public final ImageView imageViewPlan;

    public final ImageView imageViewToolbarLeftIcon;

    public final ImageView imageViewToolbarRightIcon;

    public final ImageView indicatorStatus;

    public final LinearLayout panelAddOn;

    public final RelativeLayout panelBottom;

    public final LinearLayout panelMiddle;

    public final LinearLayout panelMyPolicy;

    public final LinearLayout panelNewLine;

    public final LinearLayout panelRefer;

    public final LinearLayout panelTop;

    /**
     * Typed as the Material LinearProgressIndicator, so callers can use its progress methods
     * without a cast.
     */
    public final LinearProgressIndicator progressUsages;

    public final CustomTypefaceTextView textViewButtonAddOn;

    public final CustomTypefaceTextView textViewButtonMyPolicy;

    public final CustomTypefaceTextView textViewButtonNewLine;

    public final CustomTypefaceTextView textViewButtonRefer;

    public final CustomTypefaceTextView textViewToolbarGreet;

    public final CustomTypefaceTextView textViewToolbarMobileNumber;

    public final CustomTypefaceTextView textViewToolbarStatus;

    public final CustomTypefaceTextView textViewUsages;

    /**
     * Declared as a plain View, so only View methods such as visibility are available without a
     * cast.
     */
    public final View viewUnreadIndicator;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument; the parameters follow the same order as the lookups in bind.
     */
    private ToolbarRedBinding(RelativeLayout rootView, CardView cardViewCreditInfo,
            ImageView imageViewPlan, ImageView imageViewToolbarLeftIcon,
            ImageView imageViewToolbarRightIcon, ImageView indicatorStatus, LinearLayout panelAddOn,
            RelativeLayout panelBottom, LinearLayout panelMiddle, LinearLayout panelMyPolicy,
            LinearLayout panelNewLine, LinearLayout panelRefer, LinearLayout panelTop,
            LinearProgressIndicator progressUsages, CustomTypefaceTextView textViewButtonAddOn,
            CustomTypefaceTextView textViewButtonMyPolicy,
            CustomTypefaceTextView textViewButtonNewLine,
            CustomTypefaceTextView textViewButtonRefer, CustomTypefaceTextView textViewToolbarGreet,
            CustomTypefaceTextView textViewToolbarMobileNumber,
            CustomTypefaceTextView textViewToolbarStatus, CustomTypefaceTextView textViewUsages,
            View viewUnreadIndicator) {
        this.rootView = rootView;
        this.cardViewCreditInfo = cardViewCreditInfo;
        this.imageViewPlan = imageViewPlan;
        this.imageViewToolbarLeftIcon = imageViewToolbarLeftIcon;
        this.imageViewToolbarRightIcon = imageViewToolbarRightIcon;
        this.indicatorStatus = indicatorStatus;
        this.panelAddOn = panelAddOn;
        this.panelBottom = panelBottom;
        this.panelMiddle = panelMiddle;
        this.panelMyPolicy = panelMyPolicy;
        this.panelNewLine = panelNewLine;
        this.panelRefer = panelRefer;
        this.panelTop = panelTop;
        this.progressUsages = progressUsages;
        this.textViewButtonAddOn = textViewButtonAddOn;
        this.textViewButtonMyPolicy = textViewButtonMyPolicy;
        this.textViewButtonNewLine = textViewButtonNewLine;
        this.textViewButtonRefer = textViewButtonRefer;
        this.textViewToolbarGreet = textViewToolbarGreet;
        this.textViewToolbarMobileNumber = textViewToolbarMobileNumber;
        this.textViewToolbarStatus = textViewToolbarStatus;
        this.textViewUsages = textViewUsages;
        this.viewUnreadIndicator = viewUnreadIndicator;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers need
     * no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the caller must add getRoot to a view tree itself, and the root's layout
     * attributes are not turned into layout params by the inflater.
     */
    public static ToolbarRedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so that the parent can supply layout params for the root, but leaves
     * attaching to the lines below; when attachToParent is true, parent must not be null because
     * addView is called on it.
     */
    public static ToolbarRedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_red, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so a failed lookup leaves the root already added to
            // parent when the exception is thrown.
            parent.addView(root);
        }
        // Both inflate paths end here, so a freshly inflated layout is checked the same way as a
        // root supplied directly to bind.
        return bind(root);
    }

    /**
     * Builds the binding only if every required ID is found below rootView; it also accepts a root
     * that was inflated elsewhere from the same layout.
     */
    public static ToolbarRedBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return, and falls
        // through to the throw with id still set to the ID that was not found. If both panel_top
        // and textView_usages were missing, panel_top would be reported, because it is checked
        // first.
        missingId: {
            // Each step stores the ID in id before the lookup, so the throw always names the
            // lookup that failed rather than an earlier one.
            id = R.id.cardView_credit_info;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID; the result is cast to the declared variable type, so a view of another class
            // with this ID fails with ClassCastException rather than reaching the null check.
            CardView cardViewCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewCreditInfo == null) {
                break missingId;
            }

            id = R.id.imageView_plan;
            ImageView imageViewPlan = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlan == null) {
                break missingId;
            }

            id = R.id.imageView_toolbar_left_icon;
            ImageView imageViewToolbarLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewToolbarLeftIcon == null) {
                break missingId;
            }

            id = R.id.imageView_toolbar_right_icon;
            ImageView imageViewToolbarRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewToolbarRightIcon == null) {
                break missingId;
            }

            id = R.id.indicator_status;
            ImageView indicatorStatus = ViewBindings.findChildViewById(rootView, id);
            if (indicatorStatus == null) {
                break missingId;
            }

            id = R.id.panel_add_on;
            LinearLayout panelAddOn = ViewBindings.findChildViewById(rootView, id);
            if (panelAddOn == null) {
                break missingId;
            }

            id = R.id.panel_bottom;
            RelativeLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
            if (panelBottom == null) {
                break missingId;
            }

            id = R.id.panel_middle;
            LinearLayout panelMiddle = ViewBindings.findChildViewById(rootView, id);
            if (panelMiddle == null) {
                break missingId;
            }

            id = R.id.panel_my_policy;
            LinearLayout panelMyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (panelMyPolicy == null) {
                break missingId;
            }

            id = R.id.panel_new_line;
            LinearLayout panelNewLine = ViewBindings.findChildViewById(rootView, id);
            if (panelNewLine == null) {
                break missingId;
            }

            id = R.id.panel_refer;
            LinearLayout panelRefer = ViewBindings.findChildViewById(rootView, id);
            if (panelRefer == null) {
                break missingId;
            }

            id = R.id.panel_top;
            LinearLayout panelTop = ViewBindings.findChildViewById(rootView, id);
            if (panelTop == null) {
                break missingId;
            }

            id = R.id.progress_usages;
            LinearProgressIndicator progressUsages = ViewBindings.findChildViewById(rootView, id);
            if (progressUsages == null) {
                break missingId;
            }

            id = R.id.textView_button_add_on;
            CustomTypefaceTextView textViewButtonAddOn = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonAddOn == null) {
                break missingId;
            }

            id = R.id.textView_button_my_policy;
            CustomTypefaceTextView textViewButtonMyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonMyPolicy == null) {
                break missingId;
            }

            id = R.id.textView_button_new_line;
            CustomTypefaceTextView textViewButtonNewLine = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonNewLine == null) {
                break missingId;
            }

            id = R.id.textView_button_refer;
            CustomTypefaceTextView textViewButtonRefer = ViewBindings.findChildViewById(rootView, id);
            if (textViewButtonRefer == null) {
                break missingId;
            }

            id = R.id.textView_toolbar_greet;
            CustomTypefaceTextView textViewToolbarGreet = ViewBindings.findChildViewById(rootView, id);
            if (textViewToolbarGreet == null) {
                break missingId;
            }

            id = R.id.textView_toolbar_mobile_number;
            CustomTypefaceTextView textViewToolbarMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewToolbarMobileNumber == null) {
                break missingId;
            }

            id = R.id.textView_toolbar_status;
            CustomTypefaceTextView textViewToolbarStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewToolbarStatus == null) {
                break missingId;
            }

            id = R.id.textView_usages;
            CustomTypefaceTextView textViewUsages = ViewBindings.findChildViewById(rootView, id);
            if (textViewUsages == null) {
                break missingId;
            }

            // The last lookup; control reaches the constructor call only when this one also
            // succeeds.
            id = R.id.view_unread_indicator;
            View viewUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewUnreadIndicator == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. It runs only after every
            // lookup has succeeded, so a root of another type throws ClassCastException here
            // rather than the missing-view exception.
            return new ToolbarRedBinding((RelativeLayout) rootView, cardViewCreditInfo, imageViewPlan,
                    imageViewToolbarLeftIcon, imageViewToolbarRightIcon, indicatorStatus, panelAddOn,
                    panelBottom, panelMiddle, panelMyPolicy, panelNewLine, panelRefer, panelTop,
                    progressUsages, textViewButtonAddOn, textViewButtonMyPolicy, textViewButtonNewLine,
                    textViewButtonRefer, textViewToolbarGreet, textViewToolbarMobileNumber,
                    textViewToolbarStatus, textViewUsages, viewUnreadIndicator);
        }
        // getResourceName gives the full name, for example "com.lanrovio.oneapp:id/panel_top". The
        // message then reads "Missing required view with ID: com.lanrovio.oneapp:id/panel_top".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no try block; the first
        // missing view ends the whole binding and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
