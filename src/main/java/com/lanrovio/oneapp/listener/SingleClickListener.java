/*
 * Click listener that drops any click arriving within one second of the previous click and passes
 * the rest to onSingleClick.
 */
package com.lanrovio.oneapp.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private final static long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starts at 0, so the first click is let through once uptime exceeds one second.
     */
    private long mLastClickTime;

    protected abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The timestamp also updates on dropped clicks, so rapid tapping stays ignored until a
        // full second passes with no click.
        mLastClickTime = currentClickTime;

        // ignore click events if every click happens very close
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }
        onSingleClick(v);
    }
}
