// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner, not served by any
// registry). The real library drives the camera (a device), which is not rebuilt here: the view
// is a plain FrameLayout and the scanner keeps its callback and preview state but decodes nothing.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
