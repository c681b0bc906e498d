/*
 * Shows the red video add-on screen and sends a subscription request for one of two options: the
 * MR card sends it as recurring and the OO card sends it as non-recurring. onCreate reads the
 * isSubscribed and count extras, builds the toolbar, then calls initializeComponents, which relies
 * on those fields already being set. Tapping a card highlights it and enables the shared button
 * with that option's action. The button opens a confirmation dialog, and confirming while online
 * calls subscribeRedVideo. Its OkHttp callbacks switch to the UI thread to dismiss the progress
 * dialog and show the outcome.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * To handle the red video subscription
 */
public class RedVideoActivity extends DelegateActivity {

    /**
     * Taken from the launching intent's extras and false when absent. It decides which cards are
     * visible and whether the MR card can be tapped.
     */
    private boolean isSubscribed;
    /**
     * Taken from the extras and 0 when absent. It is only formatted into the subscription count
     * text.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_video);

        // getExtras() returns null when the activity was started without extras, so both fields
        // then keep their Java defaults of false and 0.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("isSubscribed")) {
                isSubscribed = bundle.getBoolean("isSubscribed", false);
            }
            if (bundle.containsKey("count")) {
                count = bundle.getInt("count", 0);
            }
        }

        // The back icon's click listener calls onBackPressed(), so it behaves like the system back
        // button.
        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                getString(R.string.add_ons_redvideo),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },
                0,
                null,
                null);

        // Must run after the extras are read, because the card visibility and the count text are
        // derived from isSubscribed and count.
        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tracked in onResume rather than onCreate, so the screen is reported every time it
        // returns to the foreground.
        screenTracking(this, getString(R.string.fa_screen_add_ons_red_video));
    }

    /**
     * Initialize Components
     */
    private void initializeComponents() {
        // Declared final so the anonymous click listeners below can capture these views.
        final CardView subscriptionCardView;
        final CardView nonSubscribedMRCardView;
        final CardView nonSubscribedOOCardView;
        final Button subscribeButton;

        subscriptionCardView = findViewById(R.id.cardView_subscribed);
        subscriptionCardView.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

        nonSubscribedMRCardView = findViewById(R.id.cardView_non_subscribed_mr);
        nonSubscribedMRCardView.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

        nonSubscribedOOCardView = findViewById(R.id.cardView_non_subscribed_oo);

        subscribeButton = findViewById(R.id.button_subscribe);
        // The button stays disabled until a card is tapped. Each card tap enables it with the
        // listener for that card's option, so the button always acts on the card highlighted last.
        FormUtil.disableButton(subscribeButton);

        ((TextView) findViewById(R.id.textView_subscription_count)).setText(String.format(getString(R.string.home_addons_redvideo_count_oo), count));

        // For a subscribed user the MR card is hidden and its click listener removed, leaving the
        // OO purchase as the only path. The button label starts as purchase to match it.
        if (isSubscribed) {
            nonSubscribedMRCardView.setVisibility(View.GONE);
            nonSubscribedMRCardView.setOnClickListener(null);
            subscribeButton.setText(getString(R.string.button_purchase));
        } else {
            nonSubscribedMRCardView.setVisibility(View.VISIBLE);
            // Tapping the MR card relabels the button as subscribe. Its confirmation leads to
            // subscribeRedVideo(true), which sends the recurring request.
            nonSubscribedMRCardView.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    subscribeButton.setText(getString(R.string.button_subscribe));
                    FormUtil.enableButton(subscribeButton, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            new CustomConfirmationDialog(
                                    RedVideoActivity.this,
                                    getString(R.string.home_addons_redvideo_full_mr),
                                    getString(R.string.home_addons_redvideo_confirm_mr),
                                    getString(R.string.button_subscribe),
                                    new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Connectivity is checked only when the user confirms,
                                            // not when the card is tapped. If offline, an
                                            // informational dialog with just an okay button is
                                            // shown and no request is made.
                                            if (NetworkUtil.getInstance().isOnline(RedVideoActivity.this)) {
                                                subscribeRedVideo(true);
                                            } else {
                                                new CustomConfirmationDialog(
                                                        RedVideoActivity.this,
                                                        getString(R.string.home_addons_redvideo_full_mr),
                                                        getString(R.string.no_internet_connection),
                                                        getString(R.string.button_okay),
                                                        null,
                                                        null,
                                                        null
                                                ).show();
                                            }
                                        }
                                    },
                                    getString(R.string.button_cancel),
                                    null
                            ).show();
                        }
                    });
                    // The tapped card gets the selected background and the other is reset to
                    // white, so at most one card appears selected at a time.
                    nonSubscribedMRCardView.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                    nonSubscribedOOCardView.setBackgroundColor(ContextCompat.getColor(RedVideoActivity.this, R.color.color_white));
                }
            });
        }

        // The OO card is clickable whether or not the user is subscribed. Its confirmation leads
        // to subscribeRedVideo(false).
        nonSubscribedOOCardView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                subscribeButton.setText(getString(R.string.button_purchase));
                FormUtil.enableButton(subscribeButton, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        new CustomConfirmationDialog(
                                RedVideoActivity.this,
                                getString(R.string.home_addons_redvideo_full_oo),
                                getString(R.string.home_addons_redvideo_confirm_oo),
                                getString(R.string.button_purchase),
                                new CustomConfirmationDialog.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClicked() {
                                        if (NetworkUtil.getInstance().isOnline(RedVideoActivity.this)) {
                                            subscribeRedVideo(false);
                                        } else {
                                            new CustomConfirmationDialog(
                                                    RedVideoActivity.this,
                                                    getString(R.string.home_addons_redvideo_full_oo),
                                                    getString(R.string.no_internet_connection),
                                                    getString(R.string.button_okay),
                                                    null,
                                                    null,
                                                    null
                                            ).show();
                                        }
                                    }
                                },
                                getString(R.string.button_cancel),
                                null
                        ).show();
                    }
                });
                // Mirror of the MR handler: the MR card is cleared to white and the OO card is
                // highlighted.
                nonSubscribedMRCardView.setBackgroundColor(ContextCompat.getColor(RedVideoActivity.this, R.color.color_white));
                nonSubscribedOOCardView.setBackgroundResource(R.drawable.bg_list_view_item_selected);
            }
        });
    }

    /**
     * To make an API call to subscribe red-video addons.
     *
     * @param isRecurring boolean
     */
    private void subscribeRedVideo(final boolean isRecurring) {
        // The progress dialog is shown before the request is enqueued. Every callback branch below
        // dismisses it on the UI thread, including the failure and exception paths.
        showProgressDialog(this);

        // APIsUtil builds the request with the isRecurring flag. enqueue delivers the callbacks
        // off the main thread, which is why each branch wraps its UI work in runOnUiThread.
        final Call requestAPI = APIsUtil.getInstance().newCall(APIsUtil.getRedVideoSubscribe(this, isRecurring));
        requestAPI.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();

                        handleFailedApiCall(
                                RedVideoActivity.this,
                                getString(isRecurring ? R.string.home_addons_redvideo_full_mr : R.string.home_addons_redvideo_full_oo),
                                null
                        );
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the callback thread before posting to the UI
                        // thread. A parse failure lands in the catch block below instead of
                        // crashing the UI thread.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // A status of 1 counts as success: the success dialog's okay
                                // button closes this screen through onBackPressed. Any other
                                // status shows the server message, or the generic failed string
                                // when the message is null or empty.
                                if (apiResponse.getStatus() == 1) {
                                    new CustomConfirmationDialog(
                                            RedVideoActivity.this,
                                            isRecurring ? getString(R.string.home_addons_redvideo_full_mr) : getString(R.string.home_addons_redvideo_full_oo),
                                            isRecurring ? getString(R.string.home_addons_redvideo_success_mr) : getString(R.string.home_addons_redvideo_success_oo),
                                            getString(R.string.button_okay),
                                            new CustomConfirmationDialog.OnButtonClickListener() {
                                                @Override
                                                public void onButtonClicked() {
                                                    onBackPressed();
                                                }
                                            },
                                            null,
                                            null
                                    ).show();
                                } else {
                                    new CustomConfirmationDialog(
                                            RedVideoActivity.this,
                                            isRecurring ? getString(R.string.home_addons_redvideo_full_mr) : getString(R.string.home_addons_redvideo_full_oo),
                                            !StringUtil.isNullOrEmpty(apiResponse.getMessage()) ?
                                                    apiResponse.getMessage() : getString(R.string.home_addons_redvideo_failed),
                                            getString(R.string.button_okay),
                                            null,
                                            null,
                                            null
                                    ).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any exception while parsing or posting is reported through the same
                        // generic failure dialog as a network failure.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                handleFailedApiCall(
                                        RedVideoActivity.this,
                                        getString(isRecurring ? R.string.home_addons_redvideo_full_mr : R.string.home_addons_redvideo_full_oo),
                                        null
                                );
                            }
                        });
                    }
                } else {
                    // Non-2xx responses are handled on the UI thread, where the code is checked to
                    // choose which failure handler runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // 401 is handed to the response-aware handler
                            if (response.code() != 401) {
                                // The body is closed here because this handler is not given the
                                // response. In the 401 branch it is not closed, because the
                                // still-open response is passed on.
                                response.close();
                                handleFailedApiCall(
                                        RedVideoActivity.this,
                                        getString(isRecurring ? R.string.home_addons_redvideo_full_mr : R.string.home_addons_redvideo_full_oo),
                                        null
                                );
                            } else {
                                handleFailedApiCallResponse(
                                        RedVideoActivity.this,
                                        getString(isRecurring ? R.string.home_addons_redvideo_full_mr : R.string.home_addons_redvideo_full_oo),
                                        response
                                );
                            }
                        }
                    });
                }
            }
        });
    }
}
