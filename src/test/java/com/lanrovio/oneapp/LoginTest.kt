package com.lanrovio.oneapp

import android.app.ProgressDialog
import android.widget.EditText
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.kotlin.translate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    /** Fills in and sends the login form of [main] (a new login screen unless given). */
    private fun logIn(mobile: String, password: String,
                      main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MainActivity {
        main.findViewById<EditText>(R.id.editText_mobile_number).setText(mobile)
        main.findViewById<EditText>(R.id.editText_password).setText(password)
        TestSupport.click(main.findViewById(R.id.button_login))
        return main
    }

    @Test
    fun theRightPasswordStoresTheSessionAndOpensTheDashboard() {
        val main = logIn("60123456789", "Passw0rd!")

        val next = TestSupport.nextStarted(main)
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertNotNull(CacheManagerUtil.getToken(main))
        assertEquals("Aina Rahman", CacheManagerUtil.getProfile(main).name)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheInvalidCredentialsMessage() {
        val main = logIn("60123456789", "wrong")

        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.invalid_login_credentials, null)) }
        assertEquals("", CacheManagerUtil.getToken(main))
    }

    @Test
    fun aLoginTheServerRefusesShowsItsMessageAndLeavesTheScreenUsable() {
        val main = logIn("60111222333", "anything")

        TestSupport.waitFor { TestSupport.dialogShowing("No password has been set for 60111222333 yet. Use first-time login to receive one by SMS.") }
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_positive))

        logIn("60123456789", "Passw0rd!", main)
        assertEquals(DashboardActivity::class.java.name, TestSupport.nextStarted(main).component!!.className)
    }

    @Test
    fun anEmptiedFieldIsRefusedByTheScreenWithoutAsking() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText("60123456789")
        main.findViewById<EditText>(R.id.editText_password).setText("Passw0rd!")
        main.findViewById<EditText>(R.id.editText_password).setText("  ")
        TestSupport.click(main.findViewById(R.id.button_login))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        assertEquals("", CacheManagerUtil.getToken(main))
    }
}

