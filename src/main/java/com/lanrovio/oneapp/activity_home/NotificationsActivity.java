/*
 * Shows the user's notifications in a pull-to-refresh list loaded from the server, and turns a tap
 * on one into a navigation target. loadData empties the list and either shows the offline panel or
 * calls getAllNotifications. Its OkHttp callback parses the reply on the network thread, then
 * switches to the UI thread to stop the refresh spinner and show the content, empty or error
 * panel. Tapping an already read item stores its tab, target, title and URL in the SingletonUtil
 * instance and goes back. Tapping an unread one first calls markMessageAsRead, which does the same
 * handoff only after the server accepts the update.
 */
package com.lanrovio.oneapp.activity_home;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.NotificationsListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Notification;
import com.lanrovio.oneapp.model.NotificationData;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.SingletonUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NotificationsActivity extends DelegateActivity
{
    /**
     * All view fields are bound in initializeComponents, which onCreate runs before the first
     * loadData, so the request callbacks can use them without null checks.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Every DisplayUtil call below receives all three panels; which one is shown depends on the
     * method used: content, loading or empty/error.
     */
    private LinearLayout contentPanel, dataLoadingPanel, emptyErrorPanel;

    private ListView notificationsListView;

    private NotificationsListViewAdapter notificationsListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        // The back icon in the toolbar behaves like the system back button.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), ExtensionsKt.translate(Label.notifications_title, null), R.mipmap.icon_back, new SingleClickListener()
        {
            @Override
            protected void onSingleClick(View v)
            {
                onBackPressed();
            }
        }, 0, null, null);

        // Must run before loadData, which needs the panels, the refresh layout and the adapter.
        initializeComponents();

        loadData();
    }

    private void initializeComponents()
    {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A swipe re-runs the whole load, which empties the list first; each outcome of the
        // request stops the spinner again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData();
            }
        });

        contentPanel = findViewById(R.id.panel_content);
        dataLoadingPanel = findViewById(R.id.panel_data_loading);
        emptyErrorPanel = findViewById(R.id.panel_error_empty_message);

        notificationsListView = findViewById(R.id.listView_notifications);
        // Pull-to-refresh is only enabled while the list is scrolled to the very top
        notificationsListView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // getChildAt(0) is the first row currently drawn, not necessarily item 0, and is
                // null while the list has no rows; in that case the enabled state is left
                // unchanged.
                View view = notificationsListView.getChildAt(0);
                if (view != null)
                {
                    int topRowVerticalPosition = view.getTop();
                    // Only move events update the state. Example: with item 0 first and its top at
                    // 0, refresh is enabled; after scrolling 40 px down that top is -40, so
                    // refresh stays disabled until the list is back at the top.
                    if (event.getAction() == MotionEvent.ACTION_MOVE)
                        swipeRefreshLayout.setEnabled(topRowVerticalPosition == 0 && notificationsListView.getFirstVisiblePosition() == 0);
                }
                // Returning false leaves the event to the ListView, so scrolling and item taps
                // keep working.
                return false;
            }
        });

        notificationsListViewAdapter = new NotificationsListViewAdapter(this);
        notificationsListView.setAdapter(notificationsListViewAdapter);
        notificationsListViewAdapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, Object object)
            {
                // The adapter passes the tapped Notification as the object argument.
                Notification notification = (Notification) object;

                // A read notification needs no server call, so its navigation details go straight
                // into the SingletonUtil instance before this screen is left.
                if (notification.isRead())
                {
                    NotificationData notificationData = new NotificationData();
                    notificationData.setTab(notification.getTab());
                    notificationData.setNavigateTo(notification.getNavigateTo());
                    notificationData.setTitle(notification.getPostTitle());
                    notificationData.setUrl(notification.getPostUrl());
                    SingletonUtil.getInstance().setNotificationData(notificationData);

                    onBackPressed();
                }
                else
                    markMessageAsRead(position, notification);
            }
        });
    }

    private void loadData()
    {
        // Clearing first keeps old rows from showing beside a new result; the null check covers a
        // call made before the adapter exists.
        if (notificationsListViewAdapter != null)
            notificationsListViewAdapter.removeList();

        if (NetworkUtil.getInstance().isOnline(this))
        {
            DisplayUtil.showDataLoadingPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
            getAllNotifications();
        }
        else
        {
            // The spinner has to be stopped here because no request callback will run to do it.
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_no_connection, ExtensionsKt.translate(Label.no_internet_connection, null));
        }
    }

    public void getAllNotifications()
    {
        // enqueue runs the request off the UI thread, so every view change in these callbacks is
        // posted through runOnUiThread.
        APIsUtil.getInstance().newCall(APIsUtil.getAllNotifications(this)).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, final IOException e)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response)
            {
                final ApiResponse apiResponse;
                if (response.isSuccessful())
                {
                    try
                    {
                        // Parsing happens on the network thread; any exception it throws goes to
                        // the catch below, which shows the generic error panel.
                        apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                swipeRefreshLayout.setRefreshing(false);

                                if (apiResponse != null)
                                {
                                    // Status 1 is the only value treated as success; any other
                                    // status shows the server's message in the error panel.
                                    if (apiResponse.getStatus() == 1)
                                    {
                                        List<Notification> notifications;
                                        try
                                        {
                                            // The result is read as an array, then copied into an
                                            // ArrayList so the adapter gets a resizable list
                                            // instead of the fixed-size view Arrays.asList
                                            // returns.
                                            notifications = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), Notification[].class)));
                                        }
                                        catch (Exception e)
                                        {
                                            // A result that cannot be read shows the error panel
                                            // and returns before the adapter or content panel is
                                            // touched.
                                            e.printStackTrace();
                                            DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                                            return;
                                        }
                                        // An empty array is not an error: it shows the empty icon
                                        // with the no-notifications text.
                                        if (notifications.size() > 0)
                                        {
                                            notificationsListViewAdapter.addList(notifications);
                                            DisplayUtil.showContentPanel(contentPanel, dataLoadingPanel, emptyErrorPanel);
                                        }
                                        else
                                            DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_empty, ExtensionsKt.translate(Label.no_notifications_available, null));
                                    }
                                    else
                                        DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                                else
                                    DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }
                }
                else
                {
                    // A 401 reply is left open because it is handed to handleFailedApiCallResponse
                    // below; other failed replies are closed at once, since only their status code
                    // is read afterwards.
                    if (response.code() != 401)
                        response.close();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            swipeRefreshLayout.setRefreshing(false);

                            // Only a 401 goes to the shared handler; any other failed code shows
                            // the generic error panel.
                            if (response.code() != 401)
                                DisplayUtil.showEmptyErrorPanel(NotificationsActivity.this, contentPanel, dataLoadingPanel, emptyErrorPanel, R.mipmap.icon_error, null);
                            else
                                handleFailedApiCallResponse(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server to mark one message read, then updates the row and hands its navigation
     * details over; position is the row index given by the tap.
     */
    private void markMessageAsRead(final int position, final Notification notification)
    {
        // The dialog stays up until a reply arrives; each path in the callback dismisses it first,
        // on the UI thread.
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.updateMessageStatus(this, notification.getMessageId())).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, final IOException e)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissProgressDialog();

                        // A network failure is reported through handleFailedApiCall with the
                        // screen title and no message; the row stays unread.
                        handleFailedApiCall(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response)
            {
                final ApiResponse apiResponse;
                if (response.isSuccessful())
                {
                    try
                    {
                        apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                dismissProgressDialog();

                                // A null parse result or any status other than 1 counts as
                                // failure; the server message is passed on only when a response
                                // object exists.
                                if (apiResponse != null && apiResponse.getStatus() == 1)
                                {
                                    // Marks the row read locally at the position captured at tap
                                    // time and redraws, so it shows as read without another load.
                                    notificationsListViewAdapter.getItem(position).setRead(true);
                                    notificationsListViewAdapter.notifyDataSetChanged();

                                    // Same handoff as for an already read item, done only after
                                    // the server accepted the update.
                                    NotificationData notificationData = new NotificationData();
                                    notificationData.setTab(notification.getTab());
                                    notificationData.setNavigateTo(notification.getNavigateTo());
                                    notificationData.setTitle(notification.getPostTitle());
                                    notificationData.setUrl(notification.getPostUrl());
                                    SingletonUtil.getInstance().setNotificationData(notificationData);

                                    onBackPressed();
                                }
                                else
                                    handleFailedApiCall(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), apiResponse != null ? apiResponse.getMessage() : null);
                            }
                        });
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                dismissProgressDialog();
                                handleFailedApiCall(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), null);
                            }
                        });
                    }
                }
                else
                {
                    if (response.code() != 401)
                        response.close();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            dismissProgressDialog();

                            // As in getAllNotifications, a 401 goes to the shared handler with the
                            // still-open response; other codes use the generic failure message.
                            if (response.code() != 401)
                                handleFailedApiCall(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), null);
                            else
                                handleFailedApiCallResponse(NotificationsActivity.this, ExtensionsKt.translate(Label.notifications_title, null), response);
                        }
                    });
                }
            }
        });
    }

}
