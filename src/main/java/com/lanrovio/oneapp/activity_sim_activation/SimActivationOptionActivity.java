/*
 * Offers two routes for SIM activation: a self-register panel that opens the signup URL in an
 * external browser, and a find-agent panel that is shown only when the red agent feature is
 * available. Tapping find-agent makes sure a OneSignal player id is known, may show a restriction
 * message, and then calls continueToRedAgentService. That call either fetches an auth key first or
 * goes straight to the ongoing request list. redAgentService handles that list and calls back into
 * this activity to open client info, the client map or rating, or to cancel a request. OkHttp
 * callbacks arrive off the UI thread and use runOnUiThread to dismiss the progress dialog and show
 * dialogs.
 */
package com.lanrovio.oneapp.activity_sim_activation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientInfoActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientRatingActivity;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.RequestOnGoingListener;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.service.GeneralService;
import com.lanrovio.oneapp.service.RedAgentService;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.AndroidBug5497Workaround;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.LauncherUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import qiu.niorgai.StatusBarCompat;

public class SimActivationOptionActivity extends DelegateActivity {
    /**
     * Read once from OneApp's service container when the activity is constructed. It supplies
     * feature availability, the restriction message, the auth key request and the handling of the
     * ongoing list.
     */
    final RedAgentService redAgentService = OneApp.getInstance().allService.redAgentService;
    private final GeneralService generalService = OneApp.getInstance().allService.generalService;
    private LinearLayout mSelfRegisterPanel;
    private LinearLayout mFindAgentPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_activation_option);
        StatusBarCompat.translucentStatusBar(this, true);
        AndroidBug5497Workaround.assistActivity(this);
        // Must run after setContentView, because findViewById needs the inflated layout.
        initializeComponents();
    }

    private void initializeComponents() {
        mSelfRegisterPanel = findViewById(R.id.panel_self_register);
        mFindAgentPanel = findViewById(R.id.panel_find_agent);

        mSelfRegisterPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The URL is read from generalService on every tap, not stored when the activity
                // is created.
                LauncherUtil.INSTANCE.openLinkInExternalBrowser(SimActivationOptionActivity.this,   generalService.getSignupUrlOnLoginPage());
            }
        });

        // Visibility is decided once during onCreate and is not recomputed later while the
        // activity stays alive.
        mFindAgentPanel.setVisibility(redAgentService.isRedAgentFeatureAvailable() ? View.VISIBLE : View.GONE);

        mFindAgentPanel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // All find-agent work is placed in the callback handed to
                // AppUtil.isFunctionStrictlyForGMSOnly, so that helper decides whether and when it
                // runs.
                AppUtil.isFunctionStrictlyForGMSOnly(SimActivationOptionActivity.this, true,()->{
                    // The singleton's cached id is tried first. If it is empty, AppUtil is asked
                    // and the result is stored back in the singleton, even when still empty, so
                    // later taps can reuse a found id.
                    String oneSignalId = SingletonUtil.getInstance().getOneSignalPlayerId();
                    if (StringUtil.isNullOrEmpty(oneSignalId)) {
                        oneSignalId = AppUtil.getOneSignalId();
                        SingletonUtil.getInstance().setOneSignalPlayerId(oneSignalId);
                    }

                    // Without a player id the flow stops here and only the enable-notification
                    // dialog below is shown.
                    if (!StringUtil.isNullOrEmpty(oneSignalId)) {
                        if (redAgentService.hasRestrictionMessage()) {
                            // display the restriction message, then continue once it is confirmed
                            new CustomConfirmationDialog(SimActivationOptionActivity.this,
                                    getString(R.string.services_my_agent),
                                    redAgentService.getRestrictionMessage(),
                                    getString(R.string.button_okay), new CustomConfirmationDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClicked() {
                                    // The agent flow continues only after the user presses OK on
                                    // the restriction dialog.
                                    continueToRedAgentService();
                                }
                            }, null, null).show();
                        } else {
                            continueToRedAgentService();
                        }
                    } else {
                        // Informational only: no listener is attached, so pressing OK just closes
                        // the dialog.
                        new CustomConfirmationDialog(SimActivationOptionActivity.this,
                                getString(R.string.agent_enable_notification_title),
                                getString(R.string.agent_enable_notification_message),
                                getString(R.string.button_okay), null,
                                null, null).show();
                    }
                });
            }
        });
    }

    /**
     * Both branches pass proceed=true. With a cached auth key the key request is skipped; with a
     * missing or empty key the request list is loaded only after getAuthKey succeeds.
     */
    final void continueToRedAgentService() {
        // fetch the auth key first if none is cached, otherwise load the ongoing request list
        if (StringUtil.isNullOrEmpty(CacheManagerUtil.getInstance().getPubnubAuthKey(this))) {
            getAuthKey(true);
        } else {
            getRequestOngoingList(true);
        }
    }

    /**
     * proceed is not used here; it is forwarded unchanged to getRequestOngoingList when the key
     * request returns a successful response.
     */
    public void getAuthKey(final boolean proceed) {
        redAgentService.getAuthKey(this, new OnResponseListener<ApiResponse>() {
            @Override
            public void onFailure(Exception e) {
                // A thrown failure passes a null message, while a 200-with-error passes the
                // server's text and a non-200 passes the raw Response. All three use the
                // services_my_agent title.
                handleFailedApiCall(SimActivationOptionActivity.this, getString(R.string.services_my_agent), null);
            }

            @Override
            public void onResponse200(ApiResponse apiResponse) {
                // auth key obtained, get the request list
                getRequestOngoingList(proceed);
            }

            @Override
            public void onResponse200WithError(String errorMessage) {
                handleFailedApiCall(SimActivationOptionActivity.this, getString(R.string.services_my_agent), errorMessage);
            }

            @Override
            public void onResponseNot200(Response response) {
                handleFailedApiCallResponse(SimActivationOptionActivity.this, getString(R.string.services_my_agent), response);
            }
        });
    }

    private void getRequestOngoingList(final boolean proceed) {
        // The dialog is shown before the call is enqueued, and every exit of the callback below
        // posts a dismissProgressDialog to the UI thread.
        showProgressDialog(this);

        // enqueue runs the request asynchronously, so both callback methods run on an OkHttp
        // worker thread, not the main thread.
        APIsUtil.getInstance().newCall(APIsUtil.getOngoingList(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only logs the trace and hides the progress dialog; no
                        // message is shown to the user.
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers HTTP codes 200 to 299. Any other code takes the else branch.
                if(response.isSuccessful()) {
                    try {
                        // Parsing happens on the worker thread before posting. A parse exception
                        // falls to the catch, which still dismisses the dialog.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Only a non-null response with status 1 goes on to
                                // redAgentService; any other status simply ends with the dialog
                                // dismissed.
                                if (apiResponse != null && apiResponse.getStatus() == 1) {

                                    // redAgentService decides which of the four callbacks to call,
                                    // passing proceed through. The callbacks then run the private
                                    // helpers below.
                                    redAgentService.handleRequestOnGoingList(SimActivationOptionActivity.this, apiResponse, proceed, new RequestOnGoingListener() {
                                        @Override
                                        public void onLaunchClientInfo(boolean launchAgent) {
                                            proceedClientInfo(launchAgent);
                                        }

                                        @Override
                                        public void onLaunchClientMap() {
                                            // Opens the map with the same three flags as client
                                            // info; only the rating launch passes false as its
                                            // last flag.
                                            startNewActivity(new Intent(SimActivationOptionActivity.this, ClientMapActivity.class), false, true, true);
                                        }

                                        @Override
                                        public void onLaunchAgentRating(String requestId) {
                                            proceedAgentRating(requestId);
                                        }

                                        @Override
                                        public void onCancelRequest(String requestId) {
                                            cancelRequest(requestId);
                                        }
                                    });
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // The unsuccessful response is closed here because its body is never read on
                    // this path.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });

                }
            }
        });
    }

    private void proceedClientInfo(boolean launchAgent) {
        // Only launchAgent opens the client info screen. A false flag does nothing.
        if (launchAgent) {
            Intent clientInfoIntent = new Intent(this, ClientInfoActivity.class);
            // ClientInfoActivity is opened with the isEditing extra set to false.
            clientInfoIntent.putExtra("isEditing", false);
            startNewActivity(clientInfoIntent, false, true, true);
        }
    }

    private void proceedAgentRating(String requestId) {
        // The Rating is built from the request id, the string "2.5" and an empty string. It is
        // then serialized with Gson into the rating extra, so ClientRatingActivity must read back
        // the same JSON shape.
        Rating rating = new Rating(requestId, "2.5", "");
        Intent ratingIntent = new Intent(this, ClientRatingActivity.class);
        ratingIntent.putExtra("rating", new Gson().toJson(rating));
        // Unlike the map and client info launches, the fourth flag here is false.
        startNewActivity(ratingIntent, false, true, false);
    }

    private void cancelRequest(String requestId) {
        // Follows the same progress-dialog pattern as getRequestOngoingList: shown before enqueue,
        // dismissed on every path of the callback.
        showProgressDialog(this);
        // The request id comes from the RequestOnGoingListener callback and is passed to the
        // cancel request unchanged.
        APIsUtil.getInstance().newCall(APIsUtil.postClientCancelRequest(this, requestId)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // Status 1 means the cancellation was accepted. Any other status
                                // shows the server's message in the same dialog style.
                                if (apiResponse.getStatus() == 1) {
                                    // cancelled, clear the request id of the cached client
                                    Profile client = CacheManagerUtil.getInstance().getClient(SimActivationOptionActivity.this);
                                    // The cached client is read, its request id is cleared and the
                                    // profile is written back. Without this step the cached
                                    // profile would still point at the cancelled request.
                                    client.setRequestId(null);
                                    CacheManagerUtil.getInstance().setClient(SimActivationOptionActivity.this, client);

                                    new CustomConfirmationDialog(SimActivationOptionActivity.this,
                                            getString(R.string.agent_request_cancellation),
                                            getString(R.string.agent_you_have_cancelled_this_request_successfully),
                                            getString(R.string.okay), null, null, null).show();
                                } else {
                                    // The dialog shows apiResponse.getMessage() as returned, so
                                    // its text comes from the server, not from app strings.
                                    new CustomConfirmationDialog(SimActivationOptionActivity.this,
                                            getString(R.string.agent_request_cancellation),
                                            apiResponse.getMessage(),
                                            getString(R.string.okay), null, null, null).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                            }
                        });
                    }
                } else {
                    // As in the list call, a non-2xx response is closed unread before the dialog
                    // is dismissed.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });

                }
            }
        });
    }
}
