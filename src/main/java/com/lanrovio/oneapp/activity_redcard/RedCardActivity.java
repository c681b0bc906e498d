/*
 * Shows a pull-to-refresh list of red cards fetched from the server, with an optional banner image
 * added as a non-clickable list header. onCreate sets fade transitions and the toolbar, wires the
 * views in initializeComponents, then starts the banner request and loadData. Both requests run on
 * OkHttp background threads and post every view change back with runOnUiThread. loadData clears
 * the adapter, checks connectivity and either shows the loading panel and requests the list or
 * shows the offline message, and swipe refresh calls loadData again. Tapping a card opens
 * RedCardDetailsActivity with the card as JSON and a shared-element transition on its thumbnail.
 */
package com.lanrovio.oneapp.activity_redcard;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.RedCardListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Banner;
import com.lanrovio.oneapp.model.RedCard;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RedCardActivity extends DelegateActivity {

    /**
     * Its refresh spinner is switched off in every outcome of both requests and in the offline
     * branch of loadData, so no path leaves it spinning.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView redCardsListView;
    private RedCardListViewAdapter redCardListViewAdapter;
    /**
     * All three panels are passed together to every DisplayUtil call, which decides which of them
     * is shown for loading, content, or an empty or error message.
     */
    private LinearLayout contentPanel, dataLoadingPanel, emptyErrorPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_redcard);

        // The toolbar, status bar and navigation bar are excluded so they stay still while the
        // rest of the window fades during activity transitions.
        Fade slideFade = new Fade();
        slideFade.excludeTarget(getWindow().getDecorView().findViewById(R.id.toolbar), true);
        slideFade.excludeTarget(android.R.id.statusBarBackground, true);
        slideFade.excludeTarget(android.R.id.navigationBarBackground, true);

        getWindow().setEnterTransition(slideFade);
        getWindow().setExitTransition(slideFade);

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.home_services_red_card, null), R.mipmap.icon_back, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // This must run before getRedCardBanner and loadData, because their callbacks use the
        // swipe layout, list view and panels, which stay null until assigned here.
        initializeComponents();

        // The banner is requested only here and not on refresh, so a pull-to-refresh reloads just
        // the cards and the header added once stays in place.
        getRedCardBanner();

        loadData();
    }

    private void initializeComponents() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        contentPanel = findViewById(R.id.panel_content);

        dataLoadingPanel = findViewById(R.id.panel_data_loading);

        emptyErrorPanel = findViewById(R.id.panel_error_empty_message);

        redCardsListView = findViewById(R.id.listView_red_cards);
        // Swipe refresh is enabled only while the list sits at its very top: on ACTION_MOVE it is
        // enabled when the first visible position is 0 and that child's top is 0. Scrolled down by
        // one pixel, top is -1, so refresh is disabled and the drag scrolls the list instead.
        // Returning false leaves the event to the ListView's own scrolling.
        redCardsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Check if the first item is already reached to top.
                View firstChild = redCardsListView.getChildAt(0);
                // An empty list has no child, so the enabled state is left as it was.
                if (firstChild != null) {
                    int firstVisiblePosition = redCardsListView.getFirstVisiblePosition();
                    int top = firstChild.getTop();

                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        swipeRefreshLayout.setEnabled(top == 0 && firstVisiblePosition == 0);
                    }
                }
                return false;
            }
        });

        redCardListViewAdapter = new RedCardListViewAdapter(this);
        redCardsListView.setAdapter(redCardListViewAdapter);
        redCardListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                RedCard redCard = (RedCard) object;
                // The orientation picks which of the two thumbnail views in the row takes part in
                // the shared-element transition.
                boolean isLandscape = redCard.getOrientation().equalsIgnoreCase("landscape");

                Intent detailsIntent = new Intent(RedCardActivity.this, RedCardDetailsActivity.class);

                // The adapter position excludes header views, so the header count is added to find
                // the row in the list view; with the banner header present, card 0 is list row 1.
                // The transition name is read from that same thumbnail view.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(RedCardActivity.this, ViewUtil.INSTANCE.getViewByPosition(redCardsListView.getHeaderViewsCount() + position, redCardsListView).findViewById(isLandscape ? R.id.imageView_redcard_thumbnail_landscape : R.id.imageView_redcard_thumbnail_portrait), ViewCompat.getTransitionName(ViewUtil.INSTANCE.getViewByPosition(position + redCardsListView.getHeaderViewsCount(), redCardsListView).findViewById(isLandscape ? R.id.imageView_redcard_thumbnail_landscape : R.id.imageView_redcard_thumbnail_portrait)));

                // The card travels as a JSON string under the "redcard" key, which
                // RedCardDetailsActivity parses back with Gson.
                detailsIntent.putExtra("redcard", new Gson().toJson(redCard));
                startActivity(detailsIntent, options.toBundle());
            }
        });
    }

    private void loadData() {
        // The old cards are cleared before each fetch, so a refresh replaces the list instead of
        // appending to it through addList.
        if (redCardListViewAdapter != null) {
            redCardListViewAdapter.removeList();
        }

        if (NetworkUtil.getInstance().isOnline(RedCardActivity.this)) {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getRedCardList();
        } else {
            // No request is started offline, so the spinner has to be stopped here.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    /**
     * Fetches the banner once; a network error, parse exception, non-1 status or non-401 HTTP
     * error shows the error panel, and a 401 is handed to handleFailedApiCallResponse.
     */
    private void getRedCardBanner() {
        APIsUtil.getInstance().newCall(APIsUtil.getRedCardBanners(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread before posting, so a parse
                        // exception reaches the catch block below.
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse.getStatus() == 1) {
                                    // The result is read as an array of banners, but only the
                                    // first entry is used.
                                    List<Banner> bannerList = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), Banner[].class)));

                                    // A header is added only when there is a first banner with a
                                    // non-empty URL; otherwise the list has no header.
                                    if (bannerList.size() > 0 && !StringUtil.isNullOrEmpty(bannerList.get(0).getBannerUrl())) {
                                        // Inflating against the list view with attachToRoot false
                                        // gives the header list layout params without attaching
                                        // it; addHeaderView attaches it.
                                        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.header_list_view_banner, redCardsListView, false);
                                        ImageView bannerImageView = header.findViewById(R.id.imageView_banner);
                                        Picasso.get().load(bannerList.get(0).getBannerUrl()).centerCrop().fit().into(bannerImageView);
                                        // The header is added with null data and isSelectable
                                        // false, so tapping it does not select or click anything.
                                        redCardsListView.addHeaderView(header, null, false);
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // For errors other than 401 the body is closed here; a 401 response is
                            // passed on still open to handleFailedApiCallResponse.
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                response.close();
                            } else {
                                handleFailedApiCallResponse(RedCardActivity.this, "redCARD", response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the cards and ends in exactly one state: content with cards, empty message, error
     * panel, or 401 handling.
     */
    private void getRedCardList() {
        APIsUtil.getInstance().newCall(APIsUtil.getRedCardList(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse.getStatus() == 1) {
                                    List<RedCard> redCardList = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), RedCard[].class)));

                                    // An empty array shows the "no cards" message with the empty
                                    // icon instead of a blank list.
                                    if (redCardList.size() > 0) {
                                        // The cards are added to the adapter that loadData emptied
                                        // before the request.
                                        redCardListViewAdapter.addList(redCardList);
                                        DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                    } else {
                                        DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, ExtensionsKt.translate(Label.no_cards_available, null));
                                    }
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // Same 401 split as the banner request: other errors close the body
                            // and show the error panel.
                            if (response.code() != 401) {
                                DisplayUtil.showEmptyErrorPanel(RedCardActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                response.close();
                            } else {
                                handleFailedApiCallResponse(RedCardActivity.this, "redCARD", response);
                            }
                        }
                    });
                }
            }
        });
    }

}
