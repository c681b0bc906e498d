/*
 * Shows a bill summary and lets the user pay an amount toward it through the MOLPay SDK screen.
 * The bill comes from the launching intent's "bill" JSON extra, or is fetched from the server when
 * that extra is absent. After that, initializeComponents fills the views, and each edit of the
 * amount field re-runs checkToProceed, which enables or disables the confirm action. Paying is a
 * chain of steps: proceedPayment asks the server for an order id, insertPayment records the
 * payment against it and then starts MOLPayActivity, and onActivityResult turns the returned
 * transaction JSON into a status dialog. Each network step shows a progress dialog and moves back
 * to the main thread before touching views.
 */
package com.lanrovio.oneapp.activity_billings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.molpay.molpayxdk.MOLPayActivity;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;
import com.lanrovio.oneapp.activity_voucher.VoucherAdapter;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.ApiResponse;
import com.lanrovio.oneapp.model.Bill;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.model.MolPayTransactionResult;
import com.lanrovio.oneapp.model.Profile;
import com.lanrovio.oneapp.util.APIsUtil;
import com.lanrovio.oneapp.util.ApiResponseUtil;
import com.lanrovio.oneapp.util.CacheManagerUtil;
import com.lanrovio.oneapp.util.DecimalDigitsInputFilter;
import com.lanrovio.oneapp.util.FormUtil;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.ToolbarUtil;
import com.lanrovio.oneapp.util.kotlin.ViewUtil;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Activity that acts as the TextWatcher for its own pay amount field, so typing re-evaluates
 * whether payment can start.
 */
@Deprecated
public class LegacyPaymentDetailsActivity extends DelegateActivity implements TextWatcher {

    /**
     * Null until it is parsed from the intent extra or fetched by getBill; initializeComponents
     * only fills the summary views when this is set.
     */
    private Bill bill;

    private EditText payAmountEditText;
    private Button confirmButton;

    /**
     * Fields that FormUtil.checkAllFieldsFilled inspects; it holds only the pay amount field and
     * is rebuilt on each initializeComponents call.
     */
    private List<View> editTextList;
    private VoucherAdapter voucherAdapter;

    private LinearLayout promoCodePanel;
    private EditText promoCodeEditText;
    private TextView promoCodeDescTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);

        // The extra is parsed only when present and non-empty, so a missing or blank "bill" string
        // leaves bill null and triggers the fetch below.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("bill")) {
            if(!StringUtil.isNullOrEmpty(bundle.getString("bill"))) {
                bill = new Gson().fromJson(bundle.getString("bill"), Bill.class);
            }
        }

        // The toolbar back icon goes through onBackPressed, so it also reports RESULT_OK to the
        // caller.
        ToolbarUtil.setupToolbar(
                findViewById(com.lanrovio.oneapp.R.id.toolbar),
                getString(R.string.payment_title),
                R.mipmap.icon_back,
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        onBackPressed();
                    }
                },
                0,
                null,
                null
        );

        // Runs even when bill is still null, so the amount field, its filter and its watcher are
        // wired before any fetch completes; getBill calls it again once data arrives.
        initializeComponents();

        if(bill == null) {
            getBill();
        }
    }

    /**
     * Fetches the current bill, stamps it with the cached profile's caller id, and re-runs
     * initializeComponents to show it. Every branch dismisses the progress dialog shown at its
     * start.
     */
    private void getBill() {
        showProgressDialog(LegacyPaymentDetailsActivity.this);
        APIsUtil.getInstance().newCall(APIsUtil.getBillAmount(LegacyPaymentDetailsActivity.this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp invokes these callbacks off the main thread, so all dialog and view work
                // is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.app_name), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    try {
                        // The body is parsed on the background thread; a parse exception lands in
                        // the catch below, which still dismisses the dialog.
                        ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // A status of 1 is the only value treated as success; any other
                                // status, or a result that parses to null, goes to the error
                                // handler with the raw response.
                                if(apiResponse.getStatus() == 1) {
                                    bill = new Gson().fromJson(apiResponse.getResult(), Bill.class);
                                    if(bill != null) {
                                        // The caller id is replaced only when the cached profile
                                        // exists and has a non-empty caller id; otherwise the
                                        // server's value stays.
                                        Profile profile = CacheManagerUtil.getProfile(LegacyPaymentDetailsActivity.this);
                                        if(profile != null) {
                                            if(!StringUtil.isNullOrEmpty(profile.getCallerId())) {
                                                bill.setCallerId(profile.getCallerId());
                                            }
                                        }

                                        initializeComponents();
                                    } else {
                                        handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.app_name), response);
                                    }
                                } else {
                                    handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.app_name), response);
                                }
                            }
                        });
                    } catch(Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.app_name), response);
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // A 401 is reported under the billings title and any other error code
                            // under the app name; both cases pass the response on to the shared
                            // handler.
                            if(response.code() != 401) {
                                handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.app_name), response);
                            } else {
                                handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.billings_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenTracking(this, getString(R.string.fa_screen_payment_details));
    }

    /**
     * Binds views and fills the bill summary. It can run twice (from onCreate and after getBill),
     * and each run registers this watcher again and rebuilds editTextList.
     */
    private void initializeComponents() {
        ViewUtil.INSTANCE.setupUI(findViewById(com.lanrovio.oneapp.R.id.panel_parent), LegacyPaymentDetailsActivity.this);

        TextView callerIdTextView = findViewById(com.lanrovio.oneapp.R.id.textView_caller_id);
        TextView billingAccountIdTextView = findViewById(com.lanrovio.oneapp.R.id.textView_billing_account_id);
        TextView unbilledAmountTextView = findViewById(com.lanrovio.oneapp.R.id.textView_unbilled_amount);
        TextView statementBalanceTextView = findViewById(R.id.textView_statement_balance);
        TextView totalPaymentTextView = findViewById(R.id.textView_total_payment);
        TextView amountDueTextView = findViewById(com.lanrovio.oneapp.R.id.textView_amount_due);
        LinearLayout mSelectVoucherPanel = findViewById(R.id.mSelectVoucherPanel);
        RecyclerView mVoucherRV = findViewById(com.lanrovio.oneapp.R.id.mVoucherRV);

        promoCodePanel = findViewById(R.id.panel_promo_code);
        promoCodeEditText = findViewById(R.id.editText_promo_code);
        promoCodeDescTextView = findViewById(R.id.textView_promo_code_desc);

        payAmountEditText = findViewById(com.lanrovio.oneapp.R.id.editText_pay_amount);
        // Limits input to two decimal places, so values like "12.345" cannot be typed.
        payAmountEditText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // The watcher is attached before setText further down, so prefilling the amount fires
        // afterTextChanged and enables the confirm button at once.
        payAmountEditText.addTextChangedListener(this);

        confirmButton = findViewById(com.lanrovio.oneapp.R.id.button_confirm);

        editTextList = new ArrayList<>();
        editTextList.add(payAmountEditText);

        if(bill != null) {
            callerIdTextView.setText(bill.getCallerId());
            billingAccountIdTextView.setText(bill.getBillingAccountID());
            unbilledAmountTextView.setText(String.format("RM %s", bill.getTotalCurrentUtilisation()));
            // Sign is taken from the parsed value and the minus is moved in front of the currency;
            // for a balance of "-12.50" the check fails, "-" is stripped, and the text reads "-RM
            // 12.50". A value that is not a number throws NumberFormatException here.
            statementBalanceTextView.setText(String.format((Double.parseDouble(bill.getBalanceBroughtForward()) >= 0) ? "RM %s" : "-RM %s", bill.getBalanceBroughtForward().replace("-", "")));
            totalPaymentTextView.setText(String.format((Double.parseDouble(bill.getCreditMovement()) >= 0) ? "RM %s" : "-RM %s", bill.getCreditMovement().replace("-", "")));
            amountDueTextView.setText(String.format((Double.parseDouble(bill.getAmountDue()) >= 0) ? "RM %s" : "-RM %s", bill.getAmountDue().replace("-", "")));
            // The field is prefilled with the amount due only when it is above zero; a zero or
            // credit balance leaves it empty, which keeps the button disabled.
            payAmountEditText.setText((Double.parseDouble(bill.getAmountDue()) > 0) ? bill.getAmountDue() : "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit re-evaluates the form, so the listeners set below always capture the latest
        // typed amount.
        checkToProceed();
    }

    /**
     * Enables the confirm button and the keyboard action when the amount field is filled and
     * parses as a number; otherwise it disables both. The 5 to 3000 range is not checked here but
     * at click time, so an out-of-range amount still enables the button and produces an
     * explanatory dialog instead.
     */
    private void checkToProceed() {
        if(FormUtil.checkAllFieldsFilled(editTextList)) {
            try {
                // Parsed once per text change and captured as final by both listeners below, which
                // are replaced on the next change.
                final double toPay = Double.parseDouble(payAmountEditText.getText().toString().trim());

                FormUtil.enableButton(confirmButton, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // Bounds are inclusive: 5 and 3000 proceed, while 4.99 shows the minimum
                        // message and 3000.01 the maximum message.
                        if(toPay >= 5 && toPay<=3000) {
                            if(NetworkUtil.getInstance().isOnline(LegacyPaymentDetailsActivity.this)) {
                                // The amount is sent as String.valueOf(double), so a typed "50" is
                                // passed on as "50.0".
                                proceedPayment(String.valueOf(toPay));
                            } else {
                                new CustomConfirmationDialog(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), getString(R.string.no_internet_connection), getString(R.string.button_okay), null, null, null).show();
                            }
                        } else {
                            new CustomConfirmationDialog(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), (toPay < 5) ? getString(R.string.msg_payment_minimum) : getString(R.string.msg_payment_maximum), getString(R.string.button_okay), null, null, null).show();
                        }
                    }
                });

                // Same range and connectivity checks as the button, triggered by the Enter key or
                // the IME Done action.
                payAmountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                            if(toPay >= 5 && toPay<=3000) {
                                if(NetworkUtil.getInstance().isOnline(LegacyPaymentDetailsActivity.this)) {
                                    proceedPayment(String.valueOf(toPay));
                                } else {
                                    new CustomConfirmationDialog(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), getString(R.string.no_internet_connection), getString(R.string.button_okay), null, null, null).show();
                                }
                            } else {
                                new CustomConfirmationDialog(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), (toPay < 5) ? getString(R.string.msg_payment_minimum) : getString(R.string.msg_payment_maximum), getString(R.string.button_okay), null, null, null).show();
                            }
                        }

                        // Returning false leaves the event unconsumed, so the keyboard's default
                        // handling for the action still runs.
                        return false;
                    }

                });
            } catch(Exception e) {
                e.printStackTrace();
                FormUtil.disableButton(confirmButton);
                payAmountEditText.setOnEditorActionListener(null);
            }
        } else {
            FormUtil.disableButton(confirmButton);
            payAmountEditText.setOnEditorActionListener(null);
        }
    }

    /**
     * First step of payment: gets an order id from the server and passes it, with the amount, to
     * insertPayment.
     */
    private void proceedPayment(final String payAmount) {
        showProgressDialog(LegacyPaymentDetailsActivity.this);
        APIsUtil.getInstance().newCall(APIsUtil.postGetOrderId(LegacyPaymentDetailsActivity.this)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // A success status alone is not enough; the result must be a
                                // non-empty order id, or the server's message is shown.
                                if(apiResponse.getStatus() == 1 && !StringUtil.isNullOrEmpty(apiResponse.getResult())) {
                                    insertPayment(apiResponse.getResult(), payAmount);
                                } else {
                                    handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch(Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                            }
                        });
                    }
                } else {
                    // On errors other than 401 the response is closed before the UI hop; a 401
                    // response stays open because it is handed to handleFailedApiCallResponse
                    // below.
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // Only the 401 path forwards the response to the handler; other
                            // failures are reported with no message.
                            if(response.code() != 401) {
                                handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                            } else {
                                handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), response);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Second step: records the payment for this order id and amount with a fixed description, then
     * opens the MOLPay screen on success.
     */
    private void insertPayment(final String orderId, final String amount) {
        showProgressDialog(LegacyPaymentDetailsActivity.this);
        // The description string and the trailing 1 go into the insert request as built by
        // APIsUtil.postInsertPayment.
        APIsUtil.getInstance().newCall(APIsUtil.postInsertPayment(LegacyPaymentDetailsActivity.this, orderId, amount, "Bill Payment via 1App", 1)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if(response.isSuccessful()) {
                    try {
                        final ApiResponse apiResponse = ApiResponseUtil.getApiResponseObject(response);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();

                                // Only status 1 launches the payment screen; any other status
                                // shows the server's message and stops the chain.
                                if(apiResponse.getStatus() == 1) {
                                    // A missing cached profile leaves the bill name, email and
                                    // mobile entries as empty strings.
                                    Profile profile = CacheManagerUtil.getInstance().getProfile(LegacyPaymentDetailsActivity.this);

                                    // Payment settings passed to MOLPayActivity as one
                                    // serializable map under "paymentDetails".
                                    HashMap mMap = new HashMap();
                                    mMap.put("mp_username", "YOUR_MOLPAY_USERNAME");
                                    mMap.put("mp_password", "YOUR_MOLPAY_PASSWORD");
                                    mMap.put("mp_merchant_ID", "YOUR_MOLPAY_MERCHANT_ID");
                                    mMap.put("mp_app_name", "YOUR_MOLPAY_APP_NAME");
                                    mMap.put("mp_verification_key", "YOUR_MOLPAY_VERIFICATION_KEY");
                                    // Amount and order id are the same values sent to the insert
                                    // call, which ties the payment screen's transaction to that
                                    // record.
                                    mMap.put("mp_amount", amount);
                                    mMap.put("mp_order_ID", orderId);
                                    mMap.put("mp_currency", "MYR");
                                    mMap.put("mp_country", "MY");
                                    // An empty channel, together with the editing flags below,
                                    // fixes the prefilled fields so the user cannot change them on
                                    // the payment screen.
                                    mMap.put("mp_channel", "");
                                    mMap.put("mp_bill_description", "Bill Payment via 1App");
                                    mMap.put("mp_bill_name", (profile != null) ? profile.getName() : "");
                                    mMap.put("mp_bill_email", (profile != null) ? profile.getEmail() : "");
                                    mMap.put("mp_bill_mobile", (profile != null) ? profile.getCallerId() : "");
                                    mMap.put("mp_channel_editing", false);
                                    mMap.put("mp_editing_enabled", false);
                                    mMap.put("mp_bill_name_edit_disabled", true);
                                    mMap.put("mp_bill_mobile_edit_disabled", true);
                                    mMap.put("mp_bill_description_edit_disabled", true);

                                    Intent mIntent = new Intent(LegacyPaymentDetailsActivity.this, MOLPayActivity.class);
                                    mIntent.putExtra("paymentDetails", mMap);
                                    // Request code 9999 is what onActivityResult matches to handle
                                    // the payment outcome.
                                    startActivityForResult(mIntent, 9999);
                                } else {
                                    handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), apiResponse.getMessage());
                                }
                            }
                        });
                    } catch(Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                            }
                        });
                    }
                } else {
                    if (response.code() != 401) response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            if(response.code() != 401) {
                                handleFailedApiCall(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), null);
                            } else {
                                handleFailedApiCallResponse(LegacyPaymentDetailsActivity.this, getString(R.string.payment_title), response);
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

        if(requestCode == 9999) {
            // Any result code other than RESULT_OK from the payment screen shows nothing.
            if(resultCode == RESULT_OK) {
                // The message stays empty when no status code comes back, so a cancelled result
                // shows only the status row.
                String message = "";
                List<Item> itemList = new ArrayList<>();

                boolean proceed = false;

                // The payment screen returns its outcome as a JSON string extra, which is parsed
                // into a MolPayTransactionResult.
                MolPayTransactionResult transactionResult = new Gson().fromJson(data.getStringExtra("transactionResult"), MolPayTransactionResult.class);
                // With a status code present, transaction id, reference and amount rows are shown;
                // the status row is inserted at index 0 afterwards so it appears first.
                if(!StringUtil.isNullOrEmpty(transactionResult.getStatusCode())) {
                    itemList.add(new Item("Transaction ID", transactionResult.getTransactionId()));
                    itemList.add(new Item("Reference No", transactionResult.getOrderId()));
                    itemList.add(new Item("Amount", "RM " + transactionResult.getAmount()));

                    message += "Please quote your transaction details for any queries relating to this payment.";

                    // "00" is the only code that sets proceed, so it alone lets the dialog close
                    // this screen.
                    if(transactionResult.getStatusCode().equalsIgnoreCase("00")) {
                        itemList.add(0, new Item("Transaction Status", "Success"));
                        proceed = true;
                    } else if(transactionResult.getStatusCode().equalsIgnoreCase("11")) {
                        itemList.add(0, new Item("Transaction Status", "Failure"));
                    } else if(transactionResult.getStatusCode().equalsIgnoreCase("22")) {
                        itemList.add(0, new Item("Transaction Status", "Pending"));
                    } else {
                        // Any status code other than "00", "11" and "22" is shown as Cancelled.
                        itemList.add(0, new Item("Transaction Status", "Cancelled"));
                    }
                } else {
                    // An empty status code yields a single Cancelled row with no transaction
                    // details.
                    itemList.add(0, new Item("Transaction Status", "Cancelled"));
                }

                CustomConfirmationDialog confirmationDialog = new CustomConfirmationDialog(
                        LegacyPaymentDetailsActivity.this,
                        getString(R.string.payment_title),
                        null,
                        itemList,
                        message,
                        getString(R.string.button_okay),
                        (proceed) ? new CustomConfirmationDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClicked() {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } : null,
                        null,
                        null
                );
                confirmationDialog.show();
            }
        }
    }

    /**
     * The caller always gets RESULT_OK on back, whether or not a payment was made.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
