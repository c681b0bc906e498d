/*
 * Applies the regular font asset to an edit text once, from every constructor;
 * setTypeface(Context) calls super.setTypeface directly and there is no setTypeface override, so
 * any typeface set on this view later replaces the asset font.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CenturyGothicRegularEditText extends AppCompatEditText {

    public CenturyGothicRegularEditText(Context context) {
        super(context);
        setTypeface(context);
    }

    public CenturyGothicRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public CenturyGothicRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    private void setTypeface(Context context) {
        // A new Typeface is read from assets on each construction.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CenturyGothic-Regular.ttf");
        super.setTypeface(typeface);
    }
}
