/*
 * Turns an OkHttp response body into an ApiResponse holding Status, Message and Result, and parses
 * a paging wrapper into a Pagination. Each parser returns null instead of throwing when the JSON
 * is malformed, and falls back to 0 or null for absent keys.
 */
package com.lanrovio.oneapp.util;

import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Pagination;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseUtil {

    public static ApiResponse getApiResponseObject(Response response) {
        ApiResponse apiResponse = null;
        ResponseBody body = response.body();
        if (body != null) {
            try {
                // body.string() reads the whole body, which OkHttp allows only once, so the caller
                // must not read this response again.
                JSONObject json = new JSONObject(body.string());
                apiResponse = getApiResponse(json);
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
        return apiResponse;
    }

    public static ApiResponse getApiResponse(JSONObject jsonObject) {
        ApiResponse apiResponse = new ApiResponse();
        try {
            // A missing Status becomes 0, which callers comparing with 1 treat as an error.
            apiResponse.setStatus(jsonObject.has("Status") ? jsonObject.getInt("Status") : 0);
            apiResponse.setMessage(jsonObject.has("Message") ? jsonObject.getString("Message") : null);
            // Result keeps any JSON value as text: an object or array becomes its JSON string,
            // ready for a second parse with new JSONObject or Gson.
            apiResponse.setResult(jsonObject.has("Result") ? String.valueOf(jsonObject.get("Result")) : null);
        } catch (JSONException e) {
            e.printStackTrace();
            apiResponse = null;
        }
        return apiResponse;
    }

    public static Pagination getPaginationItemInString(String paginationStr) {
        Pagination pagination = new Pagination();
        try {
            JSONObject jObj = new JSONObject(paginationStr);
            pagination.setItemListStr(jObj.has("Items") ? jObj.getString("Items") : null);
            pagination.setTotalPage(jObj.has("TotalPage") ? jObj.getInt("TotalPage") : 0);
            pagination.setPage(jObj.has("Page") ? jObj.getInt("Page") : 0);
            pagination.setPageSize(jObj.has("PageSize") ? jObj.getInt("PageSize") : 0);
        } catch (JSONException e) {
            e.printStackTrace();
            pagination = null;
        }
        return pagination;
    }
}
