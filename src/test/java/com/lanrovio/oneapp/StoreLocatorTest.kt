package com.lanrovio.oneapp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanrovio.oneapp.activity_support.StoreDetailsActivity
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity
import com.lanrovio.oneapp.fragment_store_locator.AgentTypeFragment
import com.lanrovio.oneapp.fragment_store_locator.DistanceKotlinFragment
import com.lanrovio.oneapp.util.kotlin.PermissionUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.moengage.inbox.core.internal.InboxStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store locator from its link com.lanrovio://store: a wide, tall screen so that every type and store is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h2000dp")
class StoreLocatorTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.freshServer()
        InboxStore.clear()
    }

    /** The device stands at KL Sentral (3.1390, 101.6869), with location permission given unless [granted] is false. */
    private fun standInKualaLumpur(granted: Boolean = true) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 3.1390
            longitude = 101.6869
            time = System.currentTimeMillis()
        })
    }

    private fun storeLocator(): StoreLocatorActivity = Supports.link("com.lanrovio://store", StoreLocatorActivity::class.java)

    private fun agentType(store: StoreLocatorActivity) =
        store.supportFragmentManager.fragments.filterIsInstance<AgentTypeFragment>().single().requireView()

    private fun distance(store: StoreLocatorActivity) =
        store.supportFragmentManager.fragments.filterIsInstance<DistanceKotlinFragment>().single().requireView()

    /** The texts of the views with [id] under [root], in layout order. */
    private fun shown(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { shown(root.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The stores listed under [root] once the list shows [count] of them. */
    private fun stores(root: View, count: Int): List<String> =
        Dashboards.after { shown(root, R.id.textView_agent_name).takeIf { it.size == count } }

    @Test
    fun theLocatorListsStoresByTypeAndNearbyAndAStoreOpensItsDetails() {
        standInKualaLumpur()
        val store = storeLocator()

        // By type: the server's first type (Premier Shops) is chosen first.
        assertEquals(listOf("Premier Shop Bukit Bintang", "Premier Shop Mid Valley"), stores(agentType(store), 2))

        // Nearby: within the first 2 km of the device.
        TestSupport.click(store.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout_store_locator).getTabAt(1)!!.view)
        assertEquals(1, store.findViewById<ViewPager>(R.id.viewPage_store_locator).currentItem)
        val nearby = distance(store)
        assertEquals(listOf("Regional Office Central"), stores(nearby, 1))
        assertTrue(TestSupport.texts(nearby).containsAll(listOf("3.139000, 101.686900", "0.56 km")))

        Dashboards.clickText(nearby, "Regional Office Central")
        val details = Supports.next(store, StoreDetailsActivity::class.java)
        val texts = TestSupport.texts(details.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Level 20, Menara Sentral, 50470 Kuala Lumpur", "0.56KM",
            translate(Label.agent_type_regional_offices, null))))

        TestSupport.click(details.findViewById(R.id.panel_email))
        TestSupport.nextStarted(details).let {
            assertEquals(Intent.ACTION_CHOOSER, it.action)
            assertEquals("mailto:central@office.example", it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        TestSupport.click(details.findViewById(R.id.panel_call))
        assertEquals("tel:60321100008", TestSupport.nextStarted(details).dataString)
        TestSupport.click(details.findViewById(R.id.panel_direction))
        TestSupport.nextStarted(details).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("geo:3.134,101.686?q=Level 20, Menara Sentral, 50470 Kuala Lumpur", it.data!!.toString())
        }
    }

    @Test
    fun withoutLocationPermissionTheLocatorAsksForItAndListsNearbyStoresOnceGiven() {
        standInKualaLumpur(granted = false)
        val store = storeLocator()

        val asked = shadowOf(store).lastRequestedPermission
        assertEquals(PermissionUtil.REQUEST_LOCATION_PERMISSION, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        Dashboards.settle()
        assertEquals(emptyList<String>(), shown(distance(store), R.id.textView_agent_name))

        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        store.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(listOf("Regional Office Central"), stores(distance(store), 1))
    }

    @Test
    fun nearbyListsTheServersStoresWithinTheChosenDistanceNearestFirst() {
        standInKualaLumpur()
        val store = storeLocator()
        val nearby = distance(store)
        stores(nearby, 1)
        val seekBar = nearby.findViewById<SeekBar>(R.id.seekBar_distance)

        seekBar.progress = 10
        TestSupport.click(nearby.findViewById(R.id.button_search_nearby))
        assertEquals(listOf("Regional Office Central", "Premier Shop Mid Valley", "Premier Shop Bukit Bintang",
            "Retail Store Petaling Jaya", "Kedai Telefon Cheras", "Mobile Corner Kepong"), stores(nearby, 6))
        assertEquals(listOf("10/100KM", "0.56 km", "2.60 km", "2.84 km", "7.73 km", "8.37 km", "9.84 km"), shown(nearby, R.id.textView_distance))

        seekBar.progress = 3
        TestSupport.click(nearby.findViewById(R.id.button_search_nearby))
        assertEquals(listOf("Regional Office Central", "Premier Shop Mid Valley", "Premier Shop Bukit Bintang"), stores(nearby, 3))

        // The distance never goes below 1 km.
        seekBar.progress = 0
        assertEquals("1/${seekBar.max}KM", nearby.findViewById<TextView>(R.id.textView_distance).text.toString())
        TestSupport.click(nearby.findViewById(R.id.button_search_nearby))
        assertEquals(listOf("Regional Office Central"), stores(nearby, 1))
    }

    @Test
    fun aTypeListsOnlyItsStoresAndTheSearchNarrowsThem() {
        standInKualaLumpur()
        val root = agentType(storeLocator())
        stores(root, 2)

        Dashboards.clickText(root, "Points of Sale")
        assertEquals(listOf("Kedai Telefon Cheras", "Mobile Corner Kepong", "Phone Point Georgetown"), stores(root, 3))

        // The search matches names and addresses, ignoring case.
        val search = root.findViewById<EditText>(R.id.editText_search)
        search.setText("penang")
        assertEquals(listOf("Phone Point Georgetown"), stores(root, 1))
        search.setText("KEPONG")
        assertEquals(listOf("Mobile Corner Kepong"), stores(root, 1))
        // Bukit Bintang is a premier shop: no point of sale matches.
        search.setText("Bintang")
        Dashboards.after { Dashboards.viewWithText(root, translate(Label.no_relevant_agents_available, null))?.takeIf { it.isShown } }
        assertTrue(!root.findViewById<View>(R.id.listView_store_locator).isShown)

        // Another type starts again without the search.
        Dashboards.clickText(root, "Retail Stores")
        assertEquals(listOf("Retail Store Petaling Jaya", "Retail Store Shah Alam"), stores(root, 2))
        assertEquals("", search.text.toString())
    }
}
