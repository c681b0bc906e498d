/*
 * Picks one of two font assets for a check box from an XML attribute: style() reads the integer
 * typeface attribute, maps it to a font-name string resource, and loads the asset whose path is
 * fonts/, that name and .ttf. Both constructors take an AttributeSet, so the view is set up only
 * through that path.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lanrovio.oneapp.R;

/**
 * Custom app compat check box with typeface.
 */
public class CustomTypefaceCheckBox extends AppCompatCheckBox {

    public CustomTypefaceCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTypefaceCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTypefaceCheckBox);
        int typeface = ta.getInteger(R.styleable.CustomTypefaceCheckBox_typeface, 0);
        // Only 2 selects bold; 0 (the default when the attribute is absent), 1 or any other value
        // selects regular.
        int fontNameResId = typeface != 2 ? R.string.centuryGothicRegular : R.string.centuryGothicBold;
        String fontName = getResources().getString(fontNameResId);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        setTypeface(font);
        ta.recycle();
    }
}
