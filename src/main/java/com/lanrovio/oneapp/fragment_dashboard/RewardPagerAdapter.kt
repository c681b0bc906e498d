/*
 * Supplies the rewards pager's three voucher pages, one per VoucherState. It overrides
 * BasePagerAdapter hooks for building a page and for storing, reading and clearing its reference
 * by position. The stored references let the host reach the active and past pages to refresh them.
 */
package com.lanrovio.oneapp.fragment_dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanrovio.oneapp.activity_voucher.VoucherFragment
import com.lanrovio.oneapp.adapter.kotlin.BasePagerAdapter
import com.lanrovio.oneapp.service.kotlin.VoucherState

class RewardPagerAdapter(fm: FragmentManager) : BasePagerAdapter(fm) {

    private var activeFragment: VoucherFragment? = null
    private var inActiveFragment: VoucherFragment? = null
    private var pastFragment: VoucherFragment? = null

    /**
     * Returns null until that page has been cached, so callers must handle its absence.
     */
    fun getActiveFragment() = activeFragment
    fun getPastFragment() = pastFragment

    override fun getCachedFragment(position: Int): Fragment? {
        return when (position) {
            0 -> activeFragment
            1 -> inActiveFragment
            2 -> pastFragment
            else -> null
        }
    }

    override fun setCachedFragmentNull(position: Int) {
        when (position) {
            0 -> activeFragment = null
            1 -> inActiveFragment = null
            2 -> pastFragment = null
        }
    }

    /**
     * Positions other than 0 to 2 fall back to an ACTIVE page, although getCount keeps normal
     * positions within 0 to 2.
     */
    override fun createNewFragment(position: Int): Fragment {
        return when (position) {
            0 -> VoucherFragment().newInstance(VoucherState.ACTIVE)
            1 -> VoucherFragment().newInstance(VoucherState.INACTIVE)
            2 -> VoucherFragment().newInstance(VoucherState.PAST)
            else -> VoucherFragment().newInstance(VoucherState.ACTIVE)
        }
    }

    override fun setCachedFragment(position: Int, fragment: Fragment?) {
        when (position) {
            // The safe cast stores null for any fragment that is not a VoucherFragment. Positions
            // outside 0 to 2 are ignored.
            0 -> activeFragment = fragment as? VoucherFragment
            1 -> inActiveFragment = fragment as? VoucherFragment
            2 -> pastFragment = fragment as? VoucherFragment
        }
    }

    override fun getCount() = 3
}
