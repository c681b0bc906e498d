package com.lanrovio.oneapp

import android.widget.EditText
import android.widget.TextView
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    @Test
    fun withNothingStoredTheLauncherOpensTheLoginScreenWithItsTranslatedTexts() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        val next = TestSupport.nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("Log In", main.findViewById<TextView>(R.id.button_login).text.toString())
        assertEquals("Mobile Number", main.findViewById<EditText>(R.id.editText_mobile_number).hint.toString())
        // The server holds a newer English translation than the bundled one, and it wins.
        assertEquals("Forgot your password?", main.findViewById<TextView>(R.id.textView_link_forgot_password).text.toString())
    }
}
