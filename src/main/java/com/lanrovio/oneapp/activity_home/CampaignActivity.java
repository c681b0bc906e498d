/*
 * Shows a campaign's product, read from a JSON "campaign" extra, and lets the user redeem it
 * through an API call. The redeem button starts disabled, and only tapping the product card
 * enables it and highlights the card. Redeeming opens a confirmation dialog whose confirm action
 * checks connectivity and then calls redeemCampaign. redeemCampaign shows a progress dialog,
 * enqueues the request with OkHttp, and on every outcome returns to the UI thread to dismiss the
 * progress and show either the success dialog or a failure handler. When isRedeemed is true, the
 * button is hidden and the card gets no listener.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Campaign;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CampaignActivity extends DelegateActivity {

    private Campaign campaign;
    /**
     * Stays false when the extra is absent, so by default the redeem flow is offered.
     */
    private boolean isRedeemed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isRedeemed")) {
                isRedeemed = bundle.getBoolean("isRedeemed");
            }
            if (bundle.containsKey("campaign")) {
                campaign = new Gson().fromJson(bundle.getString("campaign"), Campaign.class);
            }
        }

        // Without a parsed campaign no views are filled, because initializeComponents dereferences
        // it; the screen leaves through onBackPressed instead.
        if (campaign != null) {
            // Passes 0 and null in the slots where PdfViewActivity passes its download icon and
            // handler.
            ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), campaign.getCampaignName(), R.mipmap.icon_back, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    onBackPressed();
                }
            }, 0, null, null);
            initializeComponents();
        } else {
            onBackPressed();
        }
    }

    private void initializeComponents() {
        final CardView cardViewNonSubscribed = findViewById(R.id.cardView_non_subscribed);
        TextView textViewName = findViewById(R.id.textView_name);
        TextView textViewDesc = findViewById(R.id.textView_desc);
        TextView textViewPrice = findViewById(R.id.textView_price);

        textViewName.setText(campaign.getProductName());
        textViewDesc.setText(campaign.getProductDesc());
        // Upper-casing uses the default locale, so a price of "rm 10" is shown as "RM 10".
        textViewPrice.setText(campaign.getProductPrice().toUpperCase());

        final Button buttonRedeem = findViewById(R.id.button_redeem);
        buttonRedeem.setText(ExtensionsKt.translate(Label.button_redeem, null));

        // The button is disabled in both branches; in the non-redeemed branch only a tap on the
        // card enables it.
        FormUtil.disableButton(buttonRedeem);
        if (isRedeemed) {
            buttonRedeem.setVisibility(View.GONE);
            buttonRedeem.setOnClickListener(null);
        } else {
            buttonRedeem.setVisibility(View.VISIBLE);
            // Each tap resets the label, re-enables the button with a new listener and applies the
            // selected background. Repeated taps repeat this and never switch the card back.
            cardViewNonSubscribed.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    buttonRedeem.setText(ExtensionsKt.translate(Label.button_redeem, null));
                    FormUtil.enableButton(buttonRedeem, new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View view) {
                            new CustomConfirmationDialog(CampaignActivity.this, campaign.getCampaignName(), campaign.getConfirmMessage(), ExtensionsKt.translate(Label.button_redeem, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    // Connectivity is checked only after the user confirms. When
                                    // offline, a dialog is shown and no request is sent.
                                    if (NetworkUtil.getInstance().isOnline(CampaignActivity.this)) {
                                        redeemCampaign();
                                    } else {
                                        new CustomConfirmationDialog(CampaignActivity.this, campaign.getCampaignName(), ExtensionsKt.translate(Label.no_internet_connection, null),
                                                ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
                                    }
                                }
                            }, ExtensionsKt.translate(Label.button_cancel, null), null).show();
                        }
                    });

                    cardViewNonSubscribed.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                }
            });
        }
    }

    private void redeemCampaign() {
        // The progress dialog is shown before the call is enqueued, and each of the four callback
        // paths below dismisses it.
        showProgressDialog(this);
        // enqueue delivers its callbacks off the main thread, so every dialog and progress change
        // is posted with runOnUiThread.
        APIsUtil.getInstance().newCall(APIsUtil.getCovidFreeDataActivate(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CampaignActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(CampaignActivity.this, campaign.getCampaignName(), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing runs on the callback thread before anything is posted, so a
                        // parse exception lands in the catch below and shows the generic failure.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        CampaignActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Status 1 counts as success. Any other status passes the server's
                                // message to handleFailedApiCall.
                                if (apiResponse.getStatus() == 1) {
                                    new CustomConfirmationDialog(CampaignActivity.this, campaign.getCampaignName(), campaign.getRedeemSuccessMessage(), ExtensionsKt.translate(Label.button_okay, null), new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Confirming the success dialog leaves the screen, so
                                            // the same campaign cannot be redeemed again from it.
                                            onBackPressed();
                                        }
                                    }, null, null).show();
                                } else {
                                    handleFailedApiCall(CampaignActivity.this, campaign.getCampaignName(), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        CampaignActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(CampaignActivity.this, campaign.getCampaignName(), null);
                            }
                        });
                    }
                } else {
                    // For codes other than 401 only the code is needed afterwards, so the response
                    // is closed here. A 401 keeps it open because handleFailedApiCallResponse
                    // receives the whole response.
                    if (response.code() != 401) {
                        response.close();
                    }
                    CampaignActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The same split as above: a 401 goes to handleFailedApiCallResponse
                            // with the response, and any other code gets the generic failure
                            // without a message.
                            if (response.code() != 401) {
                                handleFailedApiCall(CampaignActivity.this, campaign.getCampaignName(), null);
                            } else {
                                handleFailedApiCallResponse(CampaignActivity.this, campaign.getCampaignName(), response);
                            }
                        }
                    });
                }
            }
        });
    }
}
