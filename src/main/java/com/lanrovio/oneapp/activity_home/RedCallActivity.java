/*
 * Handles subscribing to the RedCall add-on. isSubscribed comes from the intent extras: when true
 * only the subscribed card shows, otherwise the non-subscribed card is shown. Tapping that card
 * enables the subscribe button, which asks for confirmation, checks connectivity and calls
 * subscribeRedCall. subscribeRedCall posts through OkHttp's enqueue; each callback path returns to
 * the UI thread with runOnUiThread to dismiss the progress dialog and show a dialog or pass the
 * failure to the base class's handlers. onResume reports a screen view each time the screen comes
 * to the front.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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

public class RedCallActivity extends DelegateActivity{
    /**
     * False when the extra is missing; it is set once from the extras and not changed by a
     * successful subscription.
     */
    private boolean isSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_call);

        Bundle extras = getIntent().getExtras();
        if(extras!=null && extras.containsKey("isSubscribed"))
        {
            isSubscribed = extras.getBoolean("isSubscribed",false);
        }

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar),getString(R.string.add_ons_redcall),R.mipmap.icon_back, new SingleClickListener(){
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        },0,null,null);

        initializeComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracking runs in onResume, so each return to this screen is recorded, not only the first
        // creation.
        screenTracking(this,getString(R.string.fa_screen_add_ons_red_call));
    }

    private void initializeComponents()
    {
        CardView subscribedCardView = findViewById(R.id.cardView_subscribed);
        subscribedCardView.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);
        final CardView nonSubscribedCardView = findViewById(R.id.cardView_non_subscribed);

        final Button subscribeButton = findViewById(R.id.button_subscribe);
        // The button starts disabled in both branches and is only enabled by tapping the
        // non-subscribed card.
        FormUtil.disableButton(subscribeButton);

        if(isSubscribed)
        {
            // For subscribers, both the button and the non-subscribed card are hidden and lose
            // their click listeners.
            subscribeButton.setVisibility(View.GONE);
            subscribeButton.setOnClickListener(null);

            nonSubscribedCardView.setVisibility(View.GONE);
            nonSubscribedCardView.setOnClickListener(null);
        }
        else
        {
            subscribeButton.setVisibility(View.VISIBLE);
            nonSubscribedCardView.setVisibility(View.VISIBLE);
            nonSubscribedCardView.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Each tap relabels the button, enables it with a new confirmation listener
                    // and marks the card with the selected background.
                    subscribeButton.setText(getString(R.string.button_subscribe));
                    FormUtil.enableButton(subscribeButton, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // The positive "subscribe" choice runs the connectivity check below,
                            // and the cancel choice has no listener.
                            new CustomConfirmationDialog(
                                    RedCallActivity.this,
                                    getString(R.string.add_ons_redcall),
                                    getString(R.string.home_addons_redcall_confirm),
                                    getString(R.string.button_subscribe),
                                    new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Connectivity is checked only after confirmation;
                                            // when offline a one-button notice is shown and no
                                            // request is sent.
                                            if(NetworkUtil.getInstance().isOnline(RedCallActivity.this))
                                            {
                                                subscribeRedCall();
                                            }
                                            else
                                            {
                                                new CustomConfirmationDialog(
                                                        RedCallActivity.this,
                                                        getString(R.string.add_ons_redcall),
                                                        getString(R.string.no_internet_connection),
                                                        getString(R.string.button_okay),
                                                        null,
                                                        null,
                                                        null).show();
                                            }
                                        }
                                    },
                                    getString(R.string.button_cancel),
                                    null).show();
                        }
                    });
                    nonSubscribedCardView.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                }
            });
        }
    }

    /**
     * The progress dialog shown here must be dismissed on every callback path below.
     */
    private void subscribeRedCall() {
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.postRedCallSubscribe(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RedCallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(RedCallActivity.this,getString(R.string.add_ons_redcall),null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For 2xx responses the body is parsed into ApiResponse on the callback thread;
                // any exception in parsing or posting falls to the catch block below.
                if(response.isSuccessful())
                {
                    try{
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        RedCallActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Status 1 is the only success case; any other status shows the
                                // server's message, or the default failure text when that message
                                // is null or empty.
                                if(apiResponse.getStatus() == 1)
                                {
                                    new CustomConfirmationDialog(
                                            RedCallActivity.this,
                                            getString(R.string.add_ons_redcall),
                                            getString(R.string.home_addons_redcall_success),
                                            getString(R.string.button_okay),
                                            null,
                                            null,
                                            null).show();
                                }
                                else
                                {
                                    CustomConfirmationDialog customConfirmationDialog =
                                            new CustomConfirmationDialog(
                                                    RedCallActivity.this,
                                                    getString(R.string.add_ons_redcall),
                                                    !StringUtil.isNullOrEmpty(apiResponse.getMessage())?
                                                            apiResponse.getMessage() :
                                                            getString(R.string.home_addons_redcall_failed),
                                                    getString(R.string.button_okay),
                                                    null,
                                                    null,
                                                    null);
                                    customConfirmationDialog.show();
                                }
                            }
                        });
                    }
                    catch (Exception ex)
                    {
                        // A body that can't be parsed is reported the same way as a network
                        // failure.
                        ex.printStackTrace();
                        RedCallActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(RedCallActivity.this,getString(R.string.add_ons_redcall),null);
                            }
                        });
                    }
                }
                else
                {
                    // Non-401 responses are closed here because their body isn't needed; a 401 is
                    // left open and passed to handleFailedApiCallResponse. code() stays readable
                    // after close, so the check on the UI thread still works.
                    if(response.code() != 401) {
                        response.close();
                    }
                    RedCallActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            if(response.code() != 401) {
                                handleFailedApiCall(RedCallActivity.this,getString(R.string.add_ons_redcall),null);
                            }
                            else
                            {
                                handleFailedApiCallResponse(RedCallActivity.this,getString(R.string.add_ons_redcall),response);
                            }
                        }
                    });
                }
            }
        });
    }
}
