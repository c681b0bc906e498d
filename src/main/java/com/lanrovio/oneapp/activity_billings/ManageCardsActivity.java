/*
 * Runs the screen where a user views, adds, changes or removes the card behind automatic card
 * payments on a billing account. Loading is a chain: loadData checks connectivity, getAutoCCInfo
 * stores the amount and authorisation, then getCreditCardInfo draws the card and builds the action
 * list. Add or change opens the authorisation form. Its result becomes a transaction that
 * createAutoCCTransaction registers before the payment screen starts, and onActivityResult shows
 * the outcome and reloads. Deactivation confirms, calls removeCreditCardInfo and reloads on
 * success. OkHttp callbacks arrive off the main thread, so every view update is posted with
 * runOnUiThread, and later steps read fields that earlier steps filled.
 */
package com.lanrovio.oneapp.activity_billings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.molpay.molpayxdk.MOLPayActivity;
import com.lanrovio.oneapp.EventName;
import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.PropertyName;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_profile.ChangeEmailActivity;
import com.lanrovio.oneapp.adapter.CustomAdapter;
import com.lanrovio.oneapp.adapter.ManageCardActionListViewAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Authorisation;
import com.lanrovio.oneapp.model.AutoCC;
import com.lanrovio.oneapp.model.CreditCardInfo;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.MolPayTransactionResult;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.model.TransactionDetails;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DisplayUtil;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.MoEvent;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import static com.lanrovio.oneapp.util.StringUtil.isNullOrEmpty;
import static com.lanrovio.oneapp.util.kotlin.ExtensionsKt.translate;

public class ManageCardsActivity extends DelegateActivity {

    /**
     * Request code for the authorisation form. onActivityResult matches it to start building the
     * transaction, and uses a separate literal 9999 for the payment screen.
     */
    private static final int REQUEST_AUTHORISATION = 9901;

    /**
     * autoCCAmount keeps the server's text form. It is filled by getAutoCCInfo, shown in the
     * action descriptions and parsed only when a transaction is built. billingAccountNo is fixed
     * in onCreate and sent with every card request.
     */
    private String autoCCAmount, billingAccountNo;
    /**
     * Cached profile. It is read for the email check before adding a card and for the payer name,
     * mobile and email on the transaction.
     */
    private Profile profile;
    /**
     * Set by getCreditCardInfo. removeCreditCardInfo reads its last four digits, so deactivation
     * depends on a completed load.
     */
    private CreditCardInfo creditCardInfo;
    /**
     * Taken from the auto-CC info response and handed to the authorisation form as JSON.
     */
    private Authorisation authorisation;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView scrollView;
    private LinearLayout dataLoadingPanel, errorEmptyPanel;
    private CardView creditCardInfoCardView;
    private ImageView creditCardTypeImageView;
    private TextView creditCardNumberTextView;
    private ExpandableHeightListView manageCardActionListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cards);

        // Loaded before the account number is chosen because the no-extras fallback reads the
        // profile's billing account id.
        profile = CacheManagerUtil.getInstance().getProfile(ManageCardsActivity.this);

        EventTracker.INSTANCE.enterDirectDebitPage(this);

        // When extras exist, only the "billingAccountNo" key is used; if it is absent the field
        // stays null and the profile is not consulted. The profile fallback runs only when there
        // are no extras at all.
        Bundle bundleReceive = getIntent().getExtras();
        if (bundleReceive != null) {
            if (bundleReceive.containsKey("billingAccountNo")) {
                billingAccountNo = bundleReceive.getString("billingAccountNo");
            }
        } else {
            if (profile != null) {
                billingAccountNo = profile.getBillingAccountId();
            }
        }
        // The same translated title is reused as the heading of every dialog on this screen. The
        // back icon's click calls onBackPressed.
        ToolbarUtil.setupToolbar(findViewById(R.id.toolbar), translate(Label.manage_card_title, null), R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        onBackPressed();
                    }
                }, 0, null, null);

        // Views must be bound first, because loadData immediately touches swipeRefreshLayout and
        // the three panels.
        initializeComponents();
        loadData();
    }

    private void initializeComponents() {

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull to refresh reruns the whole chain from the connectivity check, not only the card
        // request.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadData();
                    }
                }
        );

        scrollView = findViewById(R.id.scrollView);
        dataLoadingPanel = findViewById(R.id.panel_data_loading);
        errorEmptyPanel = findViewById(R.id.panel_error_empty_message);
        creditCardInfoCardView = findViewById(R.id.cardView_credit_card_info);
        creditCardTypeImageView = findViewById(R.id.imageView_card_type);
        creditCardNumberTextView = findViewById(R.id.textView_card_number);
        manageCardActionListView = findViewById(R.id.listView_manage_card_action);
        manageCardActionListView.setExpanded(true);
        // This label's text is set once here and never changed, so the view is not kept in a
        // field.
        TextView autoCCCurrentTextView = findViewById(R.id.textView_auto_cc_current);
        autoCCCurrentTextView.setText(translate(Label.auto_cc_current, null));
    }

    /**
     * Offline, no request is sent: the refresh spinner is stopped and the no-connection panel is
     * shown. Online, the chain starts with the auto-CC info.
     */
    private void loadData() {
        if (NetworkUtil.getInstance().isOnline(this)) {
            getAutoCCInfo();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            DisplayUtil.showEmptyErrorPanel(this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_no_connection, translate(Label.no_internet_connection, null));
        }
    }

    /**
     * First network step of the load chain. On success it hands off to getCreditCardInfo instead
     * of showing content itself.
     */
    public void getAutoCCInfo() {
        // The loading panel is shown before the request, and each callback branch later swaps it
        // for content or an error.
        DisplayUtil.showDataLoadingPanel(scrollView, dataLoadingPanel, errorEmptyPanel);

        // enqueue returns at once. The callbacks run on an OkHttp worker thread, which is why each
        // branch wraps its view work in runOnUiThread.
        APIsUtil.getInstance().newCall(APIsUtil.getAutoCCInfo(this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is parsed on the worker thread. Any exception from parsing lands in the
                // catch below and shows the generic error panel.
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only status 1 counts as success. Any other status shows the
                                // server's message in the error panel.
                                if (apiResponse.getStatus() == 1) {
                                    Gson gson = new Gson();
                                    // The amount and authorisation are stored before
                                    // getCreditCardInfo runs so its action descriptions can embed
                                    // the amount. The refresh spinner is left running here and
                                    // stopped by the next step.
                                    AutoCC autoCC = gson.fromJson(apiResponse.getResult(), AutoCC.class);

                                    autoCCAmount = autoCC.getAmount();
                                    authorisation = autoCC.getAuthorisation();

                                    getCreditCardInfo();
                                } else {
                                    swipeRefreshLayout.setRefreshing(false);
                                    DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            // A 401 response is passed unclosed to handleFailedApiCallResponse
                            // with the screen title. Every other failing code closes the response
                            // and shows the generic error panel.
                            if (response.code() != 401) {
                                response.close();
                                DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            } else {
                                handleFailedApiCallResponse(ManageCardsActivity.this, translate(Label.manage_card_title, null), response);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Second step of the load chain. It decides which card actions are offered and is the only
     * step that shows the content panel.
     */
    public void getCreditCardInfo() {
        DisplayUtil.showDataLoadingPanel(scrollView, dataLoadingPanel, errorEmptyPanel);

        // The request is keyed by billingAccountNo as chosen in onCreate.
        APIsUtil.getInstance().newCall(APIsUtil.getCreditCardInfo(this, billingAccountNo)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The progress dialog and the refresh spinner are both cleared
                                // before the status is checked, so neither stays up on success or
                                // failure.
                                dismissProgressDialog();
                                swipeRefreshLayout.setRefreshing(false);
                                if (apiResponse.getStatus() == 1) {
                                    // The action list depends on whether a card exists: change and
                                    // deactivate when the result has data, or add alone when it is
                                    // empty.
                                    List<Settings> settingsItems = new ArrayList<>();

                                    // An empty result means no card is linked. The card view is
                                    // hidden and only the add action is offered.
                                    if (!isNullOrEmpty(apiResponse.getResult())) {
                                        Gson gson = new Gson();
                                        creditCardInfo = gson.fromJson(apiResponse.getResult(), CreditCardInfo.class);
                                        // Gson returns null for a literal JSON null. In that case
                                        // the card view is left as it was, but the change and
                                        // deactivate actions are still added below.
                                        if (creditCardInfo != null) {
                                            creditCardInfoCardView.setVisibility(View.VISIBLE);

                                            // For last four digits "1234" this shows "**** ****
                                            // **** 1234".
                                            String cardNo = String.format("**** **** **** %s", creditCardInfo.getLast4Digit());
                                            creditCardNumberTextView.setText(cardNo);

                                            // Any card type other than "visa", compared without
                                            // case, shows the mastercard icon.
                                            if(creditCardInfo.getCardType().toLowerCase().equalsIgnoreCase("visa")) {
                                                creditCardTypeImageView.setImageResource(R.mipmap.icon_visa);
                                            } else {
                                                creditCardTypeImageView.setImageResource(R.mipmap.icon_mastercard);
                                            }
                                        }
                                        // autoCCAmount is supplied for both arguments of the
                                        // description. With an amount of "50.00", both arguments
                                        // are "50.00".
                                        settingsItems.add(new Settings(0, translate(Label.manage_card_change, null), translate(Label.manage_card_change_desc, Arrays.asList(autoCCAmount, autoCCAmount)), true, null, 0, 0));
                                        settingsItems.add(new Settings(0, translate(Label.manage_card_deactivate, null), null, true, null, 0, 0));
                                    } else {
                                        creditCardInfoCardView.setVisibility(View.GONE);
                                        settingsItems.add(new Settings(0, translate(Label.manage_card_add, null), translate(Label.manage_card_add_desc, Arrays.asList(autoCCAmount, autoCCAmount)), true, null, 0, 0));
                                    }

                                    // A fresh adapter is built on every load, so the list always
                                    // matches the latest response.
                                    setupActionListView(settingsItems);

                                    DisplayUtil.showContentPanel(scrollView, dataLoadingPanel, errorEmptyPanel);
                                } else {
                                    DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            }
                        });
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                            if (response.code() != 401) {
                                response.close();
                                DisplayUtil.showEmptyErrorPanel(ManageCardsActivity.this, scrollView, dataLoadingPanel, errorEmptyPanel, R.mipmap.icon_error, null);
                            } else {
                                handleFailedApiCallResponse(ManageCardsActivity.this, translate(Label.manage_card_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Deactivation uses the progress dialog, not the panels, because content is already on screen.
     * The request sends the account number and the card's last four digits.
     */
    public void removeCreditCardInfo() {
        showProgressDialog(this);

        // creditCardInfo is dereferenced directly here. The only caller, the deactivate confirm
        // button, first checks that it is non-null and its last four digits are non-empty.
        APIsUtil.getInstance().newCall(APIsUtil.deleteCreditCardInfo(this, billingAccountNo, creditCardInfo.getLast4Digit())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (apiResponse.getStatus() == 1) {
                                    // Only pressing OK on this success dialog reloads the data,
                                    // which hides the card view and swaps the actions to add.
                                    new CustomConfirmationDialog(ManageCardsActivity.this,
                                            translate(Label.manage_card_title, null),
                                            translate(Label.manage_card_deactivate_success, null),
                                            translate(Label.button_okay, null),
                                            new CustomConfirmationDialog.OnButtonClickListener() {
                                                @Override
                                                public void onButtonClicked() {
                                                    loadData();
                                                }
                                            }, null, null).show();
                                } else {
                                    handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // 401 handling mirrors the load requests, but other failures raise a
                            // dialog through handleFailedApiCall instead of swapping panels.
                            if (response.code() != 401) {
                                response.close();
                                handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ManageCardsActivity.this, translate(Label.manage_card_title, null), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Clicks are routed by comparing the item's action text with freshly translated labels. The
     * labels used when items are built in getCreditCardInfo must therefore match the ones tested
     * here.
     */
    private void setupActionListView(List<Settings> actionList) {
        final ManageCardActionListViewAdapter adapter = new ManageCardActionListViewAdapter(this);
        manageCardActionListView.setAdapter(adapter);
        adapter.addList(actionList);

        adapter.setOnItemClickListener(new CustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                final Settings settings = (Settings) object;
                // Add and change share one path, since both run the authorisation form and a new
                // payment.
                if (settings.getAction().equalsIgnoreCase(translate(Label.manage_card_add, null)) || settings.getAction().equalsIgnoreCase(translate(Label.manage_card_change, null))) {
                    EventTracker.INSTANCE.clickAddCreditDebitCard(ManageCardsActivity.this);
                    // The connectivity check is repeated at click time because the list may have
                    // loaded while online.
                    if (NetworkUtil.getInstance().isOnline(ManageCardsActivity.this)) {
                        // An email is required to add or change a card. Without one, a dialog
                        // offers to open ChangeEmailActivity, and cancel closes it.
                        if(!isNullOrEmpty(profile.getEmail())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("action", getString(R.string.fa_action_add_change_direct_debit));
                            eventTracking(getString(R.string.fa_event_confirm_action), bundle);
                            Intent authorisationFormIntent = new Intent(ManageCardsActivity.this, AuthorisationFormActivity.class);
                            // authorisation is serialized as JSON under the "authorisation" extra.
                            // A null field serializes to the text "null".
                            authorisationFormIntent.putExtra("authorisation", new Gson().toJson(authorisation));
                            // The form's result returns through onActivityResult with
                            // REQUEST_AUTHORISATION, and RESULT_OK there starts the transaction.
                            startActivityForResult(authorisationFormIntent, REQUEST_AUTHORISATION);
                        } else {
                            new CustomConfirmationDialog(ManageCardsActivity.this,
                                    translate(Label.manage_card_email_required_title, null),
                                    translate(Label.manage_card_email_required, null),
                                    translate(Label.manage_card_update_email, null),
                                    new CustomConfirmationDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClicked() {
                                            startNewActivity(new Intent(ManageCardsActivity.this, ChangeEmailActivity.class), false, true, false);
                                        }
                                    }, translate(Label.button_cancel, null), null).show();
                        }
                    } else {
                        new CustomConfirmationDialog(ManageCardsActivity.this,
                                translate(Label.manage_card_title, null),
                                translate(Label.no_internet_connection, null),
                                translate(Label.button_okay, null), null, null, null).show();
                    }
                } else if (settings.getAction().equalsIgnoreCase(translate(Label.manage_card_deactivate, null))) {
                    if (NetworkUtil.getInstance().isOnline(ManageCardsActivity.this)) {
                        new CustomConfirmationDialog(ManageCardsActivity.this,
                                translate(Label.manage_card_title, null),
                                translate(Label.manage_card_deactivate_desc, null),
                                translate(Label.button_proceed, null),
                                new CustomConfirmationDialog.OnButtonClickListener() {
                                    @Override
                                    public void onButtonClicked() {
                                        // If the card or its digits are missing, pressing proceed
                                        // does nothing beyond closing the dialog.
                                        if (creditCardInfo != null && !isNullOrEmpty(creditCardInfo.getLast4Digit())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("action", getString(R.string.fa_action_deactivate_direct_debit));
                                            eventTracking(getString(R.string.fa_event_confirm_action), bundle);
                                            removeCreditCardInfo();
                                        }
                                    }
                                }, translate(Label.button_cancel, null), null).show();
                    } else {
                        new CustomConfirmationDialog(ManageCardsActivity.this,
                                translate(Label.manage_card_title, null),
                                translate(Label.no_internet_connection, null),
                                translate(Label.button_okay, null), null, null, null).show();
                    }
                }
            }
        });
    }

    /**
     * Registers the transaction on the server first, because the payment screen needs the order ID
     * that this call returns.
     */
    private void createAutoCCTransaction(TransactionDetails transactionDetails) {
        showProgressDialog(this);

        APIsUtil.getInstance().newCall(APIsUtil.createAutoCCTransaction(this, transactionDetails)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (apiResponse.getStatus() == 1) {
                                    // Merchant fields come from string resources. Amount,
                                    // currency, country and payer fields come from
                                    // transactionDetails, and the server's result text becomes the
                                    // order ID.
                                    HashMap<String, Object> paymentDetails = new HashMap();
                                    paymentDetails.put("mp_username", getString(R.string.auto_cc_mp_username));
                                    paymentDetails.put("mp_password", getString(R.string.auto_cc_mp_password));
                                    paymentDetails.put("mp_merchant_ID", getString(R.string.auto_cc_mp_merchant_id));
                                    paymentDetails.put("mp_app_name", getString(R.string.auto_cc_mp_app_name));
                                    paymentDetails.put("mp_verification_key", getString(R.string.auto_cc_mp_ver_key));
                                    paymentDetails.put("mp_amount", transactionDetails.getPaymentAmount());
                                    paymentDetails.put("mp_order_ID", apiResponse.getResult());
                                    paymentDetails.put("mp_currency", transactionDetails.getCurrency());
                                    paymentDetails.put("mp_country", transactionDetails.getCountry());
                                    // The channel is fixed to "credit", and the flags that follow
                                    // are sent under the payment library's editing keys.
                                    paymentDetails.put("mp_channel", "credit");
                                    paymentDetails.put("mp_bill_description", transactionDetails.getBillingDescription());
                                    paymentDetails.put("mp_bill_name", transactionDetails.getPayerName());
                                    paymentDetails.put("mp_bill_email", transactionDetails.getPayerEmail());
                                    paymentDetails.put("mp_bill_mobile", transactionDetails.getPayerMobile());
                                    paymentDetails.put("mp_channel_editing", false);
                                    paymentDetails.put("mp_editing_enabled", false);
                                    paymentDetails.put("mp_bill_name_edit_disabled", true);
                                    paymentDetails.put("mp_bill_mobile_edit_disabled", true);
                                    paymentDetails.put("mp_bill_description_edit_disabled", true);

                                    Intent intent = new Intent(ManageCardsActivity.this, MOLPayActivity.class);
                                    intent.putExtra("paymentDetails", paymentDetails);
                                    // 9999 is the request code that onActivityResult matches to
                                    // read the payment outcome.
                                    startActivityForResult(intent, 9999);
                                } else {
                                    handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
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
                                handleFailedApiCall(ManageCardsActivity.this, translate(Label.manage_card_title, null), null);
                            } else {
                                handleFailedApiCallResponse(ManageCardsActivity.this, translate(Label.manage_card_title, null), response);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the authorisation form builds a transaction. A cancelled form
        // leaves the screen unchanged.
        if ((requestCode == REQUEST_AUTHORISATION) && (resultCode == RESULT_OK)) {
            TransactionDetails transactionDetails = new TransactionDetails();

            transactionDetails.setAppId("1app.AutoCC.Register");
            // A new random reference is generated on each attempt, so repeated tries never reuse
            // one.
            transactionDetails.setRefNo(UUID.randomUUID().toString());
            transactionDetails.setPayerName(profile.getName());
            transactionDetails.setPayerMobile(profile.getCallerId());
            transactionDetails.setPayerEmail(profile.getEmail());
            transactionDetails.setBillingDescription("Auto CC via 1App - Android");
            // Built by string concatenation. Account "ACC1" and caller "C1" give {"AccountID":
            // "ACC1", "CallerID": "C1"}.
            transactionDetails.setProductDetails("{\"AccountID\": \"" + billingAccountNo + "\", \"CallerID\": \"" + profile.getCallerId() + "\"}");
            // An empty or null amount falls back to "0.00". "50.00" parses to 50.0, and
            // non-numeric text throws NumberFormatException.
            transactionDetails.setPaymentAmount(Double.parseDouble(!isNullOrEmpty(autoCCAmount) ? autoCCAmount : "0.00"));
            transactionDetails.setToken(null);
            transactionDetails.setCurrency("MYR");
            transactionDetails.setCountry("MY");

            createAutoCCTransaction(transactionDetails);
        } else if (requestCode == 9999 && resultCode == RESULT_OK) {
            String note = "";
            CustomConfirmationDialog.OnButtonClickListener onAcknowledgementButtonListener = null;

            List<Item> paymentDetailsItemList = new ArrayList<>();
            Gson gson = new Gson();
            MolPayTransactionResult molPayTransactionResult = gson.fromJson(data.getStringExtra("transactionResult"), MolPayTransactionResult.class);

            // A missing or empty status code adds no transaction rows and is reported as
            // cancelled.
            if (!isNullOrEmpty(molPayTransactionResult.getStatusCode())) {
                paymentDetailsItemList.add(new Item(translate(Label.payment_result_transaction_id, null), molPayTransactionResult.getTransactionId()));
                paymentDetailsItemList.add(new Item(translate(Label.payment_result_reference_no, null), molPayTransactionResult.getOrderId()));
                // Formatted with the English locale to two decimals, so an amount of "50" shows as
                // "RM 50.00" whatever the device locale is.
                String nettAmount = "RM " + String.format(Locale.ENGLISH, "%.2f", Double.valueOf(molPayTransactionResult.getAmount()));
                paymentDetailsItemList.add(new Item(translate(Label.payment_result_amount, null), nettAmount));

                // The note is added only when a status code exists. In the cancelled-without-code
                // case it stays empty.
                note = note + translate(Label.payment_result_note, null);

                // "00" is the only code treated as success. Its acknowledgement button opens a
                // second dialog confirming the card was added or changed.
                if (molPayTransactionResult.getStatusCode().equalsIgnoreCase("00")) {
                    onAcknowledgementButtonListener = new CustomConfirmationDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClicked() {
                            new CustomConfirmationDialog(ManageCardsActivity.this,
                                    translate(Label.manage_card_title, null),
                                    translate(Label.manage_card_add_change_success, null),
                                    translate(Label.button_okay, null), null, "", null).show();
                        }
                    };

                    new MoEvent(EventName.successful_add_credit_card).track(this);

                    // Each status row is inserted at index 0, so the outcome is listed above the
                    // transaction id, reference and amount.
                    paymentDetailsItemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_success, null)));
                } else if (molPayTransactionResult.getStatusCode().equalsIgnoreCase("11")) {
                    new MoEvent(EventName.unsuccessful_add_credit_card)
                            .withAttribute(PropertyName.reason, "Failure")
                            .track(this);
                    paymentDetailsItemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_failure, null)));
                } else if (molPayTransactionResult.getStatusCode().equalsIgnoreCase("22")) {
                    new MoEvent(EventName.unsuccessful_add_credit_card)
                            .withAttribute(PropertyName.reason, "Pending")
                            .track(this);
                    paymentDetailsItemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_pending, null)));
                } else {
                    new MoEvent(EventName.unsuccessful_add_credit_card)
                            .withAttribute(PropertyName.reason, "Cancel")
                            .track(this);
                    paymentDetailsItemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_cancelled, null)));
                }
            } else {
                new MoEvent(EventName.unsuccessful_add_credit_card)
                        .withAttribute(PropertyName.reason, "Cancel")
                        .track(this);
                paymentDetailsItemList.add(0, new Item(translate(Label.payment_result, null), translate(Label.payment_transaction_status_cancelled, null)));
            }

            // onAcknowledgementButtonListener is non-null only on success, so the follow-up
            // confirmation appears only then.
            new CustomConfirmationDialog(this,
                    translate(Label.manage_card_title, null),
                    null,
                    paymentDetailsItemList, note,
                    translate(Label.button_okay, null),
                    onAcknowledgementButtonListener, null, null).show();

            // The reload starts right after the dialog is shown, not when it is dismissed, so the
            // card view refreshes behind it.
            loadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking runs on every resume, including returns from the form, the payment
        // screen and the email screen.
        screenTracking(this, getString(R.string.fa_screen_manage_card));
    }

}
