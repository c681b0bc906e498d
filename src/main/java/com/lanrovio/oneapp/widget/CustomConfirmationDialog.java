/*
 * Builds several kinds of modal dialog from one class, each constructor choosing a layout: a
 * banner pager, a two- or three-button confirmation, a confirmation with an item list, a language
 * list, and a transparent base filled by withCustomerCare. Constructors request no title bar, set
 * the cancel policy, inflate and bind their layout, then size the window to the screen width minus
 * two margins. Button listeners are kept in fields and run after the dialog is dismissed. The
 * banner pager shares the timer field with dismiss(), which cancels it, and show() casts the
 * context to Activity.
 */
package com.lanrovio.oneapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_language.LanguageAdapter;
import com.lanrovio.oneapp.activity_language.LanguageAdapterListener;
import com.lanrovio.oneapp.activity_redcard.RedCardActivity;
import com.lanrovio.oneapp.activity_rewards.RewardDetailsActivity;
import com.lanrovio.oneapp.adapter.CustomPagerAdapter;
import com.lanrovio.oneapp.adapter.PaymentDetailsExpandableHeightListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Banner;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.kotlin.Language;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CustomConfirmationDialog extends Dialog {

    /**
     * Used for inflation helpers, sizing and show(); show() casts it to Activity and the banner
     * explore button casts it to BaseActivity, so a context of another type throws
     * ClassCastException on those paths.
     */
    private Context context;

    /**
     * Listener for the positive button
     */
    private OnButtonClickListener positiveButtonClickListener;

    /**
     * Listener for the negative button
     */
    private OnButtonClickListener negativeButtonClickListener;

    /**
     * Listener for the middle button
     */
    private OnButtonClickListener middleButtonClickListener;

    /**
     * Timer used by banner view pager
     */
    private Timer timer;

    /**
     * Featured dialog showing a pager of banners
     * @param context
     * @param bannerList
     */
    public CustomConfirmationDialog(Context context, List<Banner> bannerList) {
        super(context);

        this.context = context;

        // Starts as an unscheduled Timer; the first onPageScrolled call cancels it and schedules
        // the real auto-advance, and dismiss() cancels whichever timer is current.
        timer = new Timer();

        // Must come before setContentView in setupFeaturedDialog, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside taps do not close this dialog, so it ends only through its
        // explore or skip buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupFeaturedDialog(bannerList);
        setupDialogWidth();
    }

    /**
     * Base dialog with a transparent background
     * @param context
     */
    public CustomConfirmationDialog(Context context) {
        // Sets only window options and no layout, so content and width come from a following
        // withCustomerCare call, as in new
        // CustomConfirmationDialog(context).withCustomerCare(...).show().
        super(context);

        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only this constructor clears the window background, so only the inflated layout's own
        // background is visible.
        setTransparentBackground();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Create a customer care dialog
     *
     * @param titleCustomerCare
     * @param message
     * @param availableTiming
     * @param customerCareLine
     * @param activateNowLabel
     * @return CustomConfirmationDialog
     */
    public CustomConfirmationDialog withCustomerCare(String titleCustomerCare, String message, String availableTiming,
                                                     String customerCareLine, String activateNowLabel) {
        // Inflates the customer care layout and sizes the window; returning this lets the call be
        // chained before show().
        setupCustomerCareDialog(titleCustomerCare, message, availableTiming, customerCareLine, activateNowLabel);
        setupDialogWidth();

        return this;
    }

    /**
     * Create a dialog with two buttons
     *
     * @param context
     * @param title
     * @param message
     * @param positiveLabel
     * @param positiveButtonClickListener
     * @param negativeLabel
     * @param negativeButtonClickListener
     */
    public CustomConfirmationDialog(Context context, String title, String message, String positiveLabel,
                                    OnButtonClickListener positiveButtonClickListener, String negativeLabel,
                                    OnButtonClickListener negativeButtonClickListener) {
        super(context);

        this.context = context;
        this.positiveButtonClickListener = positiveButtonClickListener;
        this.negativeButtonClickListener = negativeButtonClickListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The empty middle label sends setupConfirmationDialog into its hidden branch, so this
        // form shows at most the positive and negative buttons, and middleButtonClickListener
        // stays null.
        setupConfirmationDialog(title, message, positiveLabel, "", negativeLabel);
        setupDialogWidth();
    }

    /**
     * Create a dialog with three buttons
     *
     * @param context
     * @param title
     * @param message
     * @param positiveLabel
     * @param positiveButtonClickListener
     * @param middleLabel
     * @param middleButtonClickListener
     * @param negativeLabel
     * @param negativeButtonClickListener
     */
    public CustomConfirmationDialog(Context context, String title, String message, String positiveLabel,
                                    OnButtonClickListener positiveButtonClickListener, String middleLabel,
                                    OnButtonClickListener middleButtonClickListener, String negativeLabel,
                                    OnButtonClickListener negativeButtonClickListener) {
        super(context);

        this.context = context;
        this.positiveButtonClickListener = positiveButtonClickListener;
        // Only this constructor sets the middle listener; the other button forms leave it null.
        this.middleButtonClickListener = middleButtonClickListener;
        this.negativeButtonClickListener = negativeButtonClickListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same cancel policy as the two-button form: the dialog closes only when one of its
        // visible buttons is tapped.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupConfirmationDialog(title, message, positiveLabel, middleLabel, negativeLabel);
        setupDialogWidth();
    }

    /**
     * Create a confirmation dialog showing a list of items and two buttons
     *
     * @param context
     * @param title
     * @param subtitle
     * @param items
     * @param note
     * @param positiveLabel
     * @param positiveButtonClickListener
     * @param negativeLabel
     * @param negativeButtonClickListener
     */
    public CustomConfirmationDialog(Context context, String title, String subtitle, List<Item>items, String note,
                                    String positiveLabel, OnButtonClickListener positiveButtonClickListener,
                                    String negativeLabel, OnButtonClickListener negativeButtonClickListener) {
        super(context);

        this.context = context;
        this.positiveButtonClickListener = positiveButtonClickListener;
        this.negativeButtonClickListener = negativeButtonClickListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The subtitle is passed as the message argument, so it fills the message text view.
        setupDetailedConfirmationDialog(title, subtitle, items, note, positiveLabel, negativeLabel);
        setupDialogWidth();
    }

    /**
     * Create a RecyclerView dialog for language list selection
     *
     * @param context
     * @param title
     * @param currentlySelectedLanguage
     * @param languageList
     */
    public CustomConfirmationDialog(Context context, String title, String currentlySelectedLanguage,
                                    List<Language> languageList, LanguageAdapterListener languageAdapterListener) {
        super(context);

        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the other forms, this list can be closed by back press or an outside tap, since
        // it has no buttons.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Selection is reported through languageAdapterListener only; this class does not dismiss
        // the dialog when a language is picked.
        setupLanguageSelectionList(context, title, currentlySelectedLanguage, languageList, languageAdapterListener);
        setupDialogWidth();
    }

    /**
     * Setup language list selection
     *
     * @param context
     * @param title
     * @param currentlySelectedLanguage
     * @param languageList
     */
    private void setupLanguageSelectionList(Context context, String title, String currentlySelectedLanguage, List<Language> languageList,
                                            LanguageAdapterListener languageAdapterListener) {
        // The title is set without an empty check, unlike the confirmation layouts.
        setContentView(R.layout.dialog_recycler_view);

        TextView titleTextView = findViewById(R.id.textView_dialog_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        titleTextView.setText(title);

        // The adapter receives the current language and the listener, and the list is handed over
        // only after the adapter is attached to the RecyclerView.
        LanguageAdapter adapter = new LanguageAdapter(context, true, currentlySelectedLanguage,
                languageAdapterListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setList(languageList);
    }

    /**
     * Setup featured dialog
     * @param bannerList
     */
    private void setupFeaturedDialog(final List<Banner> bannerList) {
        setContentView(R.layout.dialog_featured);

        final ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // The pager adapter gets the same bannerList that the explore button and the auto-advance
        // index into, so page positions match list indexes.
        viewPager.setAdapter(new CustomPagerAdapter(context, bannerList));
        // Links the tab indicator to the pager so it follows page changes.
        tabLayout.setupWithViewPager(viewPager);

        TextView exploreButton = findViewById(R.id.button_explore);
        TextView dismissButton = findViewById(R.id.button_dismiss);

        // Set labels
        exploreButton.setText(ExtensionsKt.translate(Label.button_explore, null));
        // Labels come from translate rather than from constructor arguments, so callers cannot
        // change these button texts.
        dismissButton.setText(ExtensionsKt.translate(Label.button_skip, null));

        // Re-start timer when viewpager page is scrolled
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires many times during any scroll, whether a user swipe or a
                // programmatic change; each call cancels the current timer and schedules a new
                // one, so auto-advance begins 5 seconds after the last scroll callback.
                if (timer != null) {
                    timer.cancel();
                }
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's background thread, so the page change
                        // is posted to the pager to run on the UI thread, where views may be
                        // changed.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                // Advances one page and wraps at the end: with 3 banners on page
                                // 2, (2 + 1) % 3 = 0 returns to the first banner. The smooth
                                // scroll this starts calls onPageScrolled again, which restarts
                                // the timer.
                                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % bannerList.size());
                            }
                        });
                    }
                };
                timer = new Timer();
                // First run after 5000 ms, then every 5000 ms until cancelled.
                timer.schedule(timerTask, 5000L, 5000L);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Setup button click listener
        exploreButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Dismissing first also cancels the timer through the dismiss override, so no page
                // change happens while the current banner is read.
                dismiss();

                Banner banner = bannerList.get(viewPager.getCurrentItem());
                if (!StringUtil.isNullOrEmpty(banner.getPath())) {
                    // Paths are matched ignoring case: redcard opens RedCardActivity, reward opens
                    // RewardDetailsActivity only when the value is non-empty, and any other or
                    // empty path only closes the dialog.
                    if (banner.getPath().equalsIgnoreCase("redcard")) {
                        Intent intent = new Intent(context, RedCardActivity.class);
                        ((BaseActivity) context).startNewActivity(intent, false, true, false);
                    } else if (banner.getPath().equalsIgnoreCase("reward") &&
                            !StringUtil.isNullOrEmpty(banner.getValue())) {
                        Intent intent = new Intent(context, RewardDetailsActivity.class);
                        // The value must be a decimal integer string, for example "42" gives id
                        // 42; any other text makes parseInt throw NumberFormatException.
                        intent.putExtra("id", Integer.parseInt(banner.getValue()));
                        ((BaseActivity) context).startNewActivity(intent, false, true, false);
                    }
                }
            }
        });
        dismissButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // dismiss() already cancels the timer; the second cancel has no further effect,
                // since Timer.cancel may be called more than once.
                dismiss();
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * To setup a base dialog: Title, Message, and up to three buttons.
     *
     * @param title
     * @param message
     * @param positiveLabel
     * @param middleLabel
     * @param negativeLabel
     */
    private void setupConfirmationDialog(String title, String message, String positiveLabel, String middleLabel, String negativeLabel) {
        // One layout serves both the two- and three-button forms; each button and its divider are
        // shown or hidden from its label below.
        setContentView(R.layout.dialog_two_buttons);

        TextView titleTextView = findViewById(R.id.textView_dialog_title);
        TextView messageTextView = findViewById(R.id.textView_dialog_message);

        View positiveButtonDividerView = findViewById(R.id.view_positive_button_divider);
        TextView positiveButtonTextView = findViewById(R.id.button_dialog_positive);

        View middleButtonDividerView = findViewById(R.id.view_middle_button_divider);
        TextView middleButtonTextView = findViewById(R.id.button_dialog_middle);

        View negativeButtonDividerView = findViewById(R.id.view_negative_button_divider);
        TextView negativeButtonTextView = findViewById(R.id.button_dialog_negative);

        // A null or empty title or message keeps whatever text the layout defines instead of
        // clearing it.
        if (!StringUtil.isNullOrEmpty(title)) {
            titleTextView.setText(title);
        }
        if (!StringUtil.isNullOrEmpty(message)) {
            messageTextView.setText(message);
        }
        // A non-empty label shows the button and its divider and wires the click; an empty one
        // hides both and removes any listener.
        if (!StringUtil.isNullOrEmpty(positiveLabel)) {
            positiveButtonDividerView.setVisibility(View.VISIBLE);
            positiveButtonTextView.setVisibility(View.VISIBLE);
            positiveButtonTextView.setText(positiveLabel);
            positiveButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and a null listener makes the
                    // button only close the dialog.
                    dismiss();
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onButtonClicked();
                    }
                }
            });
        } else {
            positiveButtonDividerView.setVisibility(View.GONE);
            positiveButtonTextView.setVisibility(View.GONE);
            positiveButtonTextView.setOnClickListener(null);
        }
        if (!StringUtil.isNullOrEmpty(middleLabel)) {
            middleButtonDividerView.setVisibility(View.VISIBLE);
            middleButtonTextView.setVisibility(View.VISIBLE);
            middleButtonTextView.setText(middleLabel);
            middleButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (middleButtonClickListener != null) {
                        middleButtonClickListener.onButtonClicked();
                    }
                }
            });
        } else {
            middleButtonDividerView.setVisibility(View.GONE);
            middleButtonTextView.setVisibility(View.GONE);
            middleButtonTextView.setOnClickListener(null);
        }
        if (!StringUtil.isNullOrEmpty(negativeLabel)) {
            negativeButtonDividerView.setVisibility(View.VISIBLE);
            negativeButtonTextView.setText(negativeLabel);
            negativeButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onButtonClicked();
                    }
                }
            });
        } else {
            negativeButtonDividerView.setVisibility(View.GONE);
            negativeButtonTextView.setVisibility(View.GONE);
            negativeButtonTextView.setOnClickListener(null);
        }
    }

    /**
     * To setup a dialog with list
     *
     * @param title
     * @param message
     * @param itemList
     * @param note
     * @param positiveLabel
     * @param negativeLabel
     */
    private void setupDetailedConfirmationDialog(String title, String message, List<Item> itemList, String note,
                                                 String positiveLabel, String negativeLabel) {
        // Uses a separate layout that holds a note line and an item list as well as the message
        // and two buttons.
        setContentView(R.layout.dialog_detailed_two_buttons);

        TextView titleTextView = findViewById(R.id.textView_dialog_title);

        ExpandableHeightListView expandableHeightListView = findViewById(R.id.expandableHeightListView_payment_details);
        PaymentDetailsExpandableHeightListViewAdapter adapter = new PaymentDetailsExpandableHeightListViewAdapter(context);
        expandableHeightListView.setAdapter(adapter);
        // Expanded mode makes ExpandableHeightListView measure every row and set its height to fit
        // them, so the list shows all items inside the dialog instead of scrolling on its own.
        expandableHeightListView.setExpanded(true);

        TextView messageTextView = findViewById(R.id.textView_dialog_message);
        TextView noteTextView = findViewById(R.id.textView_dialog_note);

        View positiveButtonDividerView = findViewById(R.id.view_positive_button_divider);
        TextView positiveButtonTextView = findViewById(R.id.button_dialog_positive);

        View negativeButtonDividerView = findViewById(R.id.view_negative_button_divider);
        TextView negativeButtonTextView = findViewById(R.id.button_dialog_negative);

        if (!StringUtil.isNullOrEmpty(title)) {
            titleTextView.setText(title);
        }
        // Unlike setupConfirmationDialog, an empty message or note hides its view rather than
        // keeping the layout text.
        if (!StringUtil.isNullOrEmpty(message)) {
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
        if (!StringUtil.isNullOrEmpty(note)) {
            noteTextView.setText(note);
            noteTextView.setVisibility(View.VISIBLE);
        } else {
            noteTextView.setVisibility(View.GONE);
        }
        // A null or empty item list hides the list view; otherwise the items are passed to the
        // adapter created above.
        if (itemList != null && itemList.size() > 0) {
            expandableHeightListView.setVisibility(View.VISIBLE);
            adapter.addList(itemList);
        } else {
            expandableHeightListView.setVisibility(View.GONE);
        }

        // Button handling matches setupConfirmationDialog: an empty label hides the button and
        // divider, and a click dismisses before calling the listener.
        if (!StringUtil.isNullOrEmpty(positiveLabel)) {
            positiveButtonDividerView.setVisibility(View.VISIBLE);
            positiveButtonTextView.setVisibility(View.VISIBLE);
            positiveButtonTextView.setText(positiveLabel);
            positiveButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onButtonClicked();
                    }
                }
            });
        } else {
            positiveButtonDividerView.setVisibility(View.GONE);
            positiveButtonTextView.setVisibility(View.GONE);
            positiveButtonTextView.setOnClickListener(null);
        }
        if (!StringUtil.isNullOrEmpty(negativeLabel)) {
            negativeButtonDividerView.setVisibility(View.VISIBLE);
            negativeButtonTextView.setText(negativeLabel);
            negativeButtonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onButtonClicked();
                    }
                }
            });
        } else {
            negativeButtonDividerView.setVisibility(View.GONE);
            negativeButtonTextView.setVisibility(View.GONE);
            negativeButtonTextView.setOnClickListener(null);
        }
    }

    /**
     * To setup a customer care dialog with a close icon and a panel that opens the care line.
     */
    private void setupCustomerCareDialog(String titleCustomerCare, String message, String availableTiming,
                                         String customerCareLine, String activateNowLabel) {
        setContentView(R.layout.dialog_contact_customer_care);

        TextView titleTextView = findViewById(R.id.textView_dialog_title);
        TextView messageTextView = findViewById(R.id.textView_dialog_message);
        // The timing text goes into the layout's note view, and the care line itself is never
        // shown, only passed on when the panel is tapped.
        TextView availableTimingTextView = findViewById(R.id.textView_dialog_note);
        TextView activateNowTextView = findViewById(R.id.textView_dialog_cta);
        ImageView closeImageView = findViewById(R.id.imageView_dialog_close);
        LinearLayout activateSimPanel = findViewById(R.id.panel_activate_sim);

        // These texts are set without empty checks, so every argument replaces the layout text.
        titleTextView.setText(titleCustomerCare);
        messageTextView.setText(message);
        availableTimingTextView.setText(availableTiming);
        activateNowTextView.setText(activateNowLabel);

        closeImageView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });

        // Tapping the panel hands the care line to LauncherUtil with the WHATSAPP option and
        // leaves the dialog open; only the close icon dismisses it, since the base constructor
        // made it non-cancelable.
        activateSimPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                LauncherUtil.INSTANCE.viewRedOneNetworkInSocialMedia(
                        context, LauncherUtil.WHATSAPP, customerCareLine);
            }
        });
    }

    /**
     * Set dialog background as transparent
     */
    private void setTransparentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Setup the width of dialog
     */
    private void setupDialogWidth() {
        // getDimension returns pixels for the current density and the cast drops the fraction; for
        // example a 1080 px wide screen with a 48 px margin gives a 1080 - 96 = 984 px wide window
        // whose height wraps its content.
        int margin = (int) context.getResources().getDimension(R.dimen.margin_normal);
        if (getWindow() != null){
            getWindow().setLayout(getDeviceWidth(context) - (margin * 2),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Setup the width and height of dialog
     */
    private void setupDialogWidthHeight() {
        int margin = (int) context.getResources().getDimension(R.dimen.margin_normal);
        int marginLarge = (int) context.getResources().getDimension(R.dimen.margin_large_56);
        if (getWindow() != null){
            getWindow().setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Get device width
     *
     * @param context
     * @return int
     */
    private static int getDeviceWidth(Context context) {
        // If no WindowManager is returned, the metrics stay unfilled and widthPixels is 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.widthPixels;
    }

    /**
     * Get device height
     *
     * @param context
     * @return int
     */
    private static int getDeviceHeight(Context context) {
        // Filled the same way as getDeviceWidth, returning 0 when no WindowManager is available.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics.heightPixels;
    }

    /**
     * Override show method to check if activity is finishing
     */
    @Override
    public void show() {
        // Showing a dialog for an activity that is finishing can fail with a window token error,
        // so show() does nothing then; the cast requires the context to be an Activity.
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    /**
     * Override dismiss method to stop timer
     */
    @Override
    public void dismiss() {
        // Every dismissal stops the banner auto-advance; dialogs built without a timer have a null
        // field and skip this.
        super.dismiss();

        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Interface for receiving click event after user clicks on the dialog's buttons
     */
    public interface OnButtonClickListener {
        /**
         * Called with no arguments, after the dialog has been dismissed by the button's click.
         */
        void onButtonClicked();
    }
}
