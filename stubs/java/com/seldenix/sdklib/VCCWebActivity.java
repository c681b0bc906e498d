// Stand-in for the Alliance virtual credit card SDK screen com.seldenix.sdklib.VCCWebActivity
// (not served by any registry). The real screen runs only under a valid licence; this stand-in
// always refuses the licence: it accepts no key, makes none, sets RESULT_CANCELED with the reason
// and finishes.
package com.seldenix.sdklib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class VCCWebActivity extends Activity {

    private static final String TAG = "VCCWebActivity";
    private static final String REFUSAL = "Licence refused";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, REFUSAL);
        Toast.makeText(this, REFUSAL, Toast.LENGTH_SHORT).show();
        Intent data = new Intent();
        data.putExtra("error", REFUSAL);
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
