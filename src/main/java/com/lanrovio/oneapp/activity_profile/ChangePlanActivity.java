/*
 * Runs the plan-change screen: the user picks a new base plan and a data option, ticks a
 * confirmation box, requests and enters a TAC, then submits. On creation it fetches every data
 * option, and only when that succeeds does it fetch the current plan. The plan fills the summary
 * rows and the plan spinner, so fullDataOptionsList is set before any plan can be picked. Spinner
 * changes, the checkbox and TAC edits all call checkToProceed, which enables submit only when its
 * conditions hold. Submitting posts the change with the same transactionId used for the TAC
 * request. Every network callback moves to the UI thread before touching views or fields.
 */
package com.lanrovio.oneapp.activity_profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity;
import com.lanrovio.oneapp.adapter.PlanDetailsExpandableHeightListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.AddOns;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.BasePlan;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.Plan;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ImageUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.lanrovio.oneapp.widget.CustomTypefaceCheckBox;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;
import com.lanrovio.oneapp.widget.RequestTACPanel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

/**
 * One onItemSelected serves both spinners. It tells them apart by the parent view's id, so any new
 * spinner that registers this activity needs its own branch there.
 */
public class ChangePlanActivity extends DelegateActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * Shows the four summary rows (current plan, current data, contract start and end).
     * compilePlanDetailsData fills it once the plan details arrive.
     */
    private PlanDetailsExpandableHeightListViewAdapter adapter;
    private ImageView imageViewPlanDetails;
    private Spinner plansSpinner, dataOptionsSpinner;
    private CustomTypefaceCheckBox checkBox;
    private Button submitButton;
    /**
     * Null until getPlanDetails succeeds. Later code reads it without a null check, which works
     * because a plan can only be picked from a spinner that is filled from this object.
     */
    private Plan plan;
    /**
     * Null while the plan spinner shows its placeholder at position 0. Being non-null is one of
     * the three conditions in checkToProceed, and changePlanRequest reads its plan id.
     */
    private BasePlan selectedBasePlan;
    /**
     * Every data option the server offers, not tied to a plan. Each time a base plan is picked,
     * getDataOptionList filters this list for that plan.
     */
    private List<AddOns> fullDataOptionsList;
    /**
     * The option picked in the data spinner, or null while that spinner shows its placeholder. It
     * is cleared whenever the plan selection changes.
     */
    private AddOns selectedDataOption;
    private RequestTACPanel mRequestTACPanel;
    /**
     * Made once per activity instance. It is sent with both the TAC request and the change
     * request, so the TAC and the change carry the same id.
     */
    private String transactionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_plan);

        CacheManagerUtil.getInstance();

        EventTracker.INSTANCE.enterChangePlanPage(this);

        // The id has to exist before the TAC panel can call requestCobpTac, which sends it.
        transactionId = UUID.randomUUID().toString();

        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), translate(Label.change_plan_title, null), R.mipmap.icon_back, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onBackPressed();
            }
        }, 0, null, null);

        ViewUtil.INSTANCE.setupUI(findViewById(R.id.panel_parent), this);

        // Views must be bound first. The request chain started next ends in
        // compilePlanDetailsData, which writes to plansSpinner and adapter.
        initializeComponents();
        getFullDataOptionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create. Coming back from the plan-info web view is
        // therefore recorded as a new screen view.
        screenTracking(this, getString(R.string.fa_screen_change_plan));
    }

    /**
     * Binds the views, sets translated labels and wires listeners. The checkbox and the TAC
     * panel's editing callback both call checkToProceed, so the submit button follows every change
     * to them.
     */
    private void initializeComponents() {
        ExpandableHeightListView expandableHeightListView_plan_details = findViewById(R.id.expandableHeightListView_plan_details);
        adapter = new PlanDetailsExpandableHeightListViewAdapter(this);
        expandableHeightListView_plan_details.setAdapter(adapter);
        expandableHeightListView_plan_details.setExpanded(true);

        imageViewPlanDetails = findViewById(R.id.imageView_plan_details);

        TextView textViewChangePlanTo = findViewById(R.id.textView_change_plan_to);
        TextView textViewChangePlanData = findViewById(R.id.textView_change_plan_data);
        TextView textViewChangePlanMoreInfo = findViewById(R.id.textView_change_plan_more_info);

        textViewChangePlanTo.setText(translate(Label.change_plan_to, null));
        textViewChangePlanData.setText(translate(Label.change_plan_data, null));

        textViewChangePlanMoreInfo.setText(translate(Label.change_plan_more_info, null));

        LinearLayout panelMoreInfo = findViewById(R.id.panel_more_info);
        // Opens the plan-info page in a web view titled with the translated plan-info label.
        // SingleClickListener is used so repeated taps do not open several copies.
        panelMoreInfo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(ChangePlanActivity.this, WebViewKotlinActivity.class);
                intent.putExtra("title", translate(Label.plan_info_title, null));
                intent.putExtra("url", "https://www.carrier.example/postpaid/amazing_plan");
                startNewActivity(intent, false, true, false);
            }
        });

        plansSpinner = findViewById(R.id.spinner_plans);
        dataOptionsSpinner = findViewById(R.id.spinner_data_options);

        checkBox = findViewById(R.id.checkbox);
        checkBox.setText(translate(Label.change_plan_check_box_desc, null));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkToProceed();
            }
        });

        submitButton = findViewById(R.id.button_submit);
        submitButton.setText(translate(Label.button_submit, null));

        mRequestTACPanel = findViewById(R.id.panel_requestTac);
        // onEditing re-checks the submit conditions as the user types the TAC. onRequestTAC logs
        // the tap and asks the server to send a TAC.
        mRequestTACPanel.setListener(new RequestTACPanel.RequestTACPanelListener() {
            @Override
            public void onEditing() {
                checkToProceed();
            }

            @Override
            public void onRequestTAC() {
                EventTracker.INSTANCE.clickChangeplanTACrequest(ChangePlanActivity.this);
                requestCobpTac();
            }
        });
    }

    /**
     * Called only after a successful plan-details response. It builds the four summary rows from
     * the plan and sets up the plan spinner.
     */
    private void compilePlanDetailsData(Plan plan) {
        List<Item> items = new ArrayList<>();
        items.add(new Item(translate(Label.change_plan_current_plan, null), plan.getCurrentPlan()));
        items.add(new Item(translate(Label.change_plan_current_data, null), plan.getCurrentDataOption()));
        items.add(new Item(translate(Label.change_plan_contract_start, null), DateTimeUtil.getContractDateTimeFormat(this, plan.getContractStartDate())));
        items.add(new Item(translate(Label.change_plan_contract_end, null), DateTimeUtil.getContractDateTimeFormat(this, plan.getContractEndDate())));

        // Puts a placeholder BasePlan with id -1 at index 0 of the plan's own list, so the spinner
        // opens on a "select" entry. onItemSelected treats position 0 as no plan chosen. Calling
        // this method again on the same Plan would add a second placeholder.
        plan.getBasePlanList().add(0, new BasePlan(-1, translate(Label.change_plan_select, null), false));
        ArrayAdapter<BasePlan> plansSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_plan_item, plan.getBasePlanList());
        plansSpinnerAdapter.setDropDownViewResource(R.layout.spinner_plan_dropdown_item);
        plansSpinner.setAdapter(plansSpinnerAdapter);
        // The listener is attached after the adapter, so selections are handled only once the list
        // holds real plans.
        plansSpinner.setOnItemSelectedListener(this);

        if (adapter != null) {
            adapter.addList(items);
        }
    }

    /**
     * Runs only from the success path of getFullDataOptionList, so the data options are loaded
     * before the plan spinner appears. A network failure or a parse exception shows a generic
     * error. A server status other than 1 shows the server's message instead.
     */
    private void getPlanDetails() {
        APIsUtil.getInstance().newCall(APIsUtil.getChangePlanDetails(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Parsing the body can throw, so it sits in the try block on the network thread.
                // Only the parsed ApiResponse is passed to the UI thread.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (apiResponse.getStatus() == 1) {
                                    // The result is turned into a Plan on the UI thread and stored
                                    // in the field before the spinner and summary rows are built
                                    // from it.
                                    plan = new Gson().fromJson(apiResponse.getResult(), Plan.class);
                                    compilePlanDetailsData(plan);
                                } else {
                                    handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Non-401 errors close the response and show a generic error. A 401
                            // passes the still-open response to handleFailedApiCallResponse, which
                            // gets the whole response rather than a message.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ChangePlanActivity.this, translate(Label.change_plan_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * First request of the screen. It follows the same success, status and error branches as
     * getPlanDetails, and on success it starts getPlanDetails.
     */
    private void getFullDataOptionList() {
        APIsUtil.getInstance().newCall(APIsUtil.getFullDataOptionsList(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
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
                                    // The array from Gson is copied into an ArrayList, so the
                                    // stored list can be changed. It is set before getPlanDetails
                                    // is called, which ensures onItemSelected never filters a null
                                    // list.
                                    fullDataOptionsList = new ArrayList<>(Arrays.asList(
                                            new Gson().fromJson(apiResponse.getResult(), AddOns[].class)));
                                    getPlanDetails();
                                } else {
                                    handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ChangePlanActivity.this, translate(Label.change_plan_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server to send a TAC for this transactionId. The progress dialog shown first is
     * dismissed on each of the five outcome paths before anything else runs.
     */
    private void requestCobpTac() {
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.postRequestCobpTac(this, transactionId)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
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
                                dismissProgressDialog();

                                if (apiResponse.getStatus() == 1) {
                                    // On status 1 the result string becomes the TAC panel's prefix
                                    // and the panel's timer starts. On failure the panel is left
                                    // as it was.
                                    mRequestTACPanel.setPrefix(apiResponse.getResult());
                                    mRequestTACPanel.startTimer();
                                } else {
                                    handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();

                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ChangePlanActivity.this, translate(Label.change_plan_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reachable only from the confirmation dialog built in checkToProceed, which runs only while
     * selectedBasePlan is non-null. It sends the chosen plan id, the shared transactionId and the
     * TAC typed into the panel.
     */
    private void changePlanRequest() {
        showProgressDialog(this);
        APIsUtil.getInstance().newCall(APIsUtil.postChangePlanRequestV2(this, selectedBasePlan.getPlanId(), transactionId, mRequestTACPanel.getFilledTAC())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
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
                                dismissProgressDialog();

                                // The server message is shown whatever the status. Only on status
                                // 1 does the OK button get a listener that leaves the screen. On
                                // any other status no listener is attached and the screen stays
                                // open for another try.
                                new CustomConfirmationDialog(
                                        ChangePlanActivity.this,
                                        translate(Label.change_plan_title, null),
                                        apiResponse.getMessage(),
                                        translate(Label.button_okay, null),
                                        apiResponse.getStatus() == 1 ?
                                                new CustomConfirmationDialog.OnButtonClickListener() {
                                                    @Override
                                                    public void onButtonClicked() {

                                                        onBackPressed();

                                                    }
                                                } : null, null, null
                                ).show();

                                CacheManagerUtil.getInstance();
                                Profile profile = CacheManagerUtil.getProfile(ChangePlanActivity.this);
                                // The "cobp" event is sent only when a cached profile has a
                                // non-empty caller id. It records the old and new plan names and
                                // marks the status 1 as "success" and any other status as
                                // "failed".
                                if (profile != null && !StringUtil.isNullOrEmpty(profile.getCallerId())) {
                                    Bundle params = new Bundle();
                                    params.putString("caller_id", profile.getCallerId());
                                    params.putString("ori_plan", plan.getCurrentPlan());
                                    params.putString("new_plan", selectedBasePlan.getPlanName());
                                    params.putString("status", apiResponse.getStatus() == 1 ? "success" : "failed");

                                    eventTracking("cobp", params);
                                }
                                // This event needs a cached profile and a status of 1. Its requested_date is
                                // today formatted as, for example, "2024/03/07".
                                if (profile != null && apiResponse.getStatus() == 1) {
                                    new MoEvent(EventName.successful_cobp)
                                            .withAttribute(PropertyName.old_package_id, profile.getPackageId())
                                            .withAttribute(PropertyName.new_package_id, selectedBasePlan.getPlanId())
                                            .withAttribute(PropertyName.old_package_name, plan.getCurrentPlan())
                                            .withAttribute(PropertyName.new_package_name, selectedBasePlan.getPlanName())
                                            .withAttribute(PropertyName.requested_date, DateTimeUtil.getTodayDateWithFormat("yyyy/MM/dd"))
                                            .track(ChangePlanActivity.this);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();

                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(ChangePlanActivity.this, translate(Label.change_plan_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ChangePlanActivity.this, translate(Label.change_plan_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Called by Android for both spinners. Each branch updates the selection fields, and the
     * method ends by re-checking whether submit may be enabled.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinner_plans) {
            // Position 0 is the placeholder added in compilePlanDetailsData, so only positions
            // above 0 are real plans.
            if (position > 0) {
                selectedBasePlan = (BasePlan) plansSpinner.getSelectedItem();
                // The data spinner is rebuilt below, so any option picked for the previous plan is
                // dropped.
                selectedDataOption = null;

                // The filtered result is copied, so adding the placeholder below does not change
                // the list returned by getDataOptionList.
                List<AddOns> filteredDataOptionList = new ArrayList<>(selectedBasePlan.getDataOptionList(fullDataOptionsList));

                // A placeholder and a choice are offered only when there are two or more options.
                // For example, 3 options give 4 entries with "select" at index 0. With exactly 1
                // option that option is the only entry and the spinner is locked; with 0 options
                // the spinner is empty and locked.
                if (filteredDataOptionList.size() > 1) {
                    filteredDataOptionList.add(0, new AddOns(translate(Label.change_plan_data_select, null), null, -1, 0.0, false));
                    dataOptionsSpinner.setEnabled(true);
                } else {
                    dataOptionsSpinner.setEnabled(false);
                }

                ArrayAdapter<AddOns> dataOptionsListSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_plan_item, filteredDataOptionList);
                dataOptionsListSpinnerAdapter.setDropDownViewResource(R.layout.spinner_plan_dropdown_item);
                dataOptionsSpinner.setAdapter(dataOptionsListSpinnerAdapter);
                dataOptionsSpinner.setOnItemSelectedListener(this);

                // The plan image is shown only when the plan has a non-empty image URL. Otherwise
                // the image view is hidden, so a previous plan's picture does not stay on screen.
                if (StringUtil.isNullOrEmpty(selectedBasePlan.getPlanImage())) {
                    imageViewPlanDetails.setVisibility(View.GONE);
                } else {
                    imageViewPlanDetails.setVisibility(View.VISIBLE);

                    ImageUtil.INSTANCE.loadImage(selectedBasePlan.getPlanImage(), imageViewPlanDetails);
                }
            } else {
                // The placeholder plan was picked. The image is hidden, both selections are
                // cleared, and the data spinner is reset to hold only its own placeholder.
                imageViewPlanDetails.setVisibility(View.GONE);

                selectedBasePlan = null;
                selectedDataOption = null;
                List<AddOns> filteredDataOptionList = new ArrayList<>();
                filteredDataOptionList.add(0, new AddOns(translate(Label.change_plan_data_select, null), null, -1, 0.0, false));
                ArrayAdapter<AddOns> dataOptionsListSpinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_plan_item, filteredDataOptionList);
                dataOptionsListSpinnerAdapter.setDropDownViewResource(R.layout.spinner_plan_dropdown_item);
                dataOptionsSpinner.setAdapter(dataOptionsListSpinnerAdapter);
                dataOptionsSpinner.setOnItemSelectedListener(this);
            }
        } else if (parent.getId() == R.id.spinner_data_options) {
            // The placeholder is recognised by comparing names case-insensitively with the
            // translated "select" label, not by position. A real option whose name matched that
            // label would also count as no selection.
            AddOns dataOption = (AddOns) dataOptionsSpinner.getSelectedItem();
            if (!dataOption.getAddOnsName().equalsIgnoreCase(translate(Label.change_plan_data_select, null))) {
                selectedDataOption = dataOption;
            } else {
                selectedDataOption = null;
            }
        }

        checkToProceed();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Enables submit only when a plan is chosen, the checkbox is ticked and the TAC panel reports
     * a filled TAC. In every other case it disables the button. selectedDataOption is not one of
     * the conditions.
     */
    private void checkToProceed() {
        if (selectedBasePlan != null && checkBox.isChecked() && mRequestTACPanel.hasFilledTAC()) {
            // A new click listener is installed each time the conditions hold, so the dialog
            // always reads the current selectedBasePlan and plan.
            FormUtil.enableButton(submitButton, new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    EventTracker.INSTANCE.clickSubmitChangePlan(ChangePlanActivity.this);

                    // The online check happens at tap time. When offline, only a plain OK dialog
                    // is shown and no request is made.
                    if (NetworkUtil.getInstance().isOnline(ChangePlanActivity.this)) {
                        List<Item> items = new ArrayList<>();
                        // The penalty and total come from the current Plan and depend on whether
                        // the chosen plan is an upgrade. The total also includes the chosen plan's
                        // processing fee.
                        items.add(new Item(translate(Label.change_plan_contract_penalty, null), plan.getPenaltyAmount(selectedBasePlan.isUpgrade())));
                        // Locale.ENGLISH keeps a dot as the decimal separator. For example, a fee
                        // of 12.5 is shown as "RM12.50" on any device locale.
                        items.add(new Item(translate(Label.change_plan_processing_fee, null), String.format(Locale.ENGLISH, "RM%.2f", selectedBasePlan.getPlanProcessingFee())));
                        items.add(new Item(translate(Label.change_plan_total_amount, null), plan.getTotalAmount(selectedBasePlan.isUpgrade(), selectedBasePlan.getPlanProcessingFee())));

                        new CustomConfirmationDialog(
                                ChangePlanActivity.this,
                                translate(Label.change_plan_title, null),
                                String.format("%s > %s", plan.getCurrentPlan(), selectedBasePlan.getPlanName()),
                                items,
                                selectedBasePlan.getPlanCobpNote(),
                                translate(Label.button_change, null),
                                new CustomConfirmationDialog.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClicked() {
                                        // Only the change button sends the request. The cancel
                                        // button has no listener.
                                        changePlanRequest();
                                    }
                                },
                                translate(Label.button_cancel, null), null
                        ).show();
                    } else {
                        new CustomConfirmationDialog(
                                ChangePlanActivity.this,
                                translate(Label.change_plan_title, null),
                                translate(Label.no_internet_connection, null),
                                translate(Label.button_okay, null),
                                null, null, null
                        ).show();
                    }
                }
            });
        } else {
            FormUtil.disableButton(submitButton);
        }
    }
}
