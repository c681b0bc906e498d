package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanrovio.oneapp.activity.DashboardActivity
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_language.LanguageActivity
import com.lanrovio.oneapp.activity_login.ForgotPasswordActivity
import com.lanrovio.oneapp.activity_login.MainActivity
import com.lanrovio.oneapp.activity_login.SignUpActivity
import com.lanrovio.oneapp.activity_sim_activation.SimActivationActivity
import com.lanrovio.oneapp.exception.UnauthorizedException
import com.lanrovio.oneapp.model.ApiResponse
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.service.kotlin.AppCore
import com.lanrovio.oneapp.util.APIsUtil
import com.lanrovio.oneapp.util.ApiResponseUtil
import com.lanrovio.oneapp.util.CacheManagerUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LoginScreenJobsTest {

    @Before
    fun setUp() = TestSupport.freshServer()

    /** The login screen as the app reaches it: from the launcher, with nothing stored. */
    private fun loginScreen(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, TestSupport.nextStarted(splash)).setup().get()
    }

    /** The screen [from] started next, of class [type], created and resumed. */
    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = TestSupport.nextStarted(from)
        assertEquals(type.name, next.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun tapLink(activity: Activity, id: Int) = TestSupport.click(activity.findViewById(id))

    @Test
    fun firstTimePasswordIsSentBySmsAndConfirmed() {
        val main = loginScreen()
        tapLink(main, R.id.textView_link_sign_up)
        val signUp = open(main, SignUpActivity::class.java)

        signUp.findViewById<EditText>(R.id.editText_mobile_number).setText("60111222333")
        TestSupport.click(signUp.findViewById(R.id.button_sign_up))

        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.sign_up_success, listOf("60111222333"))) }
        assertTrue(StubServer.lastSms("60111222333")!!.contains("first-time password"))
    }

    @Test
    fun forgotPasswordResetsThePasswordOnTheServer() {
        val main = loginScreen()
        tapLink(main, R.id.textView_link_forgot_password)
        val forgot = open(main, ForgotPasswordActivity::class.java)

        forgot.findViewById<EditText>(R.id.editText_mobile_number).setText("60123456789")
        TestSupport.click(forgot.findViewById(R.id.button_reset))

        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.forgot_password_success, listOf("60123456789"))) }
        val newPassword = Regex("new password is (\\S+)\\.").find(StubServer.lastSms("60123456789")!!)!!.groupValues[1]
        assertNotEquals("Passw0rd!", newPassword)
        assertTrue(StubServer.account("60123456789")!!.contains("\"password\":\"$newPassword\""))
    }

    @Test
    fun theLoginJobsDeepLinksOpenTheirScreens() {
        val main = loginScreen()

        LauncherUtil.handleDeepLinkV2(main, "com.lanrovio://forgot_password")
        open(main, ForgotPasswordActivity::class.java)
        LauncherUtil.handleDeepLinkV2(main, "com.lanrovio://language")
        open(main, LanguageActivity::class.java)
    }

    @Test
    fun theNewLinePanelOpensTheRegistrationPageFromNewLineInfo() {
        val main = loginScreen()
        // the panel takes taps once NewLineInfo has answered
        TestSupport.waitFor { main.findViewById<View>(R.id.panel_new_line).hasOnClickListeners().takeIf { it } }

        tapLink(main, R.id.panel_new_line)

        val browser = TestSupport.nextStarted(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(StubServer.BASE_URL + "web/registration?utm_source=1app&utm_medium=newsu", browser.dataString)
    }

    private fun activateSim(ic: String, last5: String): SimActivationActivity {
        val main = loginScreen()
        tapLink(main, R.id.panel_activate_sim)
        val sim = open(main, SimActivationActivity::class.java)
        sim.findViewById<EditText>(R.id.editText_ic).setText(ic)
        sim.findViewById<EditText>(R.id.editText_sim_last5_digits).setText(last5)
        TestSupport.click(sim.findViewById(R.id.button_submit))
        return sim
    }

    @Test
    fun aRegisteredSimIsActivatedAndTheResultShown() {
        activateSim("900101145678", "12345")

        TestSupport.waitFor { TestSupport.dialogShowing("SIM activated") }
        assertTrue(StubServer.account("60177788899") != null)
    }

    @Test
    fun aSimNotRegisteredToTheIcShowsTheCustomerCareDialogWhoseButtonOpensWhatsApp() {
        val sim = activateSim("900101145678", "54321")

        TestSupport.waitFor { TestSupport.dialogShowing("Activation unsuccessful") }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Call customer care", dialog.findViewById<TextView>(R.id.textView_dialog_cta).text.toString())
        assertEquals(null, StubServer.account("60177788899"))

        TestSupport.click(dialog.findViewById(R.id.panel_activate_sim))
        assertEquals("https://api.whatsapp.com/send?phone=60123000999", TestSupport.nextStarted(sim).dataString)
    }

    /** Taps the row named [name] in the language list [list], once its rows are laid out. */
    private fun pickLanguage(list: RecyclerView, name: String) {
        val row = TestSupport.waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { TestSupport.texts(it) == listOf(name) }
        }
        TestSupport.click(row)
    }

    @Test
    fun theLoginScreensLanguageDialogReloadsTheScreenInTheChosenLanguage() {
        val main = loginScreen()
        tapLink(main, R.id.panel_language)
        val dialog = TestSupport.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

        pickLanguage(dialog.findViewById(R.id.recyclerView), "Bahasa Malaysia")

        val again = open(main, MainActivity::class.java)
        assertEquals("Log Masuk", again.findViewById<TextView>(R.id.button_login).text.toString())
        assertEquals("BM", again.findViewById<TextView>(R.id.textView_lang_code).text.toString())
    }

    @Test
    fun theLanguagePageAppliesTheChosenLanguageAndReturnsToTheDashboard() {
        val main = loginScreen()
        LauncherUtil.handleDeepLinkV2(main, "com.lanrovio://language")
        val page = open(main, LanguageActivity::class.java)

        pickLanguage(page.findViewById(R.id.recyclerView_language), "简体中文")
        TestSupport.click(page.findViewById(R.id.button_select))

        open(page, DashboardActivity::class.java)
        assertEquals("登录", translate(Label.button_login, null))
    }

    @Test
    fun anExpiredSessionShowsTheReLoginDialogWhichLogsOutToTheLoginScreen() {
        val main = loginScreen()
        main.findViewById<EditText>(R.id.editText_mobile_number).setText("60123456789")
        main.findViewById<EditText>(R.id.editText_password).setText("Passw0rd!")
        TestSupport.click(main.findViewById(R.id.button_login))
        val next = TestSupport.nextStarted(main)
        StubServer.reset() // the server forgets every session: the stored token has expired

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        TestSupport.waitFor { TestSupport.dialogShowing(translate(Label.token_expired, null)) }
        val dialog = ShadowDialog.getLatestDialog()
        TestSupport.click(dialog.findViewById(R.id.button_dialog_positive))

        open(dashboard, MainActivity::class.java)
        assertEquals("", CacheManagerUtil.getToken(dashboard))
    }

    // ----- the server-facing rules the jobs rest on -----

    private fun send(request: okhttp3.Request) = APIsUtil.getInstance().newCall(request).execute()

    private fun logInOverHttp(): ApiResponse {
        val credentials = android.util.Base64.encodeToString("60123456789:Passw0rd!".toByteArray(),
            android.util.Base64.NO_WRAP or android.util.Base64.URL_SAFE)
        return ApiResponseUtil.getApiResponseObject(send(APIsUtil.postUserLogin(RuntimeEnvironment.getApplication(), credentials)))
    }

    @Test
    fun theOldCallsEnvelopeKeepsStatusMessageAndTheResultAsText() {
        val app = RuntimeEnvironment.getApplication()
        val login = logInOverHttp()
        assertEquals(1, login.status)
        CacheManagerUtil.setToken(app, login.result) // a string Result is the bare text

        val info = ApiResponseUtil.getApiResponseObject(send(APIsUtil.postAccountInfo(app)))
        assertEquals("Aina Rahman", Gson().fromJson(info.result, Profile::class.java).name) // an object Result is its JSON

        val refused = ApiResponseUtil.getApiResponseObject(send(APIsUtil.postResetPassword(app, "60100000000")))
        assertEquals(0, refused.status)
        assertEquals("60100000000 is not a subscriber number.", refused.message)

        assertEquals(null, ApiResponseUtil.getApiResponseObject(send(okhttp3.Request.Builder().url(StubServer.BASE_URL).build())))
    }

    @Test
    fun theNewCallsEntityPutsEachKindOfResultInItsPlace() = runBlocking {
        val repository = AppCore.instance().remoteRepository
        val known = repository.getNewLineInfo("")
        assertEquals(1, known.status)
        assertEquals(StubServer.BASE_URL + "web/registration?utm_source=1app&utm_medium={utm_medium}", known.data!!.urlTemplate)

        val unknown = repository.getNewLineInfo("60100000000")
        assertTrue(unknown.isBadRequest)
        assertEquals("60100000000 is not a subscriber number.", unknown.message)
        assertEquals(null, unknown.data)

        val tags = repository.getTagsName("Bearer " + logInOverHttp().result)
        assertEquals(null, tags.data)
        assertTrue(tags.list!!.contains("AccountID"))
    }

    @Test
    fun anUnknownTokenIsRefusedWith401AndBothClientsTurnItIntoTheReLoginDialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val thrown = runCatching { runBlocking { AppCore.instance().remoteRepository.getTagsName("Bearer stale") } }
        assertTrue(thrown.exceptionOrNull() is UnauthorizedException)

        CacheManagerUtil.setToken(main, "stale")
        val response = send(APIsUtil.postAccountInfo(main))
        assertEquals(401, response.code)
        main.handleFailedApiCallResponse(main, null, response)
        assertTrue(TestSupport.dialogShowing(translate(Label.token_expired, null)) == true)
    }
}
