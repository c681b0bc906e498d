/*
 * Runs a camera QR scanner inside this screen and returns the first decoded code to the screen
 * that started it. The scanner is built in onCreate with a decode callback. onResume starts the
 * camera preview and onPause releases it, so the camera is only held while the screen is in front.
 * A decoded text containing "|" ends the screen with RESULT_OK and the part before the first "|"
 * as the "userId" extra. Any other text ends it with RESULT_CANCELED.
 */
package com.lanrovio.oneapp.activity_rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity;

public class QrCodeScannerActivity extends DelegateActivity {

    /**
     * Created in onCreate, so onResume and onPause can rely on it being set.
     */
    private CodeScanner codeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner);

        CodeScannerView scannerView = findViewById(R.id.codeScannerView);
        codeScanner = new CodeScanner(this, scannerView);

        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(Result result) {
                // The decode callback may run off the main thread, so setting the result and
                // finishing are moved onto the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Expected format: "<userId>|..."
                        if (result.getText().contains("|")) {
                            // The pipe is escaped because split takes a regex, where a bare "|"
                            // means alternation. For example, "abc|42" gives ["abc", "42"], and
                            // "abc" becomes the userId.
                            String qrResult[] = result.getText().split("\\|");
                            Intent intent = new Intent();
                            intent.putExtra("userId", qrResult[0]);
                            setResult(RESULT_OK, intent);
                        } else {
                            Intent intent = new Intent();
                            setResult(RESULT_CANCELED, intent);
                        }

                        finish();
                    }
                });
            }
        });

        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the scanner view starts the preview again without leaving the screen.
                codeScanner.startPreview();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Resources are released before super.onPause so the camera is freed as the screen leaves
        // the foreground.
        codeScanner.releaseResources();
        super.onPause();
    }
}
