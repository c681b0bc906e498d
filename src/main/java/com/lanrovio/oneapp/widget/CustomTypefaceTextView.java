/*
 * Gives a text view one of two font assets: style() reads the integer typeface attribute, where 2
 * selects the bold name resource and any other value, including the default 0, selects regular,
 * then loads the asset whose path is fonts/, that name and .ttf. setRegular and setBold switch the
 * face later using literal asset paths rather than the string resources.
 */
package com.lanrovio.oneapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrovio.oneapp.R;

public class CustomTypefaceTextView extends AppCompatTextView {

    public CustomTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }

    private void style(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTypefaceTextView);
        int typeface = ta.getInteger(R.styleable.CustomTypefaceTextView_typeface, 0);
        int fontNameResId = typeface != 2 ? R.string.centuryGothicRegular : R.string.centuryGothicBold;
        String fontName = getResources().getString(fontNameResId);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        setTypeface(font);
        // The TypedArray is recycled after its value is read and must not be used afterwards.
        ta.recycle();
    }

    /**
     * Set typeface to regular
     * @param context
     */
    public void setRegular(Context context) {
        // A null context leaves the current typeface unchanged; setBold does the same.
        if (context == null) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CenturyGothic-Regular.ttf");
        setTypeface(typeface);
    }

    /**
     * Set typeface to bold
     * @param context
     */
    public void setBold(Context context) {
        if (context == null) {
            return;
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CenturyGothic-Bold.ttf");
        setTypeface(typeface);
    }
}
