package com.lanrovio.oneapp.util.kotlin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.lanrovio.oneapp.service.kotlin.AppCore

/**
 * The text for a translation key (see Label) in the current language, from the translations the
 * LanguageService has loaded. Each non-null entry of list fills the next "%@" in order. A key with
 * no loaded text, or a call before AppCore has been built, gives the key itself.
 */
@JvmOverloads
fun translate(key: String, list: List<String?>? = null): String {
    val languageService = try {
        AppCore.instance().languageService
    } catch (e: UninitializedPropertyAccessException) {
        return key
    }
    return languageService.translate(key, list)
}

/**
 * Same as translate(key, list), with this string as the key: Label.button_okay.translate().
 */
@JvmName("translateKey")
fun String.translate(list: List<String?>? = null): String = translate(this, list)

/**
 * This many density-independent pixels in pixels, unrounded; 16f at density 3 gives 48f. A null
 * context uses the system display metrics.
 */
fun Float.toPx(context: Context?): Float {
    val displayMetrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}

/**
 * Puts text on the clipboard as plain text. Does nothing without a context or clipboard.
 */
fun copyText(text: String, context: Context?) {
    val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
}
