/*
 * Shows one red card's image, name and a bullet list of detail lines, with a button to apply for
 * it. The card arrives as JSON in the "redcard" extra from the list screen and is rendered at once
 * from that copy. getRedCardDetails then replaces the redCard field with the server copy and fills
 * the description. The apply button sends whatever redCard holds at click time to
 * ApplicationFormActivity under the same key, and network callbacks post UI changes with
 * runOnUiThread.
 */
package com.lanrovio.oneapp.activity_redcard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.transition.Fade;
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
import com.lanrovio.oneapp.model.RedCard;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RedCardDetailsActivity extends DelegateActivity {

    /**
     * Set first from the intent extra, then replaced by the details response; the apply button
     * reads it when clicked.
     */
    private RedCard redCard;

    /**
     * Kept as a field because the details callback fills it after initializeComponents has run.
     */
    private TextView redCardDescTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redcard_details);

        Fade slideFade = new Fade();
        slideFade.excludeTarget(getWindow().getDecorView().findViewById(R.id.toolbar), true);
        slideFade.excludeTarget(android.R.id.statusBarBackground, true);
        slideFade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(slideFade);
        getWindow().setExitTransition(slideFade);

        ToolbarUtil.setupCustomizedToolbar(this, findViewById(R.id.toolbar), "redCARD", "CARD",
                R.mipmap.icon_back, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null);

        Bundle extras = getIntent().getExtras();
        // Without the extra, redCard stays null and the details request below is skipped.
        if(extras != null && extras.containsKey("redcard")) {
            redCard = new Gson().fromJson(extras.getString("redcard"), RedCard.class);
        }

        // initializeComponents reads redCard, so the extra must be parsed before this call.
        initializeComponents();

        if(redCard != null) {
            getRedCardDetails(redCard);
        }
    }

    private void initializeComponents() {
        ImageView redCardLandscapeImageView = findViewById(R.id.imageView_redcard_thumbnail_landscape);
        ImageView redCardPortraitImageView = findViewById(R.id.imageView_redcard_thumbnail_portrait);
        TextView redCardTitleTextView = findViewById(R.id.textView_redcard_title);
        redCardDescTextView = findViewById(R.id.textView_redcard_desc);

        // The image is loaded only for a non-empty URL; otherwise neither image view's visibility
        // is changed here.
        if(!StringUtil.isNullOrEmpty(redCard.getCardImageUrl())) {
            // "landscape" in any letter case uses the landscape view and hides the portrait one;
            // any other value does the reverse.
            if(redCard.getOrientation().equalsIgnoreCase("landscape")) {
                Picasso.get().load(redCard.getCardImageUrl()).centerCrop().fit().into(redCardLandscapeImageView);
                redCardLandscapeImageView.setVisibility(View.VISIBLE);
                redCardPortraitImageView.setVisibility(View.GONE);
            } else {
                Picasso.get().load(redCard.getCardImageUrl()).centerCrop().fit().into(redCardPortraitImageView);
                redCardLandscapeImageView.setVisibility(View.GONE);
                redCardPortraitImageView.setVisibility(View.VISIBLE);
            }
        }

        redCardTitleTextView.setText(redCard.getCardName());

        Button applyButton = findViewById(R.id.button_apply_now);
        applyButton.setText(ExtensionsKt.translate(Label.button_apply_now, null));
        applyButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent applicationFormIntent = new Intent(RedCardDetailsActivity.this, ApplicationFormActivity.class);
                // The field is read at click time, so once the details have loaded the server copy
                // is sent, not the one from the intent.
                applicationFormIntent.putExtra("redcard", new Gson().toJson(redCard));
                startNewActivity(applicationFormIntent, false, true, false);
            }
        });
    }

    /**
     * Requests full details by card id. Network errors, parse exceptions and non-401 HTTP errors
     * leave the screen as it was; only a 401 triggers handleFailedApiCallResponse.
     */
    private void getRedCardDetails(RedCard redCard) {
        APIsUtil.getInstance().newCall(APIsUtil.getRedCardDetails(this, redCard.getCardId())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    // The server copy replaces the intent copy, which changes what
                                    // the apply button sends.
                                    RedCardDetailsActivity.this.redCard = new Gson().fromJson(apiResponse.getResult(), RedCard.class);

                                    List<String> detailsList =  RedCardDetailsActivity.this.redCard.getCardDetailContentList();
                                    // A null or empty detail list leaves the description text
                                    // unchanged.
                                    if(detailsList != null && detailsList.size() > 0) {
                                        // Builds one HTML bullet list, e.g. ["A", "B"] becomes
                                        // "<ul><li>&nbsp;&nbsp;A</li><li>&nbsp;&nbsp;B</li></ul>".
                                        // Items are appended as they are, so any markup in them is
                                        // rendered.
                                        StringBuilder redCardDetailsHtml = new StringBuilder();
                                        redCardDetailsHtml.append("<ul>");

                                        for(String detailItem : detailsList) {
                                            redCardDetailsHtml.append("<li>&nbsp;&nbsp;");
                                            redCardDetailsHtml.append(detailItem);
                                            redCardDetailsHtml.append("</li>");
                                        }

                                        redCardDetailsHtml.append("</ul>");

                                        // API 24 and later use the overload with a mode flag;
                                        // older versions only have the single-argument form.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                            redCardDescTextView.setText(Html.fromHtml(redCardDetailsHtml.toString(), Html.FROM_HTML_MODE_COMPACT));
                                        } else {
                                            //noinspection deprecation
                                            redCardDescTextView.setText(Html.fromHtml(redCardDetailsHtml.toString()));
                                        }

                                        // Makes any links in the rendered HTML respond to taps.
                                        redCardDescTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } else {
                    // Non-401 bodies are closed here on the background thread. A 401 response
                    // stays open for the handler, and the runnable checks the status code again to
                    // decide whether to call it.
                    if(response.code() != 401) {
                        response.close();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(response.code() == 401) {
                                handleFailedApiCallResponse(RedCardDetailsActivity.this, ExtensionsKt.translate(Label.rewards_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }
}
