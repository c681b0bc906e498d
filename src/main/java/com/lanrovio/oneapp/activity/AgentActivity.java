/*
 * Gives activities the My Agent support flow, built on a red agent service taken from the app
 * singleton. onCreate asks the service for the feature configuration, and this activity ignores
 * every outcome. clickRedAgent checks availability and a GMS-only gate, may first show a
 * restriction dialog, and then calls proceedToMyAgent; checkAgentRequest enters that same method
 * directly with launching turned off. proceedToMyAgent needs a OneSignal player id, fetches a
 * PubNub auth key when none is cached, and then loads the ongoing request list over OkHttp. The
 * service hands that list back through listener callbacks, which open the client info, map or
 * rating screens or cancel a request.
 */
package com.lanrovio.oneapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel;
import com.lanrovio.oneapp.activity_gps_agent.ClientInfoActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.activity_gps_agent.ClientRatingActivity;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.RequestOnGoingListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.NotificationData;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.service.RedAgentService;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.AppUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * T is the view model type, passed straight through to BaseActivity.
 */
public abstract class AgentActivity <T extends BaseViewModel> extends BaseActivity<T> {

    /**
     * Set once in the constructor and shared by every method below.
     */
    final private RedAgentService redAgentService;

    public AgentActivity () {
        // This runs when the activity object is built, before onCreate, so OneApp.getInstance()
        // must already return a ready instance at that point.
        this.redAgentService = OneApp.getInstance().allService.redAgentService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity does nothing with any outcome of this call, because all four listener
        // methods are empty.
        getRedAgentFeatureConfig();
    }

    private void getRedAgentFeatureConfig() {
        redAgentService.getRedAgentFeatureConfig(this, new OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse200(ApiResponse apiResponse) {}
            @Override
            public void onResponse200WithError(String message) {}
            @Override
            public void onResponseNot200(Response response) {}
            @Override
            public void onFailure(Exception e) {}
        });
    }

    public void checkAgentRequest () {
        // Takes the same path as a tap but passes false, so the ongoing-list handling is told not
        // to launch the request page; it skips the availability check and the restriction dialog
        // in clickRedAgent.
        proceedToMyAgent(false);
    }

    /**
     * Returns true only when the extras hold a "data" JSON string whose tab equals
     * DashboardActivity.PAGE_SUPPORT and whose navigateTo is non-empty and matches "MyAgent"
     * ignoring case; for example, navigateTo "myagent" on the support tab gives true, while the
     * same value on any other tab gives false.
     */
    boolean isHandleNotificationRedirectionForMyAgent(Bundle extras) {
        if (extras == null) return false;
        if (!extras.containsKey("data")) return false;
        String payloadStr = extras.getString("data");
        NotificationData payloadData = new Gson().fromJson(payloadStr, NotificationData.class);
        if (payloadData.getTab() == DashboardActivity.PAGE_SUPPORT && !StringUtil.isNullOrEmpty(payloadData.getNavigateTo())) {
            return payloadData.getNavigateTo().equalsIgnoreCase("MyAgent");
        }
        return false;
    }

    public void clickRedAgent () {
        // When the feature is unavailable the user sees only a short toast and no request is made.
        if (redAgentService.isRedAgentFeatureAvailable()) {
            AppUtil.isFunctionStrictlyForGMSOnly(this, true, () -> {
                if (redAgentService.hasRestrictionMessage()) {
                    // The flow continues only from this button's callback, so the user must
                    // acknowledge the restriction message before anything is requested.
                    CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(this, getString(R.string.services_my_agent), redAgentService.getRestrictionMessage(), getString(R.string.button_okay), new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            proceedToMyAgent(true);
                        }
                    }, null, null);
                    customConfirmationDialog.show();
                } else {
                    proceedToMyAgent(true);
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.services_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    public void proceedToMyAgent (boolean launchAgentRequestPage) {
        AppUtil.isFunctionStrictlyForGMSOnly(this, false, () -> {
            // The player id is looked up once through AppUtil and stored in SingletonUtil, so
            // later calls reuse the stored value.
            String oneSignalPlayerId = SingletonUtil.getInstance().getOneSignalPlayerId();
            if (StringUtil.isNullOrEmpty(oneSignalPlayerId)) {
                oneSignalPlayerId = AppUtil.getOneSignalId();
                SingletonUtil.getInstance().setOneSignalPlayerId(oneSignalPlayerId);
            }

            // If there is still no player id, the method shows the enable-notification dialog and
            // stops without any network call.
            if (!StringUtil.isNullOrEmpty(oneSignalPlayerId)) {
                String pubnubKey = CacheManagerUtil.getInstance().getPubnubAuthKey(this);
                // With no cached PubNub key the flow detours through getAuthKey, which goes on to
                // the list only on success; with a key it goes straight to the list.
                if (StringUtil.isNullOrEmpty(pubnubKey)) {
                    getAuthKey(launchAgentRequestPage);
                } else {
                    getRequestOngoingList(launchAgentRequestPage);
                }
            } else {
                CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(this, getString(R.string.agent_enable_notification_title), getString(R.string.agent_enable_notification_message), getString(R.string.button_okay), null, null, null);
                customConfirmationDialog.show();
            }
        });
    }

    public void getAuthKey(boolean launchAgentRequestPage) {
        redAgentService.getAuthKey(this, new OnResponseListener<ApiResponse>() {
            @Override
            public void onResponse200(ApiResponse apiResponse) {
                getRequestOngoingList(launchAgentRequestPage);
            }
            @Override
            public void onResponse200WithError(String message) {
                handleFailedApiCall(AgentActivity.this, getString(R.string.services_my_agent), message);
            }
            @Override
            public void onResponseNot200(Response response) {
                handleFailedApiCallResponse(AgentActivity.this, getString(R.string.services_my_agent), response);
            }
            @Override
            public void onFailure(Exception e) {
                // A network failure passes a null message, so the shared handler gets no server
                // text to show.
                handleFailedApiCall(AgentActivity.this, getString(R.string.services_my_agent), null);
            }
        });
    }

    private void getRequestOngoingList(boolean launchAgentRequestPage) {
        // The progress dialog opens before the request, and every outcome path below closes it on
        // the UI thread.
        showProgressDialog(this);
        // This is a one-element array because the anonymous callbacks can capture only effectively
        // final locals, and it lets them set the parsed response.
        final ApiResponse[] apiResponse = {null};
        Call call = APIsUtil.getInstance().newCall(APIsUtil.getOngoingList(this));
        // OkHttp runs these callbacks on a background thread, so every UI step is posted through
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the method only logs the error and closes the dialog, and
                // the user sees no message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing happens off the UI thread, and any exception it throws is caught
                        // below so the dialog still closes.
                        apiResponse[0] = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                // A null parse result closes the dialog without telling the user
                                // anything.
                                if (apiResponse[0] != null) {

                                    // In this code path status 1 means success; any other status
                                    // shows the server's message through handleFailedApiCall.
                                    if (apiResponse[0].getStatus() == 1) {
                                        // The service decides which of the four callbacks below to
                                        // fire, and launchAgentRequestPage is passed through so it
                                        // can use it.
                                        redAgentService.handleRequestOnGoingList(AgentActivity.this, apiResponse[0], launchAgentRequestPage, new RequestOnGoingListener() {
                                            @Override
                                            public void onLaunchClientInfo(boolean launchAgent) {

                                                // Builds the cached client from the user's own
                                                // profile by copying the name into the client name
                                                // and the caller id into the client phone number; it
                                                // is stored only when no client is cached, so an
                                                // existing client is never overwritten.
                                                Profile client = CacheManagerUtil.getInstance().getProfile(AgentActivity.this);
                                                if (client != null) {
                                                    client.setClientName(client.getName());
                                                    client.setClientPhoneNumber(client.getCallerId());
                                                    if (CacheManagerUtil.getClient(AgentActivity.this) == null) {
                                                        CacheManagerUtil.setClient(AgentActivity.this, client);
                                                    }
                                                }
                                                // This is reached whether or not a profile was
                                                // cached, and the launchAgent value the service
                                                // passes decides if a page opens.
                                                proceedToClientInfoPage(launchAgent);
                                            }
                                            @Override
                                            public void onLaunchClientMap() {
                                                proceedToClientMapPage();
                                            }
                                            @Override
                                            public void onLaunchAgentRating(String requestId) {
                                                proceedAgentRating(requestId);
                                            }
                                            @Override
                                            public void onCancelRequest(String requestId) {
                                                // Cancelling shows its own progress dialog, and each
                                                // of the four outcomes closes it before doing
                                                // anything else.
                                                showProgressDialog(AgentActivity.this);
                                                redAgentService.cancelRequest(AgentActivity.this, requestId, new OnResponseListener<ApiResponse>() {
                                                    @Override
                                                    public void onResponse200(ApiResponse apiResponse) {
                                                        dismissProgressDialog();
                                                        // Clears the request id on the cached client and
                                                        // writes the client back; when no client is cached,
                                                        // setClient receives null.
                                                        Profile client = CacheManagerUtil.getInstance().getClient(AgentActivity.this);
                                                        if (client != null) {
                                                            client.setRequestId(null);
                                                        }
                                                        CacheManagerUtil.setClient(AgentActivity.this, client);
                                                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(AgentActivity.this, getString(R.string.agent_request_cancelled), getString(R.string.agent_you_have_cancelled_this_request_successfully), getString(R.string.okay), null, null, null);
                                                        customConfirmationDialog.show();
                                                    }

                                                    @Override
                                                    public void onResponse200WithError(String message) {
                                                        dismissProgressDialog();
                                                        // The server's error text is shown in a cancellation
                                                        // dialog instead of going through the generic
                                                        // failure handler.
                                                        CustomConfirmationDialog customConfirmationDialog = new CustomConfirmationDialog(AgentActivity.this, getString(R.string.agent_request_cancellation), message, getString(R.string.okay), null, null, null);
                                                        customConfirmationDialog.show();
                                                    }

                                                    @Override
                                                    public void onResponseNot200(Response response) {
                                                        dismissProgressDialog();
                                                        handleFailedApiCallResponse(AgentActivity.this, getString(R.string.services_my_agent), response);
                                                    }

                                                    @Override
                                                    public void onFailure(Exception e) {
                                                        dismissProgressDialog();
                                                        handleFailedApiCall(AgentActivity.this, getString(R.string.services_my_agent), null);
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // The title shown is My Agent, and the message is the text
                                        // the server returned with the non-1 status.
                                        handleFailedApiCall(AgentActivity.this, getString(R.string.services_my_agent), apiResponse[0].getMessage());
                                    }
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
                    // Closing the unsuccessful response releases its body and connection, which
                    // OkHttp expects for a response that is not read.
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

    private void proceedAgentRating (String requestId) {
        // The rating is pre-filled with the value "2.5" and an empty string, then sent to the
        // rating screen as JSON under the "rating" extra.
        Rating rating = new Rating(requestId, "2.5", "");
        Intent intent = new Intent(this, ClientRatingActivity.class);
        intent.putExtra("rating", new Gson().toJson(rating));
        startNewActivity(intent, false, true, false);
    }

    private void proceedToClientInfoPage (boolean launchAgent) {
        // The info page opens only when launchAgent is true. The client cache may already have
        // been seeded even when nothing opens.
        if (launchAgent) {
            Intent intent = new Intent(this, ClientInfoActivity.class);
            // The info page is opened in view mode, not edit mode.
            intent.putExtra("isEditing", false);
            startNewActivity(intent, false, true, false);
        }
    }

    private void proceedToClientMapPage() {
        // No extras are passed, so the map page gets nothing from this call beyond the launch
        // itself.
        Intent intent = new Intent(this, ClientMapActivity.class);
        startNewActivity(intent, false, true, false);
    }
}
