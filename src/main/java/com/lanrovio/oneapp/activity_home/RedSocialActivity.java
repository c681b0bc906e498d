/*
 * Shows the RedSocial add-on screen, where the user picks the MR card or the OO card and then
 * confirms a subscribe request. onCreate reads the subscription state and a count from the intent
 * extras, sets up the toolbar, then calls initializeComponents. Tapping a card relabels and
 * enables the one shared button and highlights that card, and the button opens a confirmation
 * dialog. On confirm, and only when online, subscribeRedSocial sends an asynchronous OkHttp
 * request, with isRecurring true for the MR card and false for the OO card. Each outcome returns
 * to the UI thread, which dismisses the progress dialog and shows a result dialog.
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

public class RedSocialActivity extends DelegateActivity {

    /**
     * Read from the extras and defaults to false when absent; it decides which cards show and
     * whether the MR card gets a click listener at all.
     */
    private boolean isSubscribed = false;
    /**
     * Only used to fill the count text; it defaults to 0 when the extra is missing.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_social);

        // Extras can be null when the activity is started without any, and the containsKey checks
        // leave the field defaults in place for each missing key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("isSubscribed")) {
                isSubscribed = extras.getBoolean("isSubscribed", false);
            }
            if (extras.containsKey("count")) {
                count = extras.getInt("count", 0);
            }
        }

        // The back icon calls onBackPressed, so it behaves the same as the system back button.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), getString(R.string.add_ons_redsocial), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        }, 0, null, null);

        initializeComponents();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, so coming back to this screen from another one is tracked again.
        screenTracking(this, getString(R.string.fa_screen_add_ons_red_social));

    }

    private void initializeComponents() {

        CardView cardViewSubscribed = findViewById(R.id.cardView_subscribed);
        // The subscribed card and the MR card always get opposite visibility from the same flag.
        cardViewSubscribed.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

        final CardView cardViewNonSubscribedMR = findViewById(R.id.cardView_non_subscribed_mr);
        cardViewNonSubscribedMR.setVisibility(isSubscribed ? View.GONE : View.VISIBLE);

        // The OO card's visibility is never changed here, so it keeps its layout visibility
        // whether or not the user is subscribed.
        final CardView cardViewNonSubscribedOO = findViewById(R.id.cardView_non_subscribed_oo);

        final Button subscribeButton = findViewById(R.id.button_subscribe);
        // The button starts disabled, so no request can start until a card has been tapped.
        FormUtil.disableButton(subscribeButton);

        TextView textViewCount = findViewById(R.id.textView_subscription_count);
        // The count is put into the format string, so a count of 3 puts 3 in the text.
        textViewCount.setText(String.format(getString(R.string.home_addons_redsocial_count_oo), count));

        // When subscribed, the MR card is hidden again and its listener is cleared, so only the OO
        // purchase path stays reachable; the button still stays disabled until the OO card is
        // tapped.
        if (isSubscribed) {

            cardViewNonSubscribedMR.setVisibility(View.GONE);
            cardViewNonSubscribedMR.setOnClickListener(null);
            subscribeButton.setText(getString(R.string.button_purchase));

        } else {

            cardViewNonSubscribedMR.setVisibility(View.VISIBLE);
            cardViewNonSubscribedMR.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {

                    subscribeButton.setText(getString(R.string.button_subscribe));
                    // This hands the button a listener for the recurring flow; tapping the OO card
                    // afterwards hands it the one-time listener instead.
                    FormUtil.enableButton(subscribeButton, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View view) {

                            new CustomConfirmationDialog(RedSocialActivity.this, getString(R.string.home_addons_redsocial_full_mr), getString(R.string.home_addons_redsocial_confirm_mr), getString(R.string.button_subscribe), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {

                                    // Connectivity is checked at confirm time, not when the card
                                    // is tapped; offline, only an info dialog with an okay button
                                    // is shown and no request is made.
                                    if (NetworkUtil.getInstance().isOnline(RedSocialActivity.this)) {
                                        subscribeRedSocial(true);
                                    } else {
                                        new CustomConfirmationDialog(RedSocialActivity.this, getString(R.string.home_addons_redsocial_full_mr), getString(R.string.no_internet_connection), getString(R.string.button_okay), null, null, null).show();
                                    }
                                }
                            }, getString(R.string.button_cancel), null).show();
                        }
                    });

                    // The tapped card is highlighted and the other one is reset to white, so only
                    // one card looks selected at a time.
                    cardViewNonSubscribedMR.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                    cardViewNonSubscribedOO.setBackgroundColor(ContextCompat.getColor(RedSocialActivity.this, R.color.color_white));
                }
            });
        }

        // Attached whether or not the user is subscribed, so a one-time purchase is always
        // possible.
        cardViewNonSubscribedOO.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {

                subscribeButton.setText(getString(R.string.button_purchase));
                FormUtil.enableButton(subscribeButton, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {

                        new CustomConfirmationDialog(RedSocialActivity.this, getString(R.string.home_addons_redsocial_full_oo), getString(R.string.home_addons_redsocial_confirm_oo), getString(R.string.button_purchase), new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {

                                if (NetworkUtil.getInstance().isOnline(RedSocialActivity.this)) {
                                    // false marks this as the one-time request, and it also picks
                                    // the OO titles in every result dialog.
                                    subscribeRedSocial(false);
                                } else {
                                    new CustomConfirmationDialog(RedSocialActivity.this, getString(R.string.home_addons_redsocial_full_oo), getString(R.string.no_internet_connection), getString(R.string.button_okay), null, null, null).show();
                                }
                            }
                        }, getString(R.string.button_cancel), null).show();
                    }
                });

                cardViewNonSubscribedMR.setBackgroundColor(ContextCompat.getColor(RedSocialActivity.this, R.color.color_white));
                cardViewNonSubscribedOO.setBackgroundResource(R.drawable.bg_list_view_item_selected);
            }
        });
    }

    /**
     * Sends the subscribe request; isRecurring picks the request built by APIsUtil and the dialog
     * titles and messages for every outcome.
     */
    private void subscribeRedSocial(final boolean isRecurring) {

        // Shown before the call is enqueued; every callback path below dismisses it on the UI
        // thread, so none leaves it on screen.
        showProgressDialog(RedSocialActivity.this);

        Call call = APIsUtil.getInstance().newCall(APIsUtil.getRedSocialSubscribe(RedSocialActivity.this, isRecurring));
        // OkHttp runs these callbacks off the main thread, which is why all dialog and view work
        // is posted through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                RedSocialActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        dismissProgressDialog();
                        // A network-level failure such as a timeout or no route ends here, with no
                        // response to inspect.
                        handleFailedApiCall(RedSocialActivity.this, getString(isRecurring ? R.string.home_addons_redsocial_full_mr : R.string.home_addons_redsocial_full_oo), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {

                // Only 2xx responses are parsed; any other code takes the else branch.
                if (response.isSuccessful()) {
                    try {

                        // Parsing happens on the background thread before posting, so a parse
                        // error goes to the catch below and not to the UI thread.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        RedSocialActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                dismissProgressDialog();

                                // A status of 1 counts as success; any other status is shown as a
                                // failure, even though the HTTP call itself succeeded.
                                if (apiResponse.getStatus() == 1) {

                                    String title = isRecurring ? getString(R.string.home_addons_redsocial_full_mr) : getString(R.string.home_addons_redsocial_full_oo);
                                    String message = isRecurring ? getString(R.string.home_addons_redsocial_success_mr) : getString(R.string.home_addons_redsocial_success_oo);
                                    String button = getString(R.string.button_okay);

                                    new CustomConfirmationDialog(RedSocialActivity.this, title, message, button, new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Tapping okay on the success dialog leaves the
                                            // screen.
                                            onBackPressed();
                                        }
                                    }, null, null).show();

                                } else {

                                    String title = isRecurring ? getString(R.string.home_addons_redsocial_full_mr) : getString(R.string.home_addons_redsocial_full_oo);
                                    // A null or empty server message falls back to the generic
                                    // failure text, so the dialog never shows a blank message.
                                    String message = !StringUtil.isNullOrEmpty(apiResponse.getMessage()) ? apiResponse.getMessage() : getString(R.string.home_addons_redsocial_failed);
                                    String button = getString(R.string.button_okay);

                                    new CustomConfirmationDialog(RedSocialActivity.this, title, message, button, null, null, null).show();
                                }
                            }
                        });
                    } catch (Exception e) {

                        // This catches anything thrown by parsing and reports it the same way as a
                        // network failure.
                        e.printStackTrace();
                        RedSocialActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                dismissProgressDialog();
                                handleFailedApiCall(RedSocialActivity.this, getString(isRecurring ? R.string.home_addons_redsocial_full_mr : R.string.home_addons_redsocial_full_oo), null);
                            }
                        });
                    }
                } else {
                    // A non-401 response is closed here because its body is never read; a 401 is
                    // left open because the whole response is passed to
                    // handleFailedApiCallResponse.
                    if (response.code() != 401) response.close();
                    RedSocialActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            dismissProgressDialog();

                            // response.code() still works after close, since the status code does
                            // not depend on the body.
                            if (response.code() != 401) {
                                handleFailedApiCall(RedSocialActivity.this, getString(isRecurring ? R.string.home_addons_redsocial_full_mr : R.string.home_addons_redsocial_full_oo), null);
                            } else {
                                handleFailedApiCallResponse(RedSocialActivity.this, getString(isRecurring ? R.string.home_addons_redsocial_full_mr : R.string.home_addons_redsocial_full_oo), response);
                            }
                        }
                    });
                }
            }
        });
    }
}
