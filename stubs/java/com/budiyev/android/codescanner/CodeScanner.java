// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner, not served by any
// registry). The real library drives the camera (a device), which is not rebuilt here: the view
// is a plain FrameLayout and the scanner keeps its callback and preview state but decodes nothing.
package com.budiyev.android.codescanner;

import android.content.Context;

public final class CodeScanner {

    private final Context context;
    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    /** Marks the preview as running; there is no camera to open, so no frame is ever decoded. */
    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
