/*
 * Shows the add-on screen for Red Music and lets the user either subscribe to the MR plan or buy
 * the OO plan. onCreate reads the isSubscribed and count extras into fields, and
 * initializeComponents then uses them to choose which cards and which button to show. Tapping an
 * offer card highlights it, relabels the shared button and arms it with a confirmation dialog.
 * Confirming while online calls subscribeRedMusic with true for MR or false for OO. That method
 * sends the request asynchronously and posts every result back to the UI thread to dismiss the
 * progress dialog and show the outcome.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RedMusicActivity extends DelegateActivity {

    /**
     * Taken from the launching intent and false when the extra is absent; it decides whether the
     * subscribed card or the two offer cards and the button are shown.
     */
    private boolean isSubscribed;
    /**
     * Number put into the subscription count text; it stays 0 when the intent carries no "count"
     * extra.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_music);

        // The extras are read before initializeComponents runs, because that method bases its
        // visibility choices on both fields.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isSubscribed")) {
                isSubscribed = extras.getBoolean("isSubscribed", false);
            }
            if (extras.containsKey("count")) {
                count = extras.getInt("count", 0);
            }
        }

        // The toolbar's back icon runs the same onBackPressed path as the system back button.
        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar), getString(R.string.add_ons_redmusic), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);

        // Must follow setContentView, since every findViewById in initializeComponents needs the
        // inflated layout.
        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sits in onResume rather than onCreate, so coming back to this screen from another one is
        // tracked again.
        screenTracking(this, getString(R.string.fa_screen_add_ons_red_music));
    }

    private void initializeComponents() {
        CardView cardViewSubscribed = findViewById(R.id.cardView_subscribed);
        cardViewSubscribed.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

        CardView cardViewNonSubscribedMR = findViewById(R.id.cardView_non_subscribed_mr);
        cardViewNonSubscribedMR.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

        CardView cardViewNonSubscribedOO = findViewById(R.id.cardView_non_subscribed_oo);

        Button buttonSubscribe = findViewById(R.id.button_subscribe);
        // The button stays disabled until an offer card is tapped; each card's listener enables it
        // and gives it that card's confirm flow.
        FormUtil.disableButton(buttonSubscribe);

        TextView textViewSubscriptionCount = findViewById(R.id.textView_subscription_count);
        // The count is put into the format string's placeholder, so a count of 3 appears as 3 in
        // the text.
        textViewSubscriptionCount.setText(String.format(getString(R.string.home_addons_redmusic_count_oo), count));

        // When subscribed, both offer cards and the button are hidden. The OO card still gets its
        // listener below, but a GONE view receives no taps.
        if (isSubscribed) {
            cardViewNonSubscribedMR.setVisibility(View.GONE);
            cardViewNonSubscribedMR.setOnClickListener(null);
            cardViewNonSubscribedOO.setVisibility(View.GONE);
            buttonSubscribe.setVisibility(View.GONE);
        } else {
            cardViewNonSubscribedMR.setVisibility(View.VISIBLE);

            // The MR card labels the button Subscribe and arms it so that confirming calls
            // subscribeRedMusic(true). It also highlights itself and resets the OO card to white.
            cardViewNonSubscribedMR.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    buttonSubscribe.setText(getString(R.string.button_subscribe));
                    FormUtil.enableButton(buttonSubscribe, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v2) {
                            CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                    getString(R.string.home_addons_redmusic_full_mr), getString(R.string.home_addons_redmusic_confirm_mr),
                                    getString(R.string.button_subscribe), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    // Connectivity is checked only when the user confirms. When
                                    // offline, an OK-only dialog is shown and no request is sent.
                                    if (NetworkUtil.getInstance().isOnline(RedMusicActivity.this)) {
                                        subscribeRedMusic(true);
                                    } else {
                                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                                getString(R.string.home_addons_redmusic_full_mr), getString(R.string.no_internet_connection),
                                                getString(R.string.button_okay), null, null, null);
                                        customConfirmationDialog.show();
                                    }
                                }
                            }, getString(R.string.button_cancel), null);
                            customConfirmationDialog.show();
                        }
                    });

                    // The highlight swap mirrors the one in the OO listener, so only the card last
                    // tapped looks selected and matches the button's current label.
                    cardViewNonSubscribedMR.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                    cardViewNonSubscribedOO.setBackgroundColor(ContextCompat.getColor(RedMusicActivity.this, R.color.color_white));
                }
            });

            cardViewNonSubscribedOO.setVisibility(View.VISIBLE);

            buttonSubscribe.setVisibility(View.VISIBLE);
        }

        // The OO card labels the button Purchase, arms it so that confirming calls
        // subscribeRedMusic(false), and takes over the highlight from the MR card.
        cardViewNonSubscribedOO.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                buttonSubscribe.setText(getString(R.string.button_purchase));
                FormUtil.enableButton(buttonSubscribe, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v2) {
                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                getString(R.string.home_addons_redmusic_full_oo), getString(R.string.home_addons_redmusic_confirm_oo),
                                getString(R.string.button_purchase), new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                // Same online gate as the MR flow. The only difference is the
                                // false flag passed to subscribeRedMusic.
                                if (NetworkUtil.getInstance().isOnline(RedMusicActivity.this)) {
                                    subscribeRedMusic(false);
                                } else {
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                            getString(R.string.home_addons_redmusic_full_oo), getString(R.string.no_internet_connection),
                                            getString(R.string.button_okay), null, null, null);
                                    customConfirmationDialog.show();
                                }
                            }
                        }, getString(R.string.button_cancel), null);
                        customConfirmationDialog.show();
                    }
                });

                cardViewNonSubscribedMR.setBackgroundColor(ContextCompat.getColor(RedMusicActivity.this, R.color.color_white));
                cardViewNonSubscribedOO.setBackgroundResource(R.drawable.bg_list_view_item_selected);
            }
        });
    }

    /**
     * The progress dialog is shown before the call is enqueued. OkHttp runs the callbacks off the
     * main thread, so every branch wraps its dismissProgressDialog call and its dialog in
     * runOnUiThread. isRecurring picks both the request built by APIsUtil and the MR or OO title
     * used in every result dialog.
     */
    private void subscribeRedMusic(final boolean isRecurring) {
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.getRedMusicSubscribe(this, isRecurring)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(RedMusicActivity.this, isRecurring ? getString(R.string.home_addons_redmusic_full_mr) :
                                getString(R.string.home_addons_redmusic_full_oo), null);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                // Only successful HTTP responses are parsed. The body's status field, not the HTTP
                // code, decides whether the subscription worked.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // Status 1 shows the plan's success text, and its OK button calls
                                // onBackPressed to leave the screen. Any other status shows the
                                // server's message, or the generic failed text when that message
                                // is null or empty.
                                if (apiResponse.getStatus() == 1) {
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                            isRecurring ? getString(R.string.home_addons_redmusic_full_mr) : getString(R.string.home_addons_redmusic_full_oo),
                                            isRecurring ? getString(R.string.home_addons_redmusic_success_mr) : getString(R.string.home_addons_redmusic_success_oo),
                                            getString(R.string.button_okay), new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            onBackPressed();
                                        }
                                    }, null, null);
                                    customConfirmationDialog.show();
                                } else {
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedMusicActivity.this,
                                            isRecurring ? getString(R.string.home_addons_redmusic_full_mr) : getString(R.string.home_addons_redmusic_full_oo),
                                            !StringUtil.isNullOrEmpty(apiResponse.getMessage()) ? apiResponse.getMessage() :
                                                    getString(R.string.home_addons_redmusic_failed), getString(R.string.button_okay),
                                            null, null, null);
                                    customConfirmationDialog.show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(RedMusicActivity.this, isRecurring ? getString(R.string.home_addons_redmusic_full_mr) :
                                        getString(R.string.home_addons_redmusic_full_oo), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // For any error code except 401, the response is closed and a generic
                            // failure is shown. A 401 response is left open and passed as-is to
                            // handleFailedApiCallResponse.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(RedMusicActivity.this, isRecurring ? getString(R.string.home_addons_redmusic_full_mr) :
                                        getString(R.string.home_addons_redmusic_full_oo), null);
                            } else {
                                handleFailedApiCallResponse(RedMusicActivity.this, isRecurring ? getString(R.string.home_addons_redmusic_full_mr) :
                                        getString(R.string.home_addons_redmusic_full_oo), response);
                            }
                        }
                    });
                }
            }
        });
    }

}
