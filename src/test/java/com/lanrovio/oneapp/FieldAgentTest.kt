package com.lanrovio.oneapp

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanrovio.oneapp.activity.SplashScreenActivity
import com.lanrovio.oneapp.activity_gps_agent.ChatActivity
import com.lanrovio.oneapp.activity_gps_agent.ClientHistoryActivity
import com.lanrovio.oneapp.activity_gps_agent.ClientInfoActivity
import com.lanrovio.oneapp.activity_gps_agent.ClientMapActivity
import com.lanrovio.oneapp.activity_gps_agent.ClientRatingActivity
import com.lanrovio.oneapp.activity_gps_agent.ClientSettingsActivity
import com.lanrovio.oneapp.activity_gps_agent.RequestDetailsActivity
import com.lanrovio.oneapp.activity_gps_agent.SearchPlaceByKeywordActivity
import com.lanrovio.oneapp.activity_sim_activation.SimActivationOptionActivity
import com.lanrovio.oneapp.listener.OnResponseListener
import com.lanrovio.oneapp.model.ApiResponse
import com.lanrovio.oneapp.util.AppUtil
import com.squareup.picasso.PicassoProvider
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Plays the geocoding service: a point in the Klang Valley reads as Kuala Lumpur, any other as Penang.
 */
@Implements(Geocoder::class)
class KlangValleyGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, if (latitude in 2.8..3.3 && longitude in 101.4..101.9) "Jalan Sultan Ismail, 50250 Kuala Lumpur, Malaysia"
            else "Jalan Penang, 10000 George Town, Penang, Malaysia")
        })
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KlangValleyGeocoder::class])
class FieldAgentTest {

    @Before
    fun setUp() {
        TestSupport.freshServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Stops this test's PubNub client, so its screens hear nothing of the next test's requests. */
    @After
    fun tearDown() {
        OneApp.pubnub.forceDestroy()
    }

    /**
     * Plays the Google Maps SDK (which needs Play services): a map whose markers keep their
     * positions, and the camera and bitmap factories the SDK would initialise.
     */
    private fun fakeMap(): GoogleMap {
        fun stub(type: Class<*>, at: LatLng? = null): Any {
            var position = at
            return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
                args?.filterIsInstance<LatLng>()?.firstOrNull()?.let { position = it }
                val r = method.returnType
                when {
                    method.name == "asBinder" -> null
                    r == LatLng::class.java -> position
                    r == VisibleRegion::class.java -> LatLngBounds(LatLng(-80.0, -170.0), LatLng(80.0, 170.0)).let { VisibleRegion(it.southwest, it.northeast, it.southwest, it.northeast, it) }
                    r.isInterface -> stub(r, args?.filterIsInstance<MarkerOptions>()?.firstOrNull()?.position)
                    r == Boolean::class.javaPrimitiveType -> false
                    r == Int::class.javaPrimitiveType -> 0
                    r == Float::class.javaPrimitiveType -> 0f
                    r == Double::class.javaPrimitiveType -> 0.0
                    r == Long::class.javaPrimitiveType -> 0L
                    method.name == "equals" -> self === args!![0]
                    method.name == "hashCode" -> System.identityHashCode(self)
                    method.name == "toString" -> type.simpleName
                    else -> null
                }
            }
        }
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
        val bitmaps = Class.forName("com.google.android.gms.internal.maps.zzk")
        BitmapDescriptorFactory::class.java.getMethod("zza", bitmaps).invoke(null, stub(bitmaps))
        return GoogleMap(stub(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    }

    /** Waits for [text] on [activity]'s screen, letting the app's delayed updates (up to 1.5 s) run. */
    private fun shows(activity: Activity, text: String) = TestSupport.waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        TestSupport.texts(activity.window.decorView).contains(text).takeIf { it }
    }

    private fun confirmDialog() {
        val dialog = TestSupport.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        TestSupport.click(dialog.findViewById(R.id.button_dialog_positive))
    }

    /** Loads the feature config, as the home page does when it opens. */
    private fun featureConfig(activity: Activity) {
        var done = false
        OneApp.getInstance().allService.redAgentService.getRedAgentFeatureConfig(activity, object : OnResponseListener<ApiResponse>() {
            override fun onResponse200(response: ApiResponse) { done = true }
            override fun onResponse200WithError(message: String?) {}
            override fun onResponseNot200(response: Response) {}
            override fun onFailure(e: Exception) { throw AssertionError(e) }
        })
        TestSupport.waitFor { done.takeIf { it } }
    }

    /** Sim activation's "find an agent" → client info (name, phone, a service) → the client map, set at the place found by [keyword]. */
    private fun clientMap(keyword: String = "sentral"): ClientMapActivity {
        val option = Robolectric.buildActivity(SimActivationOptionActivity::class.java).setup().get()
        featureConfig(option)
        TestSupport.click(option.findViewById(R.id.panel_find_agent))
        // the area restriction notice, then on
        TestSupport.waitFor { TestSupport.dialogShowing("My Agent is available in Kuala Lumpur, Selangor and Putrajaya only.") }
        confirmDialog()
        val info = Robolectric.buildActivity(ClientInfoActivity::class.java, TestSupport.nextStarted(option)).setup().get()
        val boxes = info.findViewById<LinearLayout>(R.id.panel_check_box)
        TestSupport.waitFor { boxes.childCount.takeIf { it > 0 } }
        info.findViewById<EditText>(R.id.editText_name).setText("Aina Rahman")
        info.findViewById<EditText>(R.id.editText_contact_number).setText("60123456789")
        (boxes.getChildAt(0) as CheckBox).isChecked = true
        TestSupport.click(info.findViewById(R.id.button_submit))
        val map = Robolectric.buildActivity(ClientMapActivity::class.java, TestSupport.nextStarted(info)).setup().get()
        map.onMapReady(fakeMap())
        TestSupport.click(map.findViewById(R.id.cardView_current_location))
        val asked = TestSupport.nextStarted(map)
        val search = Robolectric.buildActivity(SearchPlaceByKeywordActivity::class.java, asked).setup().get()
        search.findViewById<EditText>(R.id.editText_keywords).setText(keyword)
        TestSupport.click(search.findViewById(R.id.button_search))
        val list = search.findViewById<ListView>(R.id.listView_result)
        TestSupport.waitFor { list.adapter?.count?.takeIf { it > 0 } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        TestSupport.click(list.getChildAt(0))
        TestSupport.waitFor { search.isFinishing.takeIf { it } }
        shadowOf(map).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).resultIntent)
        return map
    }

    private fun row(list: ListView, index: Int = 0): View = TestSupport.waitFor {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(index)
    }

    /** Waits until [id]'s request channel says an agent was found (State 2). */
    private fun agentFound(id: String) {
        TestSupport.waitFor { StubServer.pubnubMessages("R1MyAgentREQ.$id").any { it.contains("\"State\":2") }.takeIf { it } }
        // The app listens on the request's channel before the test makes the agent answer.
        TestSupport.waitFor { StubServer.pubnubClient(AppUtil.getOneSignalId())?.takeIf { it.contains("R1MyAgentREQ.$id") } }
    }

    /** Finds an agent from the client map; returns the new request's id once an agent was found. */
    private fun findAgent(map: ClientMapActivity): String {
        val before = StubServer.lastAgentRequestId()
        TestSupport.click(map.findViewById(R.id.button_find_agent))
        val id = TestSupport.waitFor { StubServer.lastAgentRequestId()?.takeIf { it != before } }
        agentFound(id)
        // The app has the found state, so it listens on the request's channel for what follows.
        shows(map, map.getString(R.string.agent_nearby_agent_found_pending_agent_for_accepting_your_request))
        return id
    }

    /** The agent accepts request [id]; the client cancels it on the map. */
    private fun acceptThenCancel(map: ClientMapActivity, id: String) {
        StubServer.agentAccept(id)
        shows(map, "Farid Hassan")
        TestSupport.click(map.findViewById(R.id.button_cancel_request))
        confirmDialog()
        TestSupport.waitFor { TestSupport.dialogShowing(map.getString(R.string.agent_request_cancelled)) }
        confirmDialog()
    }

    private fun requests() = Gson().fromJson(StubServer.data("redAgent"), JsonObject::class.java).getAsJsonArray("requests").map { it.asJsonObject }

    @Test
    fun theHomeTabsMyAgentTileOpensTheRequestForm() {
        val dash = ServiceScreens.logIn("60198765432", "Secret#2024")
        ServiceScreens.clickText(ServiceScreens.homeTab(dash), "My Agent")
        TestSupport.waitFor { TestSupport.dialogShowing("My Agent is available in Kuala Lumpur, Selangor and Putrajaya only.") }
        confirmDialog()
        assertEquals(ClientInfoActivity::class.java.name, TestSupport.nextStarted(dash).component!!.className)
    }

    @Test
    fun aRequestIsFoundAcceptedAndCompleted() {
        val map = clientMap()
        val id = findAgent(map)
        StubServer.agentAccept(id)
        shows(map, "Farid Hassan")
        TestSupport.click(map.findViewById(R.id.button_back_to_map))
        assertEquals(String.format(Locale.ENGLISH, map.getString(R.string.request_no), id.toInt()),
            map.findViewById<TextView>(R.id.textView_request_id).text.toString())
        StubServer.agentLocation(id, 3.137, 101.689)
        StubServer.agentComplete(id)
        TestSupport.waitFor { TestSupport.dialogShowing(map.getString(R.string.agent_request_completed)) }
        confirmDialog()

        val rate = TestSupport.waitFor { shadowOf(map).nextStartedActivityForResult }
        val rating = Robolectric.buildActivity(ClientRatingActivity::class.java, rate.intent).setup().get()
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        rating.findViewById<EditText>(R.id.editText_review).setText("Quick and friendly")
        TestSupport.click(rating.findViewById(R.id.button_submit_rating))
        TestSupport.waitFor { rating.isFinishing.takeIf { it } }
        val saved = requests()[0]
        assertEquals(4, saved["state"].asInt)
        assertEquals("4.0", saved["rating"].asString)
        assertEquals("Quick and friendly", saved["comments"].asString)
    }

    @Test
    fun theClientAndTheAgentChat() {
        val map = clientMap()
        val id = findAgent(map)
        StubServer.agentAccept(id)
        shows(map, "Farid Hassan")
        TestSupport.click(map.findViewById(R.id.button_back_to_map))
        TestSupport.click(map.findViewById(R.id.button_chat))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, TestSupport.nextStarted(map)).setup().get()
        val agentChannel = "R1MyAgentAgent." + requests()[0]["agentId"].asString
        TestSupport.waitFor { StubServer.pubnubClient(AppUtil.getOneSignalId())?.takeIf { it.contains(agentChannel) } }

        chat.findViewById<EditText>(R.id.editText_message).setText("I'm at the main entrance")
        TestSupport.click(chat.findViewById(R.id.textView_send))
        TestSupport.waitFor { StubServer.pubnubMessages(agentChannel).any { it.contains("I'm at the main entrance") }.takeIf { it } }
        assertEquals("I'm at the main entrance", requests()[0].getAsJsonArray("chat")[0].asJsonObject["message"].asString)

        StubServer.agentMessage(id, "Two minutes away")
        shows(chat, "Two minutes away")
    }

    @Test
    fun theHistoryListsFinishedRequestsAndOpensOne() {
        val map = clientMap()
        val id = findAgent(map)
        acceptThenCancel(map, id)

        TestSupport.click(map.findViewById(R.id.imageView_toolbar_right_icon))
        val settings = Robolectric.buildActivity(ClientSettingsActivity::class.java, shadowOf(map).nextStartedActivityForResult.intent).setup().get()
        TestSupport.click(row(settings.findViewById(R.id.listView_settings), 1))
        val history = Robolectric.buildActivity(ClientHistoryActivity::class.java, TestSupport.nextStarted(settings)).setup().get()
        // the first tab, completed requests, has none
        val completed = TestSupport.waitFor { history.supportFragmentManager.fragments.getOrNull(0)?.view }
        TestSupport.waitFor { TestSupport.texts(completed).contains(history.getString(R.string.no_records)).takeIf { it } }
        assertEquals(0, completed.findViewById<ListView>(R.id.listView_request_history).adapter.count)
        // the second tab: cancelled requests
        val cancelled = TestSupport.waitFor { history.supportFragmentManager.fragments.getOrNull(1)?.view }
        val list = TestSupport.waitFor { cancelled.findViewById<ListView>(R.id.listView_request_history)?.takeIf { it.adapter?.count == 1 } }
        TestSupport.click(row(list))
        val details = Robolectric.buildActivity(RequestDetailsActivity::class.java, TestSupport.nextStarted(history)).setup().get()
        assertEquals("Request #$id", details.findViewById<TextView>(R.id.textView_toolbar_title).text.toString())
        shows(details, "New line registration")
    }

    @Test
    fun aHistoryTurnedWhileItsListsAreOnTheirWayShowsThemAgain() {
        val map = clientMap()
        acceptThenCancel(map, findAgent(map))
        TestSupport.click(map.findViewById(R.id.imageView_toolbar_right_icon))
        val settings = Robolectric.buildActivity(ClientSettingsActivity::class.java, shadowOf(map).nextStartedActivityForResult.intent).setup().get()
        TestSupport.click(row(settings.findViewById(R.id.listView_settings), 1))
        val history = Robolectric.buildActivity(ClientHistoryActivity::class.java, TestSupport.nextStarted(settings))

        // Rotation while the server holds both lists back: the first replies reach fragments that
        // have left, and the pager takes back the fragments the system rebuilt without arguments.
        synchronized(StubServer::class.java.getDeclaredMethod("current").apply { isAccessible = true }.invoke(null)) {
            history.setup().recreate()
        }
        val completed = TestSupport.waitFor { history.get().supportFragmentManager.fragments.getOrNull(0)?.view }
        TestSupport.waitFor { TestSupport.texts(completed).contains(history.get().getString(R.string.no_records)).takeIf { it } }
        val cancelled = TestSupport.waitFor { history.get().supportFragmentManager.fragments.getOrNull(1)?.view }
        TestSupport.waitFor { cancelled.findViewById<ListView>(R.id.listView_request_history)?.takeIf { it.adapter?.count == 1 } }
    }

    @Test
    fun anEditSavedInSettingsGoesWithTheNextRequest() {
        val map = clientMap()
        acceptThenCancel(map, findAgent(map))
        TestSupport.click(map.findViewById(R.id.imageView_toolbar_right_icon))
        val opened = shadowOf(map).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(ClientSettingsActivity::class.java, opened.intent).setup().get()
        TestSupport.click(row(settings.findViewById(R.id.listView_settings)))
        val asked = shadowOf(settings).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(ClientInfoActivity::class.java, asked.intent).setup().get()
        val boxes = edit.findViewById<LinearLayout>(R.id.panel_check_box)
        TestSupport.waitFor { boxes.childCount.takeIf { it > 1 } }
        edit.findViewById<EditText>(R.id.editText_contact_number).setText("60177009999")
        (boxes.getChildAt(1) as CheckBox).isChecked = true
        TestSupport.click(edit.findViewById(R.id.button_submit))
        shadowOf(settings).receiveResult(asked.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        settings.onBackPressed()
        shadowOf(map).receiveResult(opened.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        TestSupport.click(map.findViewById(R.id.imageView_toolbar_right_icon))
        val again = Robolectric.buildActivity(ClientSettingsActivity::class.java, shadowOf(map).nextStartedActivityForResult.intent).setup().get()
        assertEquals("60177009999", again.findViewById<TextView>(R.id.textView_contact_number).text.toString())

        val next = findAgent(map)
        val sent = requests().single { it["id"].asString == next }
        assertEquals("60177009999", sent["clientPhone"].asString)
        assertEquals(2, sent.getAsJsonArray("services").size())
    }

    @Test
    fun outsideTheServiceAreaNoRequestIsMade() {
        val map = clientMap("penang")
        TestSupport.click(map.findViewById(R.id.button_find_agent))
        TestSupport.waitFor { TestSupport.dialogShowing("Sorry, there is no agent service in your area yet.") }
        assertEquals(null, StubServer.lastAgentRequestId())
    }

    @Test
    fun aRejectedOrTimedOutRequestIsMadeAgain() {
        val map = clientMap()
        val first = findAgent(map)
        val firstAgent = requests()[0]["agentId"].asString
        StubServer.agentReject(first)
        shows(map, map.getString(R.string.agent_agent_rejected_your_request_scanning_for_next_nearby_agent))
        val second = TestSupport.waitFor { StubServer.lastAgentRequestId()?.takeIf { it != first } }
        agentFound(second)
        // the agent who rejected is not offered again
        assertNotEquals(firstAgent, requests()[1]["agentId"].asString)

        StubServer.agentTimeout(second)
        shows(map, map.getString(R.string.agent_request_timeout_searching_for_next_nearby_agent))
        val third = TestSupport.waitFor { StubServer.lastAgentRequestId()?.takeIf { it != second } }
        agentFound(third)
        assertEquals(listOf(8, 6, 1), requests().map { it["state"].asInt })
    }

    @Test
    fun aPushForAFinishedRequestOpensItsDetailsOnTheMap() {
        Dashboards.logIn("60123456789", "Passw0rd!")
        val map = clientMap()
        val id = findAgent(map)
        StubServer.agentAccept(id)
        shows(map, "Farid Hassan")
        StubServer.agentComplete(id)
        TestSupport.waitFor { TestSupport.dialogShowing(map.getString(R.string.agent_request_completed)) }

        // the agent's push opens the app with the request's id
        while (shadowOf(map).nextStartedActivity != null) continue
        val launch = Intent().putExtra("payload", "{\"requestId\":$id}")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        Dashboards.open(TestSupport.nextStarted(splash))
        TestSupport.waitFor { TestSupport.dialogShowing(map.getString(R.string.agent_request_number, id.toInt())) }
        confirmDialog()
        val details = TestSupport.nextStarted(map)
        assertEquals(RequestDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(2, details.getIntExtra("type", 0))
    }

    @Test
    fun theDashboardReportsTheLinesLocation() {
        val dashboard = Dashboards.logIn("60123456789", "Passw0rd!")
        // The location SDKs can't run here: the fix is handed over where their callbacks hand it,
        // once the dashboard has fetched where to report it.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 3.139; longitude = 101.6869 }
        val last = TestSupport.waitFor {
            dashboard.updateLocation(fix)
            Thread.sleep(200)
            Gson().fromJson(StubServer.account("60123456789"), JsonObject::class.java).getAsJsonObject("lastLocation")
        }
        assertEquals(3.139, last["lat"].asDouble, 1e-9)
        assertEquals(101.6869, last["lng"].asDouble, 1e-9)
    }
}
