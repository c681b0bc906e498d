/*
 * Hosts a single WebView whose address comes from one of four sources: an offer's post url, a
 * terms link fetched from the server, a live chat url built from two chained server calls, or a
 * plain url extra. onCreate reads the extras into fields, sets up the toolbar and binds the views,
 * and then loadData picks the source. Each path ends in loadWebUrl, the error panel, or
 * handleFailedApiCallResponse for a 401 answer. Network callbacks run on OkHttp's background
 * threads and use runOnUiThread before touching views. onDestroy destroys the view and clears the
 * field, so late callbacks load nothing.
 */
package com.lanrovio.oneapp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.ScreenName;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Offers;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.MoEvent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Shows a web page in one of three preset modes (promotion, live chat, terms) chosen by the "type"
 * extra, or else a plain title and url from extras. A loading panel is shown until the page
 * finishes, and an error panel is shown on any failure of the page or its data.
 */
public class WebViewActivity extends DelegateActivity {

    /*
        Constant value
     */
    public static final int PROMOTION = 2001;
    /**
     * Together with PROMOTION, these are the values read from the "type" extra. Any other value
     * leaves both title and url unset, so loadData ends on the error panel.
     */
    public static final int LIVE_CHAT = 2002;
    public static final int TNC = 2003;
    /*
        Attribute
     */
    private int type;
    /**
     * url is filled only when no "type" extra is given. alias and chatSessionKey are set only by
     * the live chat flow in generateChatSessionPostRequest.
     */
    private String url, title, alias, chatSessionKey;
    /**
     * Parsed from the "offers" JSON extra for PROMOTION only. When it has a non-empty post url,
     * loadData uses that before any other source.
     */
    private Offers offers;
    /*
        Component
     */
    private LinearLayout contentPanel, dataLoadingPanel, emptyErrorPanel;
    /**
     * releaseWebView sets this to null, which turns any later loadWebUrl call into a no-op.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        /*
            Retrieve extras
         */
        Bundle extras = getIntent().getExtras();
        // With no extras at all, title and url stay null: the toolbar falls back to "Mobile App"
        // and loadData shows the error panel.
        if (extras != null) {
            // A "type" extra takes precedence and the "title" and "url" extras are then ignored,
            // so a typed screen gets its address only from the offer or the server.
            if (extras.containsKey("type")) {
                this.type = extras.getInt("type");
                if (this.type == PROMOTION) {
                    // If the offer JSON is missing or empty, offers stays null and no url is set,
                    // so loadData ends on the error panel.
                    if (extras.containsKey("offers") && !StringUtil.isNullOrEmpty(extras.getString("offers"))) {
                        this.offers = new Gson().fromJson(extras.getString("offers"), Offers.class);
                        this.title = offers.getPostTitle();
                    }
                } else if (this.type == LIVE_CHAT) {
                    // The page view is recorded here, before any network call, so it counts even
                    // when the chat later fails to load.
                    new MoEvent(ScreenName.live_chat_pageview).track(this);
                    this.title = ExtensionsKt.translate(Label.support_live_chat_title, null);
                } else if (this.type == TNC) {
                    this.title = ExtensionsKt.translate(Label.support_tnc_title, null);
                }
            } else {
                // Each default applies separately: a url with no title gets the app name, and a
                // missing url falls back to the default_url resource, so url is never null on this
                // branch.
                this.title = extras.getString("title", getString(R.string.app_name));
                this.url = extras.getString("url", getString(R.string.default_url));
            }
        }

        /*
            Initialize toolbar
         */
        ToolbarUtil.setupToolbar(
                findViewById(R.id.toolbar),
                !StringUtil.isNullOrEmpty(this.title) ? this.title : "Mobile App",
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                },
                0, null, null
        );

        // Views must be bound before loadData, because it switches panels and loads into webView
        // right away.
        this.initializeComponents();
        this.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy still clears the field, so any network callback that
        // arrives later skips loading.
        this.releaseWebView();
    }

    /*
        Init
     */
    private void initializeComponents() {
        this.contentPanel = findViewById(R.id.panel_content);
        this.dataLoadingPanel = findViewById(R.id.panel_data_loading);
        this.emptyErrorPanel = findViewById(R.id.panel_error_empty_message);
        this.webView = findViewById(R.id.webView);
    }

    /*
        Load data
     */
    private void loadData() {
        /*
            Show loading panel
         */
        DisplayUtil.showDataLoadingPanel(this.contentPanel, this.dataLoadingPanel, this.emptyErrorPanel);

        // Sources are tried in this order. The offer check comes first but can only pass for
        // PROMOTION, since offers is parsed nowhere else.
        if (this.offers != null && !StringUtil.isNullOrEmpty(this.offers.getPostUrl())) {
            loadWebUrl(this.offers.getPostUrl());
        } else if (this.type == LIVE_CHAT) {
            getLiveChatBaseUrl();
        } else if (this.type == TNC) {
            this.getTncLink();
        } else if (this.url == null) {
            // Show error empty panel
            DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
        } else {
            this.loadWebUrl(this.url);
        }
    }

    /*
        API call
     */
    // Get tnc link to render webview
    private void getTncLink() {
        // On status 1 the result string is the page address, which goes straight to loadWebUrl.
        // Any other status shows the server's message in the error panel.
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postTnC(this));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Show error empty panel
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                if (response.isSuccessful()) {
                    try {
                        // Parsing runs on the callback thread, and any exception it throws is
                        // caught below and shown as the generic error panel.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    loadWebUrl(apiResponse.getResult());
                                } else {
                                    // Show error empty panel
                                    DisplayUtil.showEmptyErrorPanel(
                                            WebViewActivity.this,
                                            contentPanel,
                                            dataLoadingPanel,
                                            emptyErrorPanel,
                                            R.mipmap.icon_error,
                                            apiResponse.getMessage()
                                    );
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Show error empty panel
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    // A 401 response is kept open because it is passed, with the title, to
                    // handleFailedApiCallResponse on the UI thread. Every other failure code is
                    // closed here and only the error panel is shown.
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401)
                                // Show error empty panel
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            else
                                handleFailedApiCallResponse(WebViewActivity.this, title, response);
                        }
                    });
                }
            }
        });
    }

    // Live chat, first call: get the live chat base url
    private void getLiveChatBaseUrl() {
        // First of two chained calls: on status 1 its result is the base address, which is handed
        // to generateChatSessionPostRequest, so the chat page loads only if both calls succeed.
        Call call = APIsUtil.getInstance().newCall(APIsUtil.getLiveChatBaseUrl(this));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Show error empty panel
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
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
                                if (apiResponse.getStatus() == 1) {
                                    generateChatSessionPostRequest(apiResponse.getResult());
                                } else {
                                    // Show error empty panel
                                    DisplayUtil.showEmptyErrorPanel(
                                            WebViewActivity.this,
                                            contentPanel,
                                            dataLoadingPanel,
                                            emptyErrorPanel,
                                            R.mipmap.icon_error,
                                            apiResponse.getMessage()
                                    );
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Show error empty panel
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    // Same 401 split as in getTncLink: only non-401 responses are closed before
                    // switching to the UI thread.
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401)
                                // Show error empty panel
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            else
                                handleFailedApiCallResponse(WebViewActivity.this, title, response);
                        }
                    });
                }
            }
        });
    }

    // Live chat, second call: generate a chat session and render live chat in the web view
    private void generateChatSessionPostRequest(final String liveChatBaseUrl) {
        Call call = APIsUtil.getInstance().newCall(APIsUtil.postGenerateChatSession(this));
        // Sent only after the base url arrives. Its own failure shows the error panel, and the
        // first call is not repeated.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Show error empty panel
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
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
                                if (apiResponse.getStatus() == 1) {
                                    // The second call's result is the session key, kept in the
                                    // field and formatted into the chat address below.
                                    chatSessionKey = apiResponse.getResult();

                                    CacheManagerUtil.getInstance();
                                    // The display name comes from the cached profile and is used
                                    // as the chat alias.
                                    Profile profile = CacheManagerUtil.getProfile(WebViewActivity.this);
                                    String name = profile.getName();

                                    /*
                                        Truncate the alias if its size is larger than 49.
                                     */
                                    if (name.length() > 49) {
                                        // Example: a 60-character name whose last space within the
                                        // first 49 characters sits at index 40 becomes those 40
                                        // characters plus "...", 43 in all. With no space the cut
                                        // stays at 49, so the alias is at most 52 characters.
                                        String value = profile.getName().substring(0, 49);

                                        int lastSpaceIndex = value.lastIndexOf(" ");
                                        // Cutting at the last space keeps a word from being split.
                                        // A space at index 0 leaves only "...".
                                        if (lastSpaceIndex > -1) {
                                            value = value.substring(0, lastSpaceIndex);
                                        }
                                        alias = value + "...";
                                    } else {
                                        alias = name;
                                    }
                                    // The final address is the base url followed by the
                                    // url_live_chat_session resource, filled with the session key
                                    // and the alias. Uri.encode escapes the alias so that spaces
                                    // and reserved characters cannot break the address.
                                    loadWebUrl(String.format(
                                            "%s%s",
                                            liveChatBaseUrl,
                                            String.format(getString(R.string.url_live_chat_session), chatSessionKey, Uri.encode(alias))
                                    ));
                                } else {
                                    // Show error empty panel
                                    DisplayUtil.showEmptyErrorPanel(
                                            WebViewActivity.this,
                                            contentPanel,
                                            dataLoadingPanel,
                                            emptyErrorPanel,
                                            R.mipmap.icon_error,
                                            apiResponse.getMessage()
                                    );
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Show error empty panel
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401)
                                // Show error empty panel
                                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            else
                                handleFailedApiCallResponse(WebViewActivity.this, title, response);
                        }
                    });
                }
            }
        });
    }

    private void loadWebUrl(String url) {
        if (this.webView != null) {
            // A new client is attached on every load, so each call resets navigation and panel
            // handling to CustomWebViewClient. JavaScript is enabled before loadUrl so the first
            // page runs with it.
            webView.setWebViewClient(new CustomWebViewClient());
            WebSettings webSetting = this.webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    private void releaseWebView() {
        // History and child views are cleared before destroy. Nulling the field afterwards stops
        // pending network callbacks from loading into a destroyed view.
        if (this.webView != null) {
            this.webView.setTag(null);
            this.webView.clearHistory();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    /*
        Inner class
     */
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same view and true is returned, so navigation stays
            // inside the app rather than going to an external browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for each finished page, including pages reached by links, and is the only place
            // where the loading panel is replaced by content.
            DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload runs for failed requests of any resource, not only the main page. Only
            // a main page failure switches to the error panel. A later onPageFinished switches back to content.
            super.onReceivedError(view, request, error);
            // Show error empty panel
            if (request.isForMainFrame())
                DisplayUtil.showEmptyErrorPanel(WebViewActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
        }
    }
}
