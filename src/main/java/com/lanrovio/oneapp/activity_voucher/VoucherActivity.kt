/*
 * Shows three swipeable pages of vouchers, one for each state (active, inactive, past), with a
 * ViewPager linked to a tab bar. onCreate inflates the layout, builds the three fragments, and
 * gives each tab a custom view titled by its state. Page-selection callbacks then mark only the
 * selected tab's view as active. onVoucherRedeemSuccess reloads the active and past lists; before
 * initializeComponent creates the fragments, the nullable references make it do nothing. launch
 * starts the screen only when the given context is a BaseActivity.
 */
package com.lanrovio.oneapp.activity_voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.DelegateActivity
import com.lanrovio.oneapp.adapter.ViewPagerAdapter
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.service.kotlin.VoucherState
import com.lanrovio.oneapp.util.ToolbarUtil

class VoucherActivity : DelegateActivity(), ViewPager.OnPageChangeListener {
    private var activeVoucherFragment: VoucherFragment? = null
    private var inactiveVoucherFragment: VoucherFragment? = null
    private var pastVoucherFragment: VoucherFragment? = null
    private lateinit var mVoucherPager: ViewPager
    private lateinit var mVoucherTab: TabLayout

    /**
     * This order must match the fragment list given to the adapter, because each tab index is
     * mapped to its state through this list.
     */
    private val voucherStateList = listOf(VoucherState.ACTIVE, VoucherState.INACTIVE, VoucherState.PAST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher)
        initializeComponent()
    }

    fun onVoucherRedeemSuccess() {
        activeVoucherFragment?.getVoucherList()
        pastVoucherFragment?.getVoucherList()
    }

    private fun initializeComponent() {
        mVoucherPager = findViewById(R.id.mVoucherPager)
        mVoucherTab = findViewById(R.id.mVoucherTab)
        ToolbarUtil.setupToolbar(
            findViewById(R.id.toolbar),
            getString(R.string.voucher_title),
            R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    onBackPressed()
                }
            },
            0,
            null,
            null
        )

        activeVoucherFragment = VoucherFragment().newInstance(VoucherState.ACTIVE)
        inactiveVoucherFragment = VoucherFragment().newInstance(VoucherState.INACTIVE)
        pastVoucherFragment = VoucherFragment().newInstance(VoucherState.PAST)

        // A limit of 3 keeps every page alive while swiping, so the refresh in
        // onVoucherRedeemSuccess reaches fragments that still exist.
        mVoucherPager.offscreenPageLimit = voucherStateList.size
        mVoucherPager.adapter = ViewPagerAdapter(
            supportFragmentManager, listOf(activeVoucherFragment, inactiveVoucherFragment, pastVoucherFragment)
        )
        // setupWithViewPager builds the tabs from the adapter, so custom tab views can only be set
        // after this call.
        mVoucherTab.setupWithViewPager(mVoucherPager)

        (0 until voucherStateList.size).forEach { index ->
            mVoucherTab.getTabAt(index)?.let { tab ->
                tab.customView = VoucherItemTab(
                    this, when (voucherStateList[index]) {
                        VoucherState.ACTIVE -> getString(R.string.active_vouchers)
                        VoucherState.INACTIVE -> getString(R.string.inactive_vouchers)
                        VoucherState.PAST -> getString(R.string.past_vouchers)
                    }
                )
            }
        }

        mVoucherPager.addOnPageChangeListener(this)
        // The pager opens on page 0 without calling onPageSelected, so the first tab is marked
        // active here.
        updateTabStatus(0)
    }

    /**
     * Sets exactly one tab active; for example, position 2 makes tabs 0 and 1 inactive and tab 2
     * active. Tabs whose view is not a VoucherItemTab are skipped.
     */
    private fun updateTabStatus(activePosition: Int) {
        (0 until mVoucherTab.tabCount).forEach { index ->
            (mVoucherTab.getTabAt(index)?.customView as? VoucherItemTab)?.setActive(index == activePosition)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        updateTabStatus(position)
    }

    companion object {
        fun launch(context: Context) {
            // If the context is not a BaseActivity, the intent is never started.
            Intent(context, VoucherActivity::class.java).let { intent ->
                (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
            }
        }
    }
}
