/*
 * Lets the user give a star rating and a written review for a rating record passed in as a JSON
 * "rating" extra, then posts it to the server. The Rating object parsed in onCreate is filled in
 * when the user taps submit and is sent by submitRating. The screen closes with RESULT_OK once the
 * server accepts the rating, and backing out returns RESULT_CANCELED.
 */
package com.lanrovio.oneapp.activity_gps_agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Rating;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ClientRatingActivity extends DelegateActivity {
    private RatingBar ratingBar;
    private EditText reviewEditText;
    /**
     * Deserialised with Gson from the "rating" extra and null when that extra is absent. Submit
     * writes the chosen score and comment into this same object.
     */
    private Rating rating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_client_rating);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("rating")) {
                Gson gson = new Gson();
                rating = gson.fromJson(bundle.getString("rating"), Rating.class);
            }
        }

        ToolbarUtil.setupToolbar(findViewById(com.lanrovio.oneapp.R.id.toolbar),
                getString(R.string.title_feedback),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },0,null,null);

        initializeComponents();
    }

    private void initializeComponents() {
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Keeps the minimum score at one star, so dragging to 0 snaps back to 1. The
                // setRating call re-enters this listener with 1, which passes the check, so there
                // is no loop.
                if (rating < 1) {
                    ratingBar.setRating(1);
                }
            }
        });
        reviewEditText = (EditText) findViewById(R.id.editText_review);

        Button submitButton = (Button) findViewById(R.id.button_submit_rating);
        submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The float score is sent as text, so four stars is sent as "4.0".
                rating.setRating(String.valueOf(ratingBar.getRating()));
                rating.setComment(reviewEditText.getText().toString().trim());

                submitRating(rating);
            }
        });
    }

    /**
     * Posts the rating asynchronously; callbacks run on an OkHttp worker thread, so UI work is
     * posted with runOnUiThread. Only a successful HTTP response whose parsed status is 1 closes
     * the screen with RESULT_OK. Every other outcome leaves the screen open, and only a network
     * failure shows a message.
     */
    private void submitRating(Rating rating) {
        APIsUtil.getInstance().newCall(APIsUtil.postClientRate(this, rating)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ClientRatingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        // The exception's localized message is shown as a short toast.
                        Toast.makeText(ClientRatingActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        ClientRatingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    Intent data = new Intent();
                                    setResult(RESULT_OK, data);
                                    finish();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        ClientRatingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } else {
                    // The body of an unsuccessful response is closed here because nothing reads
                    // it.
                    response.close();
                    ClientRatingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports RESULT_CANCELED with an empty intent, so the caller can tell a back-out from a
     * submitted rating.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
