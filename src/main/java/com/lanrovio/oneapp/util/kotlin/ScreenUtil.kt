package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue

object ScreenUtil {

    /**
     * The display's width (x) and height (y) in pixels, as the context's resources report them. A
     * null context uses the system display metrics.
     */
    fun getScreenSize(context: Context?): Point {
        val displayMetrics = getDisplayMetrics(context)
        return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    /**
     * Density-independent pixels in pixels, unrounded; 32f at density 3 gives 96f.
     */
    fun dpToPx(dp: Float, context: Context?): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context))
    }

    private fun getDisplayMetrics(context: Context?): DisplayMetrics {
        return context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    }
}
