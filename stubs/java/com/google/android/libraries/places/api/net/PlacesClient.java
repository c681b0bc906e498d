// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places; the served 6.x
// lacks the members the app calls). Answers come over HTTP from the local backend stand-in.
// Calls, on a background thread:
//   GET http://localhost:18080/places/autocomplete?query=Q&country=C
//       -> {"predictions":[{"placeId":"...","fullText":"..."}, ...]}
//   GET http://localhost:18080/places/details?id=ID
//       -> {"id":"...","name":"...","lat":3.1,"lng":101.6}   (lat/lng may be absent)
// Either object may also come wrapped in the backend's envelope {"Status":1,"Message":..,"Result":{..}};
// a Status other than 1, an HTTP status other than 200, a connection failure or a bad body fails
// the task with a GMS ApiException.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlacesClient {

    private static final String BASE_URL = "http://localhost:18080/places/";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "places-client");
        thread.setDaemon(true);
        return thread;
    });

    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            final FindAutocompletePredictionsRequest request) {
        final TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                JSONObject body = get("autocomplete?query=" + encode(request.getQuery())
                        + "&country=" + encode(request.getCountry()));
                JSONArray items = body.optJSONArray("predictions");
                List<AutocompletePrediction> predictions = new ArrayList<>();
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        predictions.add(new AutocompletePrediction(item.getString("placeId"),
                                item.optString("fullText", "")));
                    }
                }
                source.setResult(FindAutocompletePredictionsResponse.newInstance(predictions));
            } catch (Exception e) {
                source.setException(asApiException(e));
            }
        });
        return source.getTask();
    }

    public Task<FetchPlaceResponse> fetchPlace(final FetchPlaceRequest request) {
        final TaskCompletionSource<FetchPlaceResponse> source = new TaskCompletionSource<>();
        EXECUTOR.execute(() -> {
            try {
                JSONObject body = get("details?id=" + encode(request.getPlaceId()));
                LatLng latLng = body.has("lat") && body.has("lng")
                        ? new LatLng(body.getDouble("lat"), body.getDouble("lng")) : null;
                Place place = new Place(body.optString("id", request.getPlaceId()),
                        body.optString("name", null), latLng);
                source.setResult(FetchPlaceResponse.newInstance(place));
            } catch (Exception e) {
                source.setException(asApiException(e));
            }
        });
        return source.getTask();
    }

    private static String encode(String value) throws IOException {
        // a space as %20: the server reads '+' as it is
        return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
    }

    private static JSONObject get(String pathAndQuery) throws IOException, JSONException, ApiException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BASE_URL + pathAndQuery).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                int status = code == HttpURLConnection.HTTP_NOT_FOUND ? CommonStatusCodes.ERROR
                        : CommonStatusCodes.INTERNAL_ERROR;
                throw new ApiException(new Status(status, "HTTP " + code));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return unwrap(new JSONObject(out.toString(StandardCharsets.UTF_8.name())));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Takes the answer out of the backend's {Status, Message, Result} envelope when there is one. */
    private static JSONObject unwrap(JSONObject body) throws ApiException {
        if (!body.has("Status")) {
            return body;
        }
        if (body.optInt("Status") != 1) {
            throw new ApiException(new Status(CommonStatusCodes.ERROR, body.optString("Message")));
        }
        JSONObject result = body.optJSONObject("Result");
        return result == null ? new JSONObject() : result;
    }

    private static ApiException asApiException(Exception e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        int status = e instanceof IOException ? CommonStatusCodes.NETWORK_ERROR : CommonStatusCodes.INTERNAL_ERROR;
        return new ApiException(new Status(status, e.toString()));
    }
}
