package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The dashboard's pager: pages change only from the tabs, never by swiping, and without the slide
 * animation.
 */
public class NonSwipeAbleWithoutAnimationViewPager extends ViewPager {

    public NonSwipeAbleWithoutAnimationViewPager(Context context) {
        super(context);
    }

    public NonSwipeAbleWithoutAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
