/*
 * Shows the Red SMS add-on screen, which has a single plan. onCreate reads the isSubscribed extra,
 * and initializeComponents shows either the subscribed card or the offer card with a subscribe
 * button. Tapping the offer card arms the button with a confirmation dialog, and confirming while
 * online calls subscribeRedSms. That method sends the request asynchronously and posts each result
 * to the UI thread to dismiss the progress dialog and show the outcome.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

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

public class RedSmsActivity extends DelegateActivity {

    /**
     * Set from the intent before initializeComponents reads it, and false when the extra is
     * missing.
     */
    private boolean isSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_sms);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("isSubscribed")) {
            isSubscribed = extras.getBoolean("isSubscribed", false);
        }

        // The back icon in the toolbar calls onBackPressed.
        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar), getString(R.string.add_ons_redsms), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        }, 0, null, null);

        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen is tracked.
        screenTracking(this, getString(R.string.fa_screen_add_ons_red_sms));
    }

    private void initializeComponents() {
        CardView cardViewSubscribed = findViewById(R.id.cardView_subscribed);
        cardViewSubscribed.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

        CardView cardViewNonSubscribed = findViewById(R.id.cardView_non_subscribed);

        Button buttonSubscribe = findViewById(R.id.button_subscribe);
        // Disabled until the offer card is tapped, so the request cannot be started before the
        // card is selected.
        FormUtil.disableButton(buttonSubscribe);

        // When subscribed, the offer card and button are hidden and the button's listener is
        // cleared. The offer card never gets a listener in this branch.
        if (isSubscribed) {
            cardViewNonSubscribed.setVisibility(View.GONE);
            buttonSubscribe.setVisibility(View.GONE);
            buttonSubscribe.setOnClickListener(null);
        } else {
            cardViewNonSubscribed.setVisibility(View.VISIBLE);
            buttonSubscribe.setVisibility(View.VISIBLE);
            // Each tap relabels the button Subscribe and arms it so that confirming leads to
            // subscribeRedSms, but only after an online check.
            cardViewNonSubscribed.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    buttonSubscribe.setText(getString(R.string.button_subscribe));
                    FormUtil.enableButton(buttonSubscribe, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v2) {
                            CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedSmsActivity.this,
                                    getString(R.string.add_ons_redsms), getString(R.string.home_addons_redsms_confirm),
                                    getString(R.string.button_subscribe), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    // When offline, only an OK dialog appears and no request is
                                    // sent.
                                    if (NetworkUtil.getInstance().isOnline(RedSmsActivity.this)) {
                                        subscribeRedSms();
                                    } else {
                                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedSmsActivity.this,
                                                getString(R.string.add_ons_redsms), getString(R.string.no_internet_connection),
                                                getString(R.string.button_okay), null, null, null);
                                        customConfirmationDialog.show();
                                    }
                                }
                            }, getString(R.string.button_cancel), null);
                            customConfirmationDialog.show();
                        }
                    });

                    // With only one offer card, the highlight is set and never reset, unlike the
                    // MR and OO swap in RedMusicActivity.
                    cardViewNonSubscribed.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                }
            });
        }
    }

    /**
     * The progress dialog is shown first. Because the callbacks run off the main thread, each
     * result path dismisses it inside runOnUiThread.
     */
    private void subscribeRedSms() {
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.getRedSmsSubscribe(this)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(RedSmsActivity.this, getString(R.string.add_ons_redsms), null);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing happens on the callback thread, so only the parsed result is
                        // handed to the UI runnable.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // Status 1 shows a success dialog with no listener, so the user
                                // stays on this screen. Other statuses show the server's message,
                                // or the failed text when that message is null or empty.
                                if (apiResponse.getStatus() == 1) {
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedSmsActivity.this,
                                            getString(R.string.add_ons_redsms), getString(R.string.home_addons_redsms_success),
                                            getString(R.string.button_okay), null, null, null);
                                    customConfirmationDialog.show();
                                } else {
                                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(RedSmsActivity.this,
                                            getString(R.string.add_ons_redsms), !StringUtil.isNullOrEmpty(apiResponse.getMessage()) ?
                                            apiResponse.getMessage() : getString(R.string.home_addons_redsms_failed), getString(R.string.button_okay),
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
                                handleFailedApiCall(RedSmsActivity.this, getString(R.string.add_ons_redsms), null);
                            }
                        });
                    }
                } else {
                    // Non-401 responses are closed here on the callback thread, before the UI work
                    // is posted. A 401 response stays open because it is passed to
                    // handleFailedApiCallResponse.
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // code() still works after the close above, since closing releases
                            // only the body and not the status.
                            if (response.code() != 401) {
                                handleFailedApiCall(RedSmsActivity.this, getString(R.string.add_ons_redsms), null);
                            } else {
                                handleFailedApiCallResponse(RedSmsActivity.this, getString(R.string.add_ons_redsms), response);
                            }
                        }
                    });
                }
            }
        });
    }

}
