package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity_home.ProfileActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.activity_profile.ChangeEmailActivity
import com.lanrovio.oneapp.activity_profile.ChangePasswordActivity
import com.lanrovio.oneapp.activity_profile.EditProfileActivity
import com.lanrovio.oneapp.activity_profile.MyPlanActivity
import com.lanrovio.oneapp.activity_profile.SupplementaryLinesActivity
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    @Test
    fun theHomeProfileButtonOpensTheMenuWhoseRowsOpenTheirScreens() {
        val dashboard = Dashboards.logIn("60123456789", "Passw0rd!")
        Dashboards.pager(dashboard).currentItem = 0
        val profileButton = dashboard.getHomeFragment()!!.binding.toolbar.imageViewToolbarLeftIcon
        TestSupport.waitFor { profileButton.hasOnClickListeners().takeIf { it } }
        TestSupport.click(profileButton)
        val menu = Profiles.open<ProfileActivity>(TestSupport.nextStarted(dashboard))

        val rows = mapOf(
            Label.profile_edit_profile to EditProfileActivity::class.java,
            Label.profile_my_plan to MyPlanActivity::class.java,
            Label.profile_supplementary_lines to SupplementaryLinesActivity::class.java,
        )
        for ((label, screen) in rows) {
            TestSupport.click(Profiles.clickable(Profiles.viewWithText(menu.window.decorView, translate(label))))
            assertEquals(screen.name, TestSupport.nextStarted(menu).component!!.className)
        }
    }

    @Test
    fun theProfileLinkShowsTheAccountAndLogOutReturnsToTheLoginScreen() {
        val (main, _) = Profiles.logIn("60123456789", "Passw0rd!")
        val profile = Profiles.open<EditProfileActivity>(Profiles.deepLink(main, "com.lanrovio://profile"))

        val shown = TestSupport.waitFor { TestSupport.texts(profile.window.decorView).takeIf { "aina.rahman@example.com" in it } }
        assertTrue(shown.containsAll(listOf("Aina Rahman", "60123456789", "100231", translate(Label.password_template))))

        TestSupport.click(profile.findViewById(R.id.textView_action_logout))
        Profiles.clickInDialog(translate(Label.profile_logout))
        val next = TestSupport.nextStarted(profile)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", CacheManagerUtil.getToken(profile))
    }

    @Test
    fun theEmailChangesWithTheTacSentBySmsAndAsksToLogInAgain() {
        val screen = Profiles.changeEmail()
        Profiles.requestTac(screen)
        Profiles.fill(screen, R.id.editText_new_email to "aina@new.example", R.id.editText_confirm_email to "aina@new.example")
        Profiles.typeTac(screen, Profiles.tacSentTo("60123456789"))
        TestSupport.click(screen.findViewById(R.id.button_update))

        Profiles.expectDialog(translate(Label.change_email_success))
        assertEquals("aina@new.example", Profiles.account("60123456789").get("email").asString)
        Profiles.clickInDialog(translate(Label.button_relogin))
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)
    }

    @Test
    fun theNewPasswordIsTheOneTheNextLoginNeeds() {
        val screen = Profiles.changePassword()
        Profiles.requestTac(screen)
        Profiles.fill(screen, R.id.editText_current_password to "Passw0rd!", R.id.editText_new_password to "N3wPass!", R.id.editText_confirm_password to "N3wPass!")
        Profiles.typeTac(screen, Profiles.tacSentTo("60123456789"))
        TestSupport.click(screen.findViewById(R.id.button_update))

        Profiles.expectDialog(translate(Label.change_password_success))
        Profiles.clickInDialog(translate(Label.button_relogin))
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(screen).component!!.className)

        Profiles.logInScreen("60123456789", "Passw0rd!")
        Profiles.expectDialog(translate(Label.invalid_login_credentials))
        val (_, dashboard) = Profiles.logIn("60123456789", "N3wPass!")
        assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
    }

    @Test
    fun aWrongTacOrAWrongCurrentPasswordIsRefusedAndChangesNothing() {
        val email = Profiles.changeEmail()
        Profiles.requestTac(email)
        Profiles.fill(email, R.id.editText_new_email to "aina@new.example", R.id.editText_confirm_email to "aina@new.example")
        val tac = Profiles.tacSentTo("60123456789")
        Profiles.typeTac(email, if (tac == "000000") "000001" else "000000")
        TestSupport.click(email.findViewById(R.id.button_update))
        Profiles.expectDialog("The TAC is incorrect.")
        assertEquals("aina.rahman@example.com", Profiles.account("60123456789").get("email").asString)

        val password = Profiles.open<ChangePasswordActivity>(Intent(email, ChangePasswordActivity::class.java))
        Profiles.requestTac(password)
        Profiles.fill(password, R.id.editText_current_password to "NotMine1", R.id.editText_new_password to "N3wPass!", R.id.editText_confirm_password to "N3wPass!")
        Profiles.typeTac(password, Profiles.tacSentTo("60123456789"))
        TestSupport.click(password.findViewById(R.id.button_update))
        Profiles.expectDialog("Your current password is incorrect.")
        assertEquals("Passw0rd!", Profiles.account("60123456789").get("password").asString)
    }
}

/** Steps the profile and plan tests share: logging in, opening screens, dialogs, forms and the TAC. */
object Profiles {

    /** Logs in through the login screen; gives back that screen and the dashboard intent it started. */
    fun logIn(mobile: String, password: String): Pair<MainActivity, Intent> {
        val main = logInScreen(mobile, password)
        return main to TestSupport.nextStarted(main)
    }

    fun logInScreen(mobile: String, password: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText(mobile)
        main.findViewById<EditText>(R.id.editText_password).setText(password)
        TestSupport.click(main.findViewById(R.id.button_login))
        return main
    }

    inline fun <reified T : Activity> open(intent: Intent): T {
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Follows a com.lanrovio:// link the way the app routes it, from [from]; the intent it starts. */
    fun deepLink(from: Activity, link: String): Intent {
        LauncherUtil.handleDeepLinkV2(from, link)
        return TestSupport.nextStarted(from)
    }

    /** The first view under [root] showing [text], once it is there. */
    fun viewWithText(root: View, text: String): View = TestSupport.waitFor { find(root, text) }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** [view], or the nearest view holding it that takes clicks (a list row). */
    fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    /** Waits for a dialog showing [text]. */
    fun expectDialog(text: String) {
        try {
            TestSupport.waitFor { TestSupport.dialogShowing(text) }
        } catch (e: AssertionError) {
            throw AssertionError("no dialog showing \"$text\"; latest: " + ShadowDialog.getLatestDialog()?.let { TestSupport.texts(it.window!!.decorView) }, e)
        }
    }

    fun clickInDialog(text: String) {
        TestSupport.click(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text))
    }

    /** Logs in and opens the profile row's edit link, as the profile screen offers it. */
    private fun fromProfileRow(label: String): Intent {
        val (main, _) = logIn("60123456789", "Passw0rd!")
        val profile = open<EditProfileActivity>(deepLink(main, "com.lanrovio://profile"))
        val row = viewWithText(profile.window.decorView, translate(label)).parent as View
        TestSupport.click(row.findViewById(R.id.textView_action_name))
        return TestSupport.nextStarted(profile)
    }

    fun changeEmail(): ChangeEmailActivity = open(fromProfileRow(Label.profile_email))

    fun changePassword(): ChangePasswordActivity = open(fromProfileRow(Label.profile_password))

    fun requestTac(screen: Activity) {
        TestSupport.click(screen.findViewById(R.id.textView_request_tac))
        TestSupport.waitFor { screen.findViewById<EditText>(R.id.editText_tac).isEnabled.takeIf { it } }
    }

    /** The six digits of the last TAC the server sent by SMS to [mobile]. */
    fun tacSentTo(mobile: String): String =
        Regex("-(\\d{6})").find(StubServer.lastSms(mobile)!!)!!.groupValues[1]

    fun typeTac(screen: Activity, tac: String) = screen.findViewById<EditText>(R.id.editText_tac).setText(tac)

    fun fill(screen: Activity, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) screen.findViewById<EditText>(id).setText(text)
    }

    fun account(mobile: String) = JsonParser.parseString(StubServer.account(mobile)).asJsonObject
}
