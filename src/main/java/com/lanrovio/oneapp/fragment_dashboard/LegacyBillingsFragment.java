/*
 * Shows the billing screen: the current bill amount and due date, the payment history and a list
 * of bill statement months, each in its own card with loading, error and content panels. loadData
 * clears both lists and, when online, starts three requests one after another: bill amount, then
 * payment history, then statement months, each next request started from the previous one's
 * UI-thread handler. A transport failure, a non-success HTTP code or an unparseable response at
 * any step shows the page-wide error panel and ends the chain. A server status other than 1 only
 * marks that step's card and lets the chain go on. Data first loads when the fragment's menu first
 * becomes visible, and pull-to-refresh and a return from payment reload it.
 * proceedToPaymentDetails loads it and then opens the payment details screen with the fetched
 * bill.
 */
package com.lanrovio.oneapp.fragment_dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_billings.LegacyPaymentDetailsActivity;
import com.lanrovio.oneapp.activity_billings.ManageCardsActivity;
import com.lanrovio.oneapp.activity_billings.kotlin.PaymentMethodActivity;
import com.lanrovio.oneapp.adapter.BillStatementExpandableHeightListViewAdapter;
import com.lanrovio.oneapp.adapter.PaymentHistoryExpandableHeightListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Bill;
import com.lanrovio.oneapp.model.BillMonth;
import com.lanrovio.oneapp.model.PaymentHistory;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All network callbacks and click handlers cast context to BaseActivity, to post work to the UI
 * thread and to start activities, so the hosting context must be a BaseActivity or those casts
 * throw ClassCastException.
 */
@Deprecated
public class LegacyBillingsFragment extends BillingNewFragment {

    /**
     * Day of month on which a bill falls due; it is printed in the due-date text and is also the
     * cut-off getBillDueMonth uses to move to the next month.
     */
    private static final int BILLING_DATE = 15;

    /**
     * Root inflated in onCreateView; every view lookup in initializeComponents goes through it, so
     * it must be set before that method runs.
     */
    private View view;
    /**
     * Set by newInstance or, if still null, by onAttach; used for resources, request building and
     * as the BaseActivity host.
     */
    private Context context;

    /**
     * Turns true the first time setMenuVisibility reports visible, so the automatic load happens
     * once per fragment instance; later loads come only from refresh, a return from payment or
     * proceedToPaymentDetails.
     */
    private boolean hasLaunched = false;

    /**
     * The page-wide trio: DisplayUtil switches between the scroll view content, dataLoadingPanel
     * and errorEmptyPanel as one unit.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout dataLoadingPanel;
    private LinearLayout errorEmptyPanel;

    private ScrollView scrollView;

    /**
     * Each card has its own loading and error panels, so one section can show an error while the
     * others show content.
     */
    private CardView billInfoCardView;
    private LinearLayout billInfoDataLoadingPanel;
    private LinearLayout billInfoErrorEmptyPanel;

    private TextView billAmountTextView;
    private TextView billDueDateTextView;

    private CardView paymentHistoryCardView;
    private LinearLayout paymentHistoryDataLoadingPanel;
    private LinearLayout paymentHistoryErrorEmptyPanel;

    private CardView billStatementCardView;
    private LinearLayout billStatementDataLoadingPanel;
    private LinearLayout billStatementErrorEmptyPanel;

    /**
     * Read from the cache when the view is created, or by proceedToPaymentDetails if still null;
     * every use is guarded against null.
     */
    private Profile profile;
    /**
     * Last bill parsed by getBillAmount; the redirect to payment details serializes this object.
     */
    private Bill bill;

    /**
     * Created in initializeComponents, so they stay null until the view exists; loadData checks
     * for that before clearing them.
     */
    private PaymentHistoryExpandableHeightListViewAdapter paymentHistoryExpandableHeightListViewAdapter;
    private BillStatementExpandableHeightListViewAdapter billStatementExpandableHeightListViewAdapter;

    /**
     * Builds a fresh fragment with an empty argument bundle and stores the given context directly
     * in it; the returned fragment shares nothing with the instance this is called on.
     */
    public LegacyBillingsFragment newInstance(Context context) {
        Bundle args = new Bundle();

        LegacyBillingsFragment fragment = new LegacyBillingsFragment();
        fragment.context = context;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);

        // Loads only on the first transition to visible, without redirecting; the flag is set
        // before loading so a repeated visible call during the load does not start a second chain.
        if (visible && !hasLaunched) {
            hasLaunched = true;

            loadData(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_billings, container, false);

        // The profile is read only here and in proceedToPaymentDetails, so a profile cached later
        // is seen only when the view is rebuilt, or by proceedToPaymentDetails if this read gave
        // null.
        CacheManagerUtil.getInstance();
        profile = CacheManagerUtil.getProfile(context);

        ToolbarUtil.setupToolbar(
                view.findViewById(com.lanrovio.oneapp.R.id.toolbar),
                context.getString(R.string.billings_title),
                0,
                null,
                0,
                null,
                null
        );

        // Must run after inflation because all of its lookups go through view.
        initializeComponents();

        return view;
    }

    private void initializeComponents() {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(com.lanrovio.oneapp.R.id.swipeRefreshLayout);

        // Pull-to-refresh always passes false, so a refresh never redirects to payment details.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });

        dataLoadingPanel = (LinearLayout) view.findViewById(com.lanrovio.oneapp.R.id.panel_data_loading);
        errorEmptyPanel = (LinearLayout) view.findViewById(com.lanrovio.oneapp.R.id.panel_error_empty_message);

        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // Scrolls to the top after the first layout pass, then removes itself so later layout
        // passes, such as lists filling in, do not keep forcing the scroll back up.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.fullScroll(View.FOCUS_UP);
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Pull-to-refresh is only allowed while the content is scrolled to the top
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView.getScrollY() > 0) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });

        billInfoCardView = (CardView) view.findViewById(com.lanrovio.oneapp.R.id.cardView_bill_info);
        billInfoDataLoadingPanel = (LinearLayout) view.findViewById(R.id.panel_data_loading_bill_info);
        billInfoErrorEmptyPanel = (LinearLayout) view.findViewById(R.id.panel_error_empty_message_bill_info);

        TextView planNameTextView = (TextView) view.findViewById(com.lanrovio.oneapp.R.id.textView_plan_name);
        TextView dataPlanTextView = (TextView) view.findViewById(com.lanrovio.oneapp.R.id.textView_data_plan);
        billAmountTextView = (TextView) view.findViewById(com.lanrovio.oneapp.R.id.textView_bill_amount);
        billDueDateTextView = (TextView) view.findViewById(R.id.textView_bill_due_date);

        CardView manageCardsCardView = (CardView) view.findViewById(com.lanrovio.oneapp.R.id.cardView_manage_cards);
        manageCardsCardView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Without a profile there is no billing account id to pass, so the tap does
                // nothing.
                if (profile != null) {
                    Intent intent = new Intent(context, ManageCardsActivity.class);
                    // The billing account id travels under the key "billingAccountNo".
                    intent.putExtra("billingAccountNo", profile.getBillingAccountId());

                    ((BaseActivity) context).startNewActivity(intent, false, true, false);
                }
            }
        });

        paymentHistoryCardView = (CardView) view.findViewById(R.id.cardView_payment_history);
        paymentHistoryDataLoadingPanel = (LinearLayout) view.findViewById(R.id.panel_data_loading_payment_history);
        paymentHistoryErrorEmptyPanel = (LinearLayout) view.findViewById(R.id.panel_error_empty_message_payment_history);

        ExpandableHeightListView paymentHistoryExpandableHeightListView = (ExpandableHeightListView) view.findViewById(R.id.expandableHeightListView_payment_history);
        paymentHistoryExpandableHeightListViewAdapter = new PaymentHistoryExpandableHeightListViewAdapter(context);
        paymentHistoryExpandableHeightListView.setAdapter(paymentHistoryExpandableHeightListViewAdapter);
        paymentHistoryExpandableHeightListView.setExpanded(true);

        billStatementCardView = (CardView) view.findViewById(R.id.cardView_bill_statement);
        billStatementDataLoadingPanel = (LinearLayout) view.findViewById(R.id.panel_data_loading_bill_statement);
        billStatementErrorEmptyPanel = (LinearLayout) view.findViewById(R.id.panel_error_empty_message_bill_statement);

        ExpandableHeightListView billStatementExpandableHeightListView = (ExpandableHeightListView) view.findViewById(R.id.expandableHeightListView_bill_statement);
        billStatementExpandableHeightListViewAdapter = new BillStatementExpandableHeightListViewAdapter(context);
        billStatementExpandableHeightListView.setAdapter(billStatementExpandableHeightListViewAdapter);
        billStatementExpandableHeightListView.setExpanded(true);

        // With a null profile the plan texts keep their layout defaults and the manage-cards card
        // keeps its layout visibility.
        if (profile != null) {
            planNameTextView.setText(profile.getPlanName());
            // The data option is inserted into the bill_data_bundle format string.
            dataPlanTextView.setText(getString(R.string.bill_data_bundle, profile.getDataOption()));

            // Card management is offered only when the profile is a billing account.
            if (profile.isBillingAccount()) {
                manageCardsCardView.setVisibility(View.VISIBLE);
            } else {
                manageCardsCardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears both lists first so rows from an earlier load do not stay on screen while the new
     * requests run; the adapters are null-checked because this can be called before the view is
     * built.
     */
    public void loadData(boolean redirectToPaymentDetails) {
        if (paymentHistoryExpandableHeightListViewAdapter != null) {
            paymentHistoryExpandableHeightListViewAdapter.removeList();
        }

        if (billStatementExpandableHeightListViewAdapter != null) {
            billStatementExpandableHeightListViewAdapter.removeList();
        }

        // Offline, no request is made: the refresh spinner is stopped and the page-wide panel
        // shows the no-connection icon and message.
        if (NetworkUtil.getInstance().isOnline(context)) {
            getBillAmount(redirectToPaymentDetails);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(
                    context,
                    scrollView,
                    dataLoadingPanel,
                    errorEmptyPanel,
                    R.mipmap.icon_no_connection,
                    context.getString(R.string.no_internet_connection)
            );
        }
    }

    /**
     * First step of the chain. On success it fills the bill card, optionally redirects, then calls
     * getBillPaymentHistory.
     */
    private void getBillAmount(final boolean redirectToPaymentDetails) {
        if (swipeRefreshLayout == null) {
            // Views are not created yet; re-attach the fragment to rebuild them
            if (getFragmentManager() != null) {
                // No request is sent on this path; detaching and reattaching rebuilds the view
                // through onCreateView and initializeComponents.
                getFragmentManager()
                        .beginTransaction()
                        .detach(this)
                        .attach(this)
                        .commit();
            }
        } else {
            // The page-wide loading panel shown here stays up until getBillStatementMonths
            // finishes or any step fails.
            DisplayUtil.showDataLoadingPanel(scrollView, dataLoadingPanel, errorEmptyPanel);

            // enqueue runs the request asynchronously and calls back on an OkHttp background
            // thread, which is why every UI change below is posted with runOnUiThread.
            APIsUtil.getInstance()
                    .newCall(APIsUtil.getBillAmount(context))
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each failure path stops the refresh spinner as well as
                                    // showing the error.
                                    swipeRefreshLayout.setRefreshing(false);
                                    DisplayUtil.showEmptyErrorPanel(
                                            context,
                                            scrollView,
                                            dataLoadingPanel,
                                            errorEmptyPanel,
                                            R.mipmap.icon_error,
                                            null
                                    );
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            if (response.isSuccessful()) {
                                // The try covers parsing the body on the background thread and
                                // posting the Runnable; an exception thrown later inside the
                                // Runnable on the UI thread is not caught here.
                                try {
                                    final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            swipeRefreshLayout.setRefreshing(false);

                                            // Only status 1 is treated as a result to parse; any
                                            // other status shows the server's message in the bill
                                            // card alone.
                                            if (apiResponse.getStatus() == 1) {
                                                // The result is a JSON string parsed into a Bill; if
                                                // Gson yields null, bill stays null and the card
                                                // shows an error.
                                                bill = new Gson().fromJson(apiResponse.getResult(), Bill.class);

                                                if (bill != null) {
                                                    billAmountTextView.setText(bill.getAmountDue());
                                                    // Fills the due-date template with BILLING_DATE and
                                                    // the month from getBillDueMonth, so on 20 March the
                                                    // template gets 15 and the name for April.
                                                    billDueDateTextView.setText(String.format(context.getString(R.string.bill_amount_due_template), BILLING_DATE, getBillDueMonth()));

                                                    // The listener is set again on each successful load,
                                                    // replacing the previous one; before the first
                                                    // success the card has no click action.
                                                    billInfoCardView.setOnClickListener(new SingleClickListener() {
                                                        @Override
                                                        protected void onSingleClick(View v) {
                                                            PaymentMethodActivity.Companion.launch(context, getPaymentMethodActivityLauncher());
                                                        }
                                                    });

                                                    DisplayUtil.showContentPanel(billInfoCardView, billInfoDataLoadingPanel, billInfoErrorEmptyPanel);

                                                    // The redirect happens only when the caller asked
                                                    // for it and both the bill and the profile exist;
                                                    // with a null profile it is skipped without notice.
                                                    if (redirectToPaymentDetails) {
                                                        if (bill != null && profile != null) {
                                                            // The caller id is copied onto the bill before
                                                            // serializing, so the JSON passed under "bill"
                                                            // carries it.
                                                            bill.setCallerId(profile.getCallerId());

                                                            Intent intent = new Intent(context, LegacyPaymentDetailsActivity.class);
                                                            intent.putExtra("bill", new Gson().toJson(bill));
                                                            ((BaseActivity) context).startNewActivity(intent, false, true, false);
                                                        }
                                                    }
                                                } else {
                                                    DisplayUtil.showEmptyErrorPanel(
                                                            context,
                                                            billInfoCardView,
                                                            billInfoDataLoadingPanel,
                                                            billInfoErrorEmptyPanel,
                                                            R.mipmap.icon_error,
                                                            null
                                                    );
                                                }
                                            } else {
                                                DisplayUtil.showEmptyErrorPanel(
                                                        context,
                                                        billInfoCardView,
                                                        billInfoDataLoadingPanel,
                                                        billInfoErrorEmptyPanel,
                                                        R.mipmap.icon_error,
                                                        apiResponse.getMessage()
                                                );
                                            }

                                            // Runs after either status branch, so payment history
                                            // is still fetched when the bill card shows a server
                                            // error; the failure and exception paths never reach
                                            // it and end the chain.
                                            getBillPaymentHistory();
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    ((BaseActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            swipeRefreshLayout.setRefreshing(false);
                                            DisplayUtil.showEmptyErrorPanel(
                                                    context,
                                                    scrollView,
                                                    dataLoadingPanel,
                                                    errorEmptyPanel,
                                                    R.mipmap.icon_error,
                                                    null
                                            );
                                        }
                                    });
                                }
                            } else {
                                // A non-401 response is closed here because nothing else reads it;
                                // a 401 response stays open because it is handed to
                                // handleFailedApiCallResponse.
                                if (response.code() != 401) response.close();
                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);

                                        // HTTP 401 is passed to
                                        // BaseActivity.handleFailedApiCallResponse with the
                                        // billings title; every other failing code gets the
                                        // generic page-wide error.
                                        if (response.code() != 401) {
                                            DisplayUtil.showEmptyErrorPanel(
                                                    context,
                                                    scrollView,
                                                    dataLoadingPanel,
                                                    errorEmptyPanel,
                                                    R.mipmap.icon_error,
                                                    null
                                            );
                                        } else {
                                            ((BaseActivity) context).handleFailedApiCallResponse(
                                                    context,
                                                    context.getString(R.string.billings_title),
                                                    response
                                            );
                                        }
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Returns the name of the month the bill is due in. Days 1 to 15 give the current month; later
     * days give the next month. For example, 15 June gives June, 16 June gives July and 20
     * December gives January.
     */
    private String getBillDueMonth() {
        Calendar cal = Calendar.getInstance();

        // After the billing date the bill is due in the following month
        if (cal.get(Calendar.DAY_OF_MONTH) > BILLING_DATE) {
            // Calendar.MONTH counts from 0 with DECEMBER as 11, so adding 1 in December would give
            // 12, which is not a Calendar month; December therefore wraps to JANUARY explicitly.
            if (cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
                return DateTimeUtil.getMonthName(Calendar.JANUARY);
            } else {
                return DateTimeUtil.getMonthName(cal.get(Calendar.MONTH) + 1);
            }
        }

        return DateTimeUtil.getMonthName(cal.get(Calendar.MONTH));
    }

    /**
     * Second step, called only from getBillAmount's UI-thread handler. It reuses the page-wide
     * loading panel shown there and calls getBillStatementMonths after handling its own result.
     */
    private void getBillPaymentHistory() {
        APIsUtil.getInstance()
                .newCall(APIsUtil.postBillPaymentHistory(context))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any failure here still switches the whole page to the error
                                // panel, hiding the bill card that was already filled.
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(
                                        context,
                                        scrollView,
                                        dataLoadingPanel,
                                        errorEmptyPanel,
                                        R.mipmap.icon_error,
                                        null
                                );
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);

                                        if (apiResponse.getStatus() == 1) {
                                            try {
                                                // The result must be a JSON object; its "Table"
                                                // member, read as a string, is the array Gson
                                                // parses. A missing member or a non-object result
                                                // throws JSONException, which marks only this card.
                                                JSONObject jsonObject = new JSONObject(apiResponse.getResult());

                                                // Arrays.asList is wrapped in an ArrayList so the
                                                // adapter receives a list that can change size.
                                                List<PaymentHistory> paymentHistories = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonObject.getString("Table"), PaymentHistory[].class)));
                                                if (paymentHistories.size() > 0) {
                                                    // Clearing before adding keeps rows from being
                                                    // duplicated if a second load overlaps this one.
                                                    paymentHistoryExpandableHeightListViewAdapter.removeList();
                                                    paymentHistoryExpandableHeightListViewAdapter.addList(paymentHistories);

                                                    DisplayUtil.showContentPanel(paymentHistoryCardView, paymentHistoryDataLoadingPanel, paymentHistoryErrorEmptyPanel);
                                                } else {
                                                    // An empty array is a normal outcome, shown with the
                                                    // empty icon and message rather than an error.
                                                    DisplayUtil.showEmptyErrorPanel(
                                                            context,
                                                            paymentHistoryCardView,
                                                            paymentHistoryDataLoadingPanel,
                                                            paymentHistoryErrorEmptyPanel,
                                                            R.mipmap.icon_empty,
                                                            context.getString(R.string.no_payment_histories_found)
                                                    );
                                                }
                                            } catch (JSONException jsonException) {
                                                jsonException.printStackTrace();

                                                DisplayUtil.showEmptyErrorPanel(
                                                        context,
                                                        paymentHistoryCardView,
                                                        paymentHistoryDataLoadingPanel,
                                                        paymentHistoryErrorEmptyPanel,
                                                        R.mipmap.icon_error,
                                                        null
                                                );
                                            }
                                        } else {
                                            DisplayUtil.showEmptyErrorPanel(
                                                    context,
                                                    paymentHistoryCardView,
                                                    paymentHistoryDataLoadingPanel,
                                                    paymentHistoryErrorEmptyPanel,
                                                    R.mipmap.icon_error,
                                                    apiResponse.getMessage()
                                            );
                                        }

                                        // Reached after success, an empty list, a status error or
                                        // a caught JSONException, so the statement months are
                                        // loaded in each of these cases.
                                        getBillStatementMonths();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();

                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);
                                        DisplayUtil.showEmptyErrorPanel(
                                                context,
                                                scrollView,
                                                dataLoadingPanel,
                                                errorEmptyPanel,
                                                R.mipmap.icon_error,
                                                null
                                        );
                                    }
                                });
                            }
                        } else {
                            if (response.code() != 401) response.close();
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);

                                    if (response.code() != 401) {
                                        DisplayUtil.showEmptyErrorPanel(
                                                context,
                                                scrollView,
                                                dataLoadingPanel,
                                                errorEmptyPanel,
                                                R.mipmap.icon_error,
                                                null
                                        );
                                    } else {
                                        ((BaseActivity) context).handleFailedApiCallResponse(
                                                context,
                                                context.getString(R.string.billings_title),
                                                response
                                        );
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Last step, called only from getBillPaymentHistory's UI-thread handler; only its success
     * handler switches the page from loading to content.
     */
    private void getBillStatementMonths() {
        APIsUtil.getInstance()
                .newCall(APIsUtil.postBillMonths(context))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        ((BaseActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(
                                        context,
                                        scrollView,
                                        dataLoadingPanel,
                                        errorEmptyPanel,
                                        R.mipmap.icon_error,
                                        null
                                );
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) {
                        if (response.isSuccessful()) {
                            try {
                                final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);

                                        if (apiResponse.getStatus() == 1) {
                                            // Unlike payment history, the result here is the JSON
                                            // array itself, parsed straight into BillMonth[].
                                            List<BillMonth> billMonths = new ArrayList<>(Arrays.asList(new Gson().fromJson(apiResponse.getResult(), BillMonth[].class)));
                                            if (billMonths.size() > 0) {
                                                // The list is shown in the reverse of the order the
                                                // server sent it.
                                                Collections.reverse(billMonths);

                                                billStatementExpandableHeightListViewAdapter.removeList();
                                                billStatementExpandableHeightListViewAdapter.addList(billMonths);

                                                DisplayUtil.showContentPanel(billStatementCardView, billStatementDataLoadingPanel, billStatementErrorEmptyPanel);
                                            } else {
                                                DisplayUtil.showEmptyErrorPanel(
                                                        context,
                                                        billStatementCardView,
                                                        billStatementDataLoadingPanel,
                                                        billStatementErrorEmptyPanel,
                                                        R.mipmap.icon_empty,
                                                        context.getString(R.string.no_bill_statements_found)
                                                );
                                            }
                                        } else {
                                            DisplayUtil.showEmptyErrorPanel(
                                                    context,
                                                    billStatementCardView,
                                                    billStatementDataLoadingPanel,
                                                    billStatementErrorEmptyPanel,
                                                    R.mipmap.icon_error,
                                                    apiResponse.getMessage()
                                            );
                                        }

                                        // Runs whichever branch was taken above, revealing the
                                        // whole page with each card in its own content, empty or
                                        // error state.
                                        DisplayUtil.showContentPanel(scrollView, dataLoadingPanel, errorEmptyPanel);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();

                                ((BaseActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(false);
                                        // A failure in this last step hides the whole page behind
                                        // the error panel even when the first two cards loaded.
                                        DisplayUtil.showEmptyErrorPanel(
                                                context,
                                                scrollView,
                                                dataLoadingPanel,
                                                errorEmptyPanel,
                                                R.mipmap.icon_error,
                                                null
                                        );
                                    }
                                });
                            }
                        } else {
                            if (response.code() != 401) response.close();
                            ((BaseActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);

                                    if (response.code() != 401) {
                                        DisplayUtil.showEmptyErrorPanel(
                                                context,
                                                scrollView,
                                                dataLoadingPanel,
                                                errorEmptyPanel,
                                                R.mipmap.icon_error,
                                                null
                                        );
                                    } else {
                                        ((BaseActivity) context).handleFailedApiCallResponse(
                                                context,
                                                context.getString(R.string.billings_title),
                                                response
                                        );
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * After returning from payment the data is reloaded without redirecting, so the bill and
     * history show the new state.
     */
    @Override
    public void loadDataAfterReturnedFromPayment() {
        loadData(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context set by newInstance is kept; getContext fills it in only when the fragment was
        // created another way.
        if (this.context == null) {
            this.context = getContext();
        }
    }

    /**
     * Reads the cached profile if it is still null, then reloads everything with the redirect
     * flag, so the payment details screen opens only after a fresh bill has loaded.
     */
    public void proceedToPaymentDetails() {
        if (profile == null) {
            CacheManagerUtil.getInstance();
            profile = CacheManagerUtil.getProfile(context);
        }

        loadData(true);
    }
}
