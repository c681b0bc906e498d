package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills the size its parent gives it instead of keeping the video's aspect ratio.
 */
public class ScableVideoView extends VideoView {

    public ScableVideoView(Context context) {
        super(context);
    }

    public ScableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
