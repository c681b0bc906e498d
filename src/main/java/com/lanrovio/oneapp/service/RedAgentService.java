/*
 * Fetches a server-side feature configuration, keeps it in a field, and answers questions from it:
 * whether the feature is on, which area-restriction text to show, and whether a location lies in
 * an allowed state. Until getRedAgentFeatureConfig has stored a config, those queries return false
 * or an empty string. The other methods send a cancel request or fetch a PubNub auth key, each
 * through OkHttpCustomCallback, and pass every outcome to an OnResponseListener: parsed success, a
 * server error message, a non-2xx response, or an exception. handleRequestOnGoingList takes the
 * first request of a paged result, updates the cached client profile, and either opens a screen or
 * builds a dialog whose buttons call a RequestOnGoingListener.
 */
package com.lanrovio.oneapp.service;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrovio.oneapp.OneApp;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity;
import com.lanrovio.oneapp.listener.OkHttpCustomCallback;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.listener.RequestOnGoingListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Pagination;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Range;
import com.lanrovio.oneapp.model.RedAgentFeatureConfig;
import com.lanrovio.oneapp.model.Request;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.LocationUtil;
import com.lanrovio.oneapp.util.LogUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RedAgentService {

    /**
     * Holds the ranges parsed from the config's state list. It is null until a config arrives with
     * a non-null list, and each such config rebuilds it from scratch.
     */
    private List<Range> redAgentServiceAvailableRange;
    /**
     * Is null until the first successful fetch and is replaced on every later one. Every query
     * method below treats null as "feature unavailable".
     */
    private RedAgentFeatureConfig redAgentFeatureConfig;

    public boolean isRedAgentFeatureAvailable() {
        return redAgentFeatureConfig != null && redAgentFeatureConfig.isOnOffStatus();
    }

    /**
     * Checks the second restriction message (the block-find-agent text), not the first.
     */
    public boolean hasRestrictionMessage() {
        return redAgentFeatureConfig != null && !StringUtil.isNullOrEmpty(redAgentFeatureConfig.getAreaRestrictionMessage2());
    }

    /**
     * Returns "" rather than null when the config or the message is missing, so callers can use
     * the result directly.
     */
    public String getRestrictionMessage() {
        if (redAgentFeatureConfig == null) {
            return "";
        }

        if (StringUtil.isNullOrEmpty(redAgentFeatureConfig.getAreaRestrictionMessage1())) {
            return "";
        }

        return redAgentFeatureConfig.getAreaRestrictionMessage1();
    }

    public String getRestrictionBlockFindAgentMessage() {
        if (redAgentFeatureConfig == null) {
            return "";
        }

        if (StringUtil.isNullOrEmpty(redAgentFeatureConfig.getAreaRestrictionMessage2())) {
            return "";
        }

        return redAgentFeatureConfig.getAreaRestrictionMessage2();
    }

    /**
     * Returns false when no config is loaded or no address line can be found for the coordinates.
     * If the config names no states, any address counts as in range. Otherwise the address line is
     * lowercased and searched for each state name as a substring, so only lowercase entries can
     * match. Example: "12 Jalan Ampang, Kuala Lumpur" becomes "12 jalan ampang, kuala lumpur",
     * which contains "kuala lumpur" and returns true.
     */
    public boolean isClientWithinServiceRange(Context context, double latitude, double longitude) {
        if (redAgentFeatureConfig == null) {
            return false;
        }

        String addressLine = LocationUtil.getAddressLineByLatLng(context, latitude, longitude);
        if (StringUtil.isNullOrEmpty(addressLine)) {
            return false;
        }

        if (redAgentFeatureConfig.getAvailableStateName() == null) {
            return true;
        }

        for (String address : redAgentFeatureConfig.getAvailableStateName()) {
            if (addressLine.toLowerCase().contains(address)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the Red Agent feature config from the server.
     */
    public void getRedAgentFeatureConfig(Context context, final OnResponseListener<ApiResponse> listener) {
        APIsUtil.getInstance()
                .newCall(APIsUtil.getRedAgentFeatureStatus(context))
                .enqueue(new OkHttpCustomCallback(context) {

                    @Override
                    public void onFailureMain(Call call, IOException e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onResponseMain(Call call, Response response) {
                        // The field is assigned before the ranges are built. If anything later
                        // throws, onFailure is reported, yet the new config is already in place.
                        if (response.isSuccessful()) {
                            try {
                                ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                // Expects the result to be a JSON string. If the JSON is malformed
                                // or the parsed config is null, the exception is caught below and
                                // reported as a failure.
                                redAgentFeatureConfig = new Gson().fromJson(apiResponse.getResult(), RedAgentFeatureConfig.class);

                                // The ranges are rebuilt before the listener is told of success,
                                // so the listener sees the service fully configured.
                                configureServiceAvailableRange(redAgentFeatureConfig.getAvailableStateList());

                                listener.onResponse200(apiResponse);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailure(e);
                            }
                        } else {
                            listener.onResponseNot200(response);
                        }
                    }
                });
    }

    /**
     * Each list entry is a ";"-separated set of "from-to" pairs. Example: "1-5;10-20" adds
     * Range(1,5) and Range(10,20). A piece such as "7" or "1-2-3" does not split into exactly two
     * parts and is skipped, while "a-b" throws NumberFormatException, which is caught and skipped.
     * A null list leaves the previous ranges untouched, and because "-" is the separator, negative
     * bounds cannot be written.
     */
    private void configureServiceAvailableRange(List<String> availableStateList) {
        if (availableStateList == null) {
            return;
        }

        redAgentServiceAvailableRange = new ArrayList<>();
        for (int i = 0; i < availableStateList.size(); i++) {
            String availableState = availableStateList.get(i);
            if (StringUtil.isNullOrEmpty(availableState)) {
                continue;
            }

            // Entries look like "from-to;from-to"
            String[] str = availableState.split(";");
            for (String s : str) {
                String[] split = s.split("-");
                if (split.length != 2) {
                    continue;
                }

                try {
                    Range range = new Range(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    redAgentServiceAvailableRange.add(range);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An HTTP success with status 1 counts as cancelled. Any other status sends the server's
     * message to onResponse200WithError, non-2xx responses go to onResponseNot200, and parse
     * errors go to onFailure.
     */
    public void cancelRequest(Context context, String id, final OnResponseListener<ApiResponse> onResponseListener) {
        APIsUtil.getInstance()
                .newCall(APIsUtil.postClientCancelRequest(context, id))
                .enqueue(new OkHttpCustomCallback(context) {
                    @Override
                    protected void onFailureMain(Call call, IOException e) {
                        e.printStackTrace();
                        onResponseListener.onFailure(e);
                    }

                    @Override
                    protected void onResponseMain(Call call, Response response) {
                        if (response.isSuccessful()) {
                            try {
                                ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                                LogUtil.i("###", "RequestID cancelRequest: " + id);
                                if (apiResponse.getStatus() == 1) {
                                    onResponseListener.onResponse200(apiResponse);
                                } else {
                                    onResponseListener.onResponse200WithError(apiResponse.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onResponseListener.onFailure(e);
                            }
                        } else {
                            onResponseListener.onResponseNot200(response);
                        }
                    }
                });
    }

    /**
     * On status 1 the result must be a JSON object with an "authKey" field. If that field is
     * missing, a JSONException reaches onFailure and nothing is stored.
     */
    public void getAuthKey(Context context, final OnResponseListener<ApiResponse> onResponseListener) {
        APIsUtil.getInstance()
                .newCall(APIsUtil.postAuthKey(context))
                .enqueue(new OkHttpCustomCallback(context) {
                    @Override
                    protected void onFailureMain(Call call, IOException e) {
                        e.printStackTrace();
                        onResponseListener.onFailure(e);
                    }

                    @Override
                    protected void onResponseMain(Call call, Response response) {
                        if (response.isSuccessful()) {
                            try {
                                ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                                if (apiResponse.getStatus() == 1) {

                                    JSONObject authKeyObj = new JSONObject(apiResponse.getResult());
                                    String authKey = authKeyObj.getString("authKey");

                                    CacheManagerUtil.getInstance();
                                    // The key is saved to the cache first and then read back from
                                    // there into the shared PubNub configuration. This happens
                                    // before the listener is notified, so PubNub calls made from
                                    // onResponse200 already carry the new key.
                                    CacheManagerUtil.setPubnubAuthKey(context, authKey);
                                    OneApp.pubnub.getConfiguration().setAuthKey(CacheManagerUtil.getPubnubAuthKey(context));
                                    onResponseListener.onResponse200(apiResponse);

                                } else {
                                    onResponseListener.onResponse200WithError(apiResponse.getMessage());
                                }
                            } catch (Exception e) {
                                onResponseListener.onFailure(e);
                            }
                        } else {
                            onResponseListener.onResponseNot200(response);
                        }
                    }
                });
    }

    /**
     * If the pagination or its item string is missing, the method returns without calling the
     * listener at all. Only an empty parsed list still leads to onLaunchClientInfo.
     */
    public void handleRequestOnGoingList(final Context context, ApiResponse apiResponse, boolean isFirstLaunch,
                                         final RequestOnGoingListener listener) {
        Pagination pagination = ApiResponseUtil.getPaginationItemInString(apiResponse.getResult());
        if (pagination == null || StringUtil.isNullOrEmpty(pagination.getItemListStr())) {
            return;
        }

        List<Request> requestList = new ArrayList<>
                (Arrays.asList((new Gson()).fromJson(pagination.getItemListStr(), Request[].class)));
        if (requestList.size() == 0) {
            listener.onLaunchClientInfo(isFirstLaunch);
            return;
        }

        // The first item in the list is treated as the client's latest request.
        Request lastRequest = requestList.get(0);
        final String requestId = String.valueOf(lastRequest.getId());

        CacheManagerUtil.getInstance();
        Profile client = CacheManagerUtil.getClient(context);

        CustomConfirmationDialog.OnButtonClickListener button1Listener = null;
        CustomConfirmationDialog.OnButtonClickListener button2Listener = null;

        String button1Text = context.getString(R.string.agent_start_over);
        int requestState = lastRequest.getRequestState();
        // These states mean there is no ongoing request to resume
        if (requestState == ClientMapActivity.DETAILS_STATUS_CLIENT_RATED ||
                requestState == ClientMapActivity.DETAILS_STATUS_CLIENT_CANCELLED ||
                requestState == ClientMapActivity.DETAILS_STATUS_TIMEOUT ||
                requestState == ClientMapActivity.DETAILS_STATUS_AGENT_REJECTED ||
                requestState == ClientMapActivity.DETAILS_STATUS_AGENT_NOT_FOUND) {

            // For finished requests (rated, cancelled, timed out, rejected, not found), the cached
            // client's request id is cleared so it is no longer seen as pending.
            if (client != null) {
                client.setRequestId(null);
                CacheManagerUtil.setClient(context, client);
            }
            listener.onLaunchClientInfo(isFirstLaunch);
            return;
        }

        // For any other state the request id is stored. When no client is cached yet, a profile is
        // built from the request's client details so later screens have a client to work with.
        if (client != null) {
            client.setRequestId(String.valueOf(lastRequest.getId()));
            CacheManagerUtil.setClient(context, client);
        } else {
            client = new Profile();
            client.setClientName(lastRequest.getClientName());
            client.setClientPhoneNumber(lastRequest.getClientPhoneNumber());
            client.setServiceStr(lastRequest.getClientRequestedServiceListStr());
            client.setRequestId(requestId);
            CacheManagerUtil.setClient(context, client);
        }

        // This is the default first button ("start over"). It stays in place for any state that
        // none of the branches below match.
        button1Listener = new CustomConfirmationDialog.OnButtonClickListener() {
            @Override
            public void onButtonClicked() {
                listener.onLaunchClientInfo(true);
            }
        };

        // A completed request turns the first button into "rate agent" with this request's id.
        // Requesting, agent-found and agent-accepted turn it into "resume".
        if (lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_AGENT_COMPLETED) {
            button1Text = context.getString(R.string.agent_rate_agent);
            button1Listener = new CustomConfirmationDialog.OnButtonClickListener() {
                @Override
                public void onButtonClicked() {
                    listener.onLaunchAgentRating(requestId);
                }
            };
        } else if (lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_REQUESTING ||
                lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_AGENT_FOUND ||
                lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_AGENT_ACCEPTED) {
            button1Text = context.getString(R.string.agent_resume_request);
            button1Listener = new CustomConfirmationDialog.OnButtonClickListener() {
                @Override
                public void onButtonClicked() {
                    listener.onLaunchClientMap();
                }
            };
        }

        String button2Text = "";
        // Only an accepted request gets a second button, and it asks for confirmation before
        // cancelling. In every other state the text stays empty and the listener stays null.
        if (lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_AGENT_ACCEPTED) {
            button2Text = context.getString(R.string.agent_cancel_request);
            button2Listener = new CustomConfirmationDialog.OnButtonClickListener() {
                @Override
                public void onButtonClicked() {
                    String title = context.getString(R.string.agent_cancel_request);
                    String message = context.getString(R.string.agent_cancel_request_confirmation);
                    String button1Str = context.getString(R.string.yes);
                    CustomConfirmationDialog.OnButtonClickListener button1Listener = new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            listener.onCancelRequest(requestId);
                        }
                    };
                    String button2Str = context.getString(R.string.no);
                    CustomConfirmationDialog dialog =
                            new CustomConfirmationDialog(context, title, message, button1Str, button1Listener, button2Str, null);
                    dialog.show();
                }
            };
        }

        // The third button always reads "cancel" and has no listener.
        String button3Text = context.getString(R.string.cancel);
        CustomConfirmationDialog.OnButtonClickListener button3Listener = null;
        String title = context.getString(R.string.services_my_agent);
        // The format string is filled in this order: request id, state description, client name,
        // phone number, requested services.
        String message = context.getString(R.string.agent_last_request_info,
                requestId,
                lastRequest.getRequestStateDesc(),
                lastRequest.getClientName(),
                lastRequest.getClientPhoneNumber(),
                lastRequest.getClientRequestedServiceListStr());

        CustomConfirmationDialog dialog = new CustomConfirmationDialog(
                context, title, message,
                button1Text, button1Listener,
                button2Text, button2Listener,
                button3Text, button3Listener);

        // On first launch only a completed request shows the dialog. Every other remaining state
        // skips it and opens the client map directly. Example: first launch with AGENT_ACCEPTED
        // calls onLaunchClientMap, and the dialog built above is never shown. On later launches
        // the dialog is always shown.
        if (isFirstLaunch) {
            if (lastRequest.getRequestState() == ClientMapActivity.DETAILS_STATUS_AGENT_COMPLETED) {
                dialog.show();
            } else {
                listener.onLaunchClientMap();
            }
        } else {
            dialog.show();
        }
    }
}
