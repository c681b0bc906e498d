/*
 * Helpers for views: one turns a TextView's URL links into taps that hand the URL to a callback,
 * one finds the row view for a list position, and two work together to hide the soft keyboard.
 * setupUI times each press on a view that is not an EditText and calls hideKeyboard only for
 * presses shorter than the system tap timeout. hideKeyboard acts only when the context is an
 * AppCompatActivity that has a focused view.
 */
package com.lanrovio.oneapp.util.kotlin

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

object ViewUtil {

    fun handleUrlClicks(textView: TextView, onClicked: ((String) -> Unit)? = null) {

        val spannableText = SpannableStringBuilder.valueOf(textView.text)
        // getSpans returns an array, so adding and removing spans inside the loop does not disturb
        // the iteration.
        val urls = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
        for (span in urls) {
            val startSpan = spannableText.getSpanStart(span)
            val endSpan = spannableText.getSpanEnd(span)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClicked?.invoke(span.url)
                }
            }

            // The new span covers the same range as the URLSpan, and the URLSpan is then removed,
            // so a tap runs only the callback and not the link's own handling; with a null
            // callback a tap does nothing.
            spannableText.setSpan(clickableSpan, startSpan, endSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableText.removeSpan(span)
        }
        textView.text = spannableText
        // Taps reach ClickableSpans only through LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    fun getViewByPosition(pos: Int, listView: ListView): View {
        val firstListItemPosition = listView.firstVisiblePosition
        // For example, first visible position 10 with 5 children gives a last visible position of
        // 14.
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1

        return if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            // Off-screen positions get a fresh view from the adapter, with no recycled view, and
            // that view is not attached to the list.
            listView.adapter.getView(pos, null, listView)
        } else {
            val childIndex = pos - firstListItemPosition
            listView.getChildAt(childIndex)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupUI(view: View, context: Context?) {

        //Set up touch listener for non-text box views to hide keyboard.
        view.let {
            // EditText views are skipped, so tapping a text box does not hide the keyboard.
            if (view !is EditText) {
                view.setOnTouchListener(object : View.OnTouchListener {
                    // Each view gets its own listener, so each keeps its own press start time.
                    private var startClickTime: Long = 0
                    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                            startClickTime = System.currentTimeMillis()
                        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                            val clickDuration = System.currentTimeMillis() - startClickTime
                            if (clickDuration < ViewConfiguration.getTapTimeout()) {
                                hideKeyboard(context)
                            }
                        }
                        // Every event is consumed, so the view's own touch handling does not run
                        // after this listener.
                        return true
                    }
                })
            }
        }
    }

    fun hideKeyboard(context: Context?) {

        // Any context other than an AppCompatActivity leaves this with no view, and the method
        // does nothing.
        val view: View? = if(context is AppCompatActivity) context.currentFocus else null

        view?.apply {
            val inputMethodManager: InputMethodManager? = if(context is AppCompatActivity) context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager else null
            inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
            // Focus is cleared after hiding, so the field no longer holds the cursor.
            clearFocus()
        }


    }
}
