/*
 * Renders a button whose font is always the bold asset: each constructor calls style(), and both
 * setTypeface overrides ignore the typeface they receive and load the bold asset instead, so a
 * later change from code or a style still ends in the same face while the two-argument form keeps
 * the requested style flag.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CenturyGothicBoldButton extends AppCompatButton {

    public CenturyGothicBoldButton(Context context) {
        super(context);
        style();
    }

    public CenturyGothicBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        style();
    }

    public CenturyGothicBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style();
    }

    private void style() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CenturyGothic-Bold.ttf");
        // Routes through the one-argument override below, which reads the asset again, so style()
        // creates two Typeface objects for one call.
        setTypeface(typeface);
    }

    @Override
    public void setTypeface(Typeface tf) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CenturyGothic-Bold.ttf");
        super.setTypeface(typeface);
    }

    /**
     * Set font
     * @param tf
     * @param style
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/CenturyGothic-Bold.ttf");
        super.setTypeface(typeface, style);
    }
}
