/*
 * Lets pull-to-refresh intercept only mostly vertical drags. Once a move drifts horizontally past
 * the touch slop, the layout stops intercepting for the rest of that gesture, so children keep the
 * horizontal scroll.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float prevX;
    private int touchSlop;
    /**
     * Set when a gesture is declined and cleared on the next ACTION_DOWN, so a drag that later
     * turns vertical still stays with the child.
     */
    private boolean declined;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent downEvent = MotionEvent.obtain(event);
                // The down position is the reference for later moves; with a slop of 16 px, a move
                // to prevX + 20 declines.
                prevX = downEvent.getX();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Stop intercepting once the gesture moves horizontally beyond the touch slop
                final float eventX = event.getX();
                float xDiff = Math.abs(eventX - prevX);
                // Moves within the slop fall through to the default handling.
                if (declined || xDiff > touchSlop) {
                    declined = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
