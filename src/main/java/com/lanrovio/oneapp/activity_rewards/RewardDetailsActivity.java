/*
 * Shows one reward and drives its redemption. The reward arrives as JSON in the "rewards" extra,
 * or is fetched from the server by the "id" extra, and the screen is filled in either way. The
 * action button appears only for rewards that are neither redeemed nor expired. For redemption
 * type 1 it opens the QR scanner, whose result comes back through onActivityResult into the
 * confirmation dialog. For other types it opens that dialog directly. Confirming calls
 * redeemReward, which posts the request and, on success, shows a success dialog that hides the
 * button. The rewards and actionButton fields are shared by all these steps.
 */
package com.lanrovio.oneapp.activity_rewards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.RewardRedemptionInstruction;
import com.lanrovio.oneapp.model.Rewards;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.PermissionUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Shows the details of a reward and lets the user redeem it, either by scanning a QR code
 * or by confirming the redemption in a dialog.
 */
public class RewardDetailsActivity extends DelegateActivity {

    /**
     * Stays 0 when no "id" extra is given; it is read only when no reward JSON was passed.
     */
    private int id;
    /**
     * Assigned in setupUI. The success dialog of redeemReward hides it.
     */
    private Button actionButton;
    /**
     * Holds the reward either parsed from the intent or returned by the server. It is null until
     * one of those succeeds, and every later step reads it.
     */
    private Rewards rewards;

    /**
     * Request code for the scanner screen; onActivityResult compares against it to pick out the
     * scan result.
     */
    private static final int REQUEST_SCAN_QRCODE = 7002;
    /**
     * Value of getRedemptionType that selects scanning a QR code instead of a plain confirmation.
     */
    private static final int REDEMPTION_TYPE_SCAN_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_details);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("rewards")) {
                // Gson turns the JSON string extra into a Rewards object. No fetch is needed when
                // this extra is present.
                rewards = new Gson().fromJson(bundle.getString("rewards"), Rewards.class);
            }

            if (bundle.containsKey("id")) {
                id = bundle.getInt("id");
            }
        }

        //Setup tool bar
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar)
                , rewards != null ? rewards.getTitle() : ExtensionsKt.translate(Label.redone_rewards, null)
                , R.mipmap.icon_back
                , new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // setupUI reads rewards without a null check, so it only runs here when the reward came
        // with the intent. Otherwise it runs after the server reply in getRewardDetails.
        if (rewards != null) {
            setupUI();
        } else {
            getRewardDetails(id);
        }
    }

    /**
     * Fills the screen from rewards. It needs both rewards and its redemption instruction to be
     * non-null, since both are read directly.
     */
    private void setupUI() {
        ImageView imageView = findViewById(R.id.imageView_reward_thumbnail);
        Picasso.get()
                .load(rewards.getImageUrl())
                .centerCrop()
                .fit()
                .into(imageView);

        TextView textView = findViewById(R.id.textView_desc);
        textView.setText(rewards.getRewardRedemptionInstruction().getDescription());

        actionButton = findViewById(R.id.button_action);
        // The button shows only when both flags are false. For example, redeemed=false with
        // expired=true takes the else branch and hides it.
        if (!rewards.isRedeemed() && !rewards.isExpired()) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(rewards.getRewardRedemptionInstruction().getPositiveAction());
            actionButton.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The type is read at click time from the current rewards, not when the button
                    // was set up.
                    if (rewards.getRedemptionType() == REDEMPTION_TYPE_SCAN_CODE) {
                        //If it's redeemable using scan QR code method, launch scanner.
                        scanQrCode();
                    } else {
                        //Otherwise ask the user to confirm the redemption.
                        showConfirmationDialog(rewards, null, null);
                    }
                }
            });
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Without camera permission this only asks for it and does not open the scanner in the same
     * call.
     */
    public void scanQrCode() {
        if (PermissionUtil.INSTANCE.isCameraPermissionGranted(this)) {
            Intent intent = new Intent(this, QrCodeScannerActivity.class);
            // The scanner's answer comes back in onActivityResult under REQUEST_SCAN_QRCODE.
            startActivityForResult(intent, REQUEST_SCAN_QRCODE);
        } else {
            requestPermission(this, PermissionUtil.INSTANCE.getPERMISSION_CAMERA());
        }
    }

    /**
     * userId and redemptionPin are passed unchanged to redeemReward when the confirm button is
     * pressed. The non-scan path passes null for both, and the scan path passes the scanned value
     * and null.
     */
    private void showConfirmationDialog(final Rewards rewards, final String userId, final String redemptionPin) {
        RewardRedemptionInstruction instruction = rewards.getRewardRedemptionInstruction();
        // The title, message and button label come from the reward's own instruction. The cancel
        // button has no listener, so cancelling only closes the dialog.
        CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(this
                , instruction.getConfirmationTitle()
                , instruction.getConfirmationMessage()
                , instruction.getConfirmationButton()
                , new CustomConfirmationDialog.OnButtonClickListener() {
            @Override
            public void onButtonClicked() {
                redeemReward(rewards, userId, redemptionPin);
            }
        }, ExtensionsKt.translate(Label.button_cancel, null), null);

        confirmationDialog.show();
    }

    /**
     * Get the reward details from server.
     */
    private void getRewardDetails(int id) {
        // The progress dialog shown here is dismissed on every callback path below, success or
        // failure.
        showProgressDialog(this);

        // OkHttp calls back on a background thread, so each branch moves its UI work onto the UI
        // thread with runOnUiThread.
        APIsUtil.getInstance().newCall(APIsUtil.getReward(this, id)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(RewardDetailsActivity.this
                                , ExtensionsKt.translate(Label.redone_rewards, null)
                                , ExtensionsKt.translate(Label.error_something_went_wrong, null));
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread. A parse failure lands in
                        // the catch below and still dismisses the progress dialog.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Only status 1 parses a reward and builds the screen. Any other
                                // status dismisses the progress dialog and shows nothing more.
                                if (apiResponse.getStatus() == 1) {
                                    rewards = new Gson().fromJson(apiResponse.getResult(), Rewards.class);

                                    //Setup tool bar
                                    ToolbarUtil.setupToolbar(findViewById(R.id.toolbar)
                                            , rewards != null ? rewards.getTitle() : ExtensionsKt.translate(Label.redone_rewards, null)
                                            , R.mipmap.icon_back
                                            , new SingleClickListener() {
                                                @Override
                                                protected void onSingleClick(View v) {
                                                    onBackPressed();
                                                }
                                            }, 0, null, null);

                                    // Runs only after rewards has been assigned from the server
                                    // result.
                                    setupUI();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(RewardDetailsActivity.this
                                        , ExtensionsKt.translate(Label.redone_rewards, null)
                                        , null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // A 401 response is handed on still open to
                            // handleFailedApiCallResponse. Every other error code closes the
                            // response first and shows a generic failure.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(RewardDetailsActivity.this
                                        , ExtensionsKt.translate(Label.redone_rewards, null)
                                        , null);
                            } else {
                                handleFailedApiCallResponse(RewardDetailsActivity.this
                                        , ExtensionsKt.translate(Label.redone_rewards, null)
                                        , response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Redeem reward.
     */
    public void redeemReward(final Rewards rewards, String userId, String redemptionPin) {
        // Uses the same progress and error pattern as getRewardDetails, but failure dialogs are
        // titled with the reward's card title.
        showProgressDialog(this);

        // Sends the reward id with the optional userId and redemptionPin. Either of these may be
        // null, depending on the path that opened the confirmation dialog.
        APIsUtil.getInstance().newCall(APIsUtil.postRedeemReward(this, rewards.getId(), userId, redemptionPin)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(RewardDetailsActivity.this
                                , rewards.getCardTitle()
                                , null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // On status 1 the reward's own success title and message are
                                // shown. Any other status shows the server's message in a failure
                                // dialog.
                                if (apiResponse.getStatus() == 1) {
                                    RewardRedemptionInstruction instruction = rewards.getRewardRedemptionInstruction();
                                    CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(RewardDetailsActivity.this
                                            , instruction.getActionSuccessTitle()
                                            , instruction.getActionSuccessMessage()
                                            , ExtensionsKt.translate(Label.button_okay, null)
                                            , new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Hiding the button after the user acknowledges
                                            // success means the screen no longer offers another
                                            // redemption.
                                            actionButton.setVisibility(View.GONE);
                                        }
                                    }, null, null);

                                    confirmationDialog.show();
                                } else {
                                    handleFailedApiCall(RewardDetailsActivity.this
                                            , rewards.getCardTitle()
                                            , apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(RewardDetailsActivity.this
                                        , rewards.getCardTitle()
                                        , null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // Same handling as in getRewardDetails: only non-401 responses are
                            // closed here before the generic failure is shown.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(RewardDetailsActivity.this
                                        , rewards.getCardTitle()
                                        , null);
                            } else {
                                handleFailedApiCallResponse(RewardDetailsActivity.this
                                        , rewards.getCardTitle()
                                        , response);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes pass through super and are otherwise ignored.
        if (requestCode == REQUEST_SCAN_QRCODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The confirmation appears only when the returned intent carries an extra named by
                // rewards.getParamKey(). Its string value becomes the userId for redemption.
                if (data != null && rewards != null && data.hasExtra(rewards.getParamKey())) {
                    showConfirmationDialog(rewards, data.getStringExtra(rewards.getParamKey()), null);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(RewardDetailsActivity.this
                        , ExtensionsKt.translate(Label.rewards_error, null)
                        , ExtensionsKt.translate(Label.rewards_invalid_qr, null)
                        , ExtensionsKt.translate(Label.button_okay, null), null, null, null);

                confirmationDialog.show();
            }
        }
    }
}
