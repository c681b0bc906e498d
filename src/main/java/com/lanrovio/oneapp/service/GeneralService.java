/*
 * Builds sign-up links and a share message from data fetched by getNewLineInfo, and posts line
 * activation requests. getNewLineInfo stores the server's UrlTemplate and ShareMessage in instance
 * fields. Until that call has succeeded, and again after clearCache, the sign-up getters return
 * null and getShareMessage returns an empty string. Both network methods queue an OkHttp call
 * through APIsUtil and report through the given OnResponseListener: onFailure for I/O or parsing
 * errors, onResponseNot200 for non-2xx HTTP codes, onResponse200WithError when the body's Status
 * is not 1, and onResponse200 otherwise.
 */
package com.lanrovio.oneapp.service;

import android.content.Context;

import com.google.gson.Gson;
import com.lanrovio.oneapp.listener.OkHttpCustomCallback;
import com.lanrovio.oneapp.listener.OnResponseListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.LineActivation;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.StringUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class GeneralService {

    /**
     * Both are set only by a successful getNewLineInfo and emptied by clearCache. They are per
     * instance, so the cached values belong to whichever GeneralService made the call.
     */
    private String urlTemplate, shareMessage;
    private static final String UTM_HOME_PAGE_SHARE = "referral";
    private static final String UTM_HOME_PAGE_SIGN_UP = "subsu1";
    private static final String UTM_LOGIN_PAGE_SIGN_UP = "newsu";
    private static final String UTM_HOME_PAGE_SERVICE_SIGN_UP = "subsu2";
    private static final String UTM_SUPPLEMENTARY_PAGE_SIGN_UP = "subsu3";
    /**
     * Placeholder replaced in urlTemplate by one of the medium constants above. String.replace
     * swaps every occurrence, so a template holding "utm_medium={utm_medium}" yields
     * "utm_medium=newsu" from getSignupUrlOnLoginPage.
     */
    private static final String UTM_REPLACE_STR = "{utm_medium}";

    /**
     * The five getters below differ only in the medium constant they substitute; a null or empty
     * template gives null rather than a link.
     */
    public String getSignupUrlOnLoginPage() {
        if(StringUtil.isNullOrEmpty(urlTemplate)) {
            return null;
        } else {
            return urlTemplate.replace(UTM_REPLACE_STR, UTM_LOGIN_PAGE_SIGN_UP);
        }
    }

    public String getSignupUrlOnHomePageSignUp() {
        if(StringUtil.isNullOrEmpty(urlTemplate)) {
            return null;
        } else {
            return urlTemplate.replace(UTM_REPLACE_STR, UTM_HOME_PAGE_SIGN_UP);
        }
    }

    public String getSignupUrlOnHomePageShare() {
        if(StringUtil.isNullOrEmpty(urlTemplate)) {
            return null;
        } else {
            return urlTemplate.replace(UTM_REPLACE_STR, UTM_HOME_PAGE_SHARE);
        }
    }

    public String getSignupUrlOnHomePageService() {
        if(StringUtil.isNullOrEmpty(urlTemplate)) {
            return null;
        } else {
            return urlTemplate.replace(UTM_REPLACE_STR, UTM_HOME_PAGE_SERVICE_SIGN_UP);
        }
    }

    public String getSignupUrlOnSupplementaryPage() {
        if(StringUtil.isNullOrEmpty(urlTemplate)) {
            return null;
        } else {
            return urlTemplate.replace(UTM_REPLACE_STR, UTM_SUPPLEMENTARY_PAGE_SIGN_UP);
        }
    }

    public String getMainLoginPageSignupUrl() {
        // Returns a fixed link that does not use urlTemplate, so it works before getNewLineInfo
        // and after clearCache.
        return "https://registration.example/backend/web/ekyc/start?userId=1000001&referralCode=EXAMPLECODE&utm_source=1appaeo";
    }

    public String getShareMessage() {
        return StringUtil.isNullOrEmpty(shareMessage) ? "" : shareMessage;
    }

    public void clearCache() {
        urlTemplate = null;
        shareMessage = null;
    }

    public void getNewLineInfo(Context context, String callerId, OnResponseListener<ApiResponse> onResponseListener) {
        APIsUtil.getInstance().newCall(APIsUtil.getNewLineInfo(context, callerId)).enqueue(new OkHttpCustomCallback(context) {
            @Override
            protected void onFailureMain(Call call, IOException e) {
                e.printStackTrace();
                onResponseListener.onFailure(e);
            }
            @Override
            protected void onResponseMain(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // getApiResponseObject returns null for a missing or non-JSON body; the
                        // getStatus call then throws NullPointerException, which the catch below
                        // turns into onFailure.
                        ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        if(apiResponse.getStatus() == 1) {
                            JSONObject resultObj = new JSONObject(apiResponse.getResult());
                            // UrlTemplate is stored before ShareMessage is read. getString throws
                            // JSONException on a missing key, so a result lacking ShareMessage
                            // keeps the new template but reports onFailure and skips
                            // onResponse200.
                            urlTemplate = resultObj.getString("UrlTemplate");
                            shareMessage = resultObj.getString("ShareMessage");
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

    public void activateLine(Context context, String icNumber, String simLast5Digits, OnResponseListener<LineActivation> onResponseListener) {
        APIsUtil.getInstance().newCall(APIsUtil.postLineActivation(context, icNumber, simLast5Digits)).enqueue(new OkHttpCustomCallback(context) {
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
                        // The result is deserialized before the status check, so the success and
                        // the error callbacks both receive the same parsed LineActivation.
                        LineActivation lineActivation = new Gson().fromJson(apiResponse.getResult(), LineActivation.class);
                        if(apiResponse.getStatus() == 1) {
                            onResponseListener.onResponse200(lineActivation);
                        } else {
                            onResponseListener.onResponse200WithError(lineActivation);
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
}
