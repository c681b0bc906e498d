// Stand-in for the MOLPay (Razer Merchant Services) mobile XDK payment screen (not served by any
// registry). It is a payment service: no payment is taken. The screen reads the "paymentDetails"
// extra and returns at once with RESULT_OK and the "transactionResult" JSON built from those
// details, with status_code "11" (failed, unpaid) unless a test's own call has set another code
// through setStatusCodeForTests.
package com.molpay.molpayxdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Map;

public class MOLPayActivity extends Activity {

    private static final String UNPAID = "11";

    private static volatile String statusCode = UNPAID;

    /**
     * For tests only: the status code every following payment answers ("00" paid, "11" failed,
     * "22" pending). Null puts back the default "11". Nothing in the app calls this.
     */
    public static void setStatusCodeForTests(String code) {
        statusCode = code == null ? UNPAID : code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("paymentDetails");
        Map<?, ?> details = extra instanceof Map ? (Map<?, ?>) extra : null;

        JSONObject result = new JSONObject();
        try {
            result.put("status_code", statusCode);
            result.put("txn_ID", String.valueOf(System.currentTimeMillis()));
            result.put("order_id", value(details, "mp_order_ID"));
            result.put("amount", value(details, "mp_amount"));
            result.put("currency", value(details, "mp_currency"));
            result.put("channel", value(details, "mp_channel"));
            result.put("app_code", value(details, "mp_app_name"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("transactionResult", result.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    private static String value(Map<?, ?> details, String key) {
        Object value = details == null ? null : details.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
