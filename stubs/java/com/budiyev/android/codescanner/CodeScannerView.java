// Stand-in for the budiyev code-scanner library (com.budiyev.android:code-scanner, not served by any
// registry). The real library drives the camera (a device), which is not rebuilt here: the view
// is a plain FrameLayout and the scanner keeps its callback and preview state but decodes nothing.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
