package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubserver.StubServer

/**
 * Helpers the tests share: the backend stand-in, the main looper and the views on screen.
 */
object TestSupport {

    /** Starts the backend stand-in once and gives it back its data file's state. */
    fun freshServer() {
        StubServer.start()
        StubServer.reset()
    }

    /** Runs the main looper until [done] holds, letting network threads post back; fails after [seconds]. */
    fun <T> waitFor(seconds: Int = 30, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("condition not met within $seconds s")
    }

    /** Clicks [view] once the app's SingleClickListener takes a click again (more than a second apart). */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /** The next activity [activity] starts, waiting for it. */
    fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** True once the latest dialog shown holds [text]; null before. */
    fun dialogShowing(text: String): Boolean? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).contains(text) }?.let { true }

    /** Every non-empty text shown under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
