/*
 * Hosts three voucher pages (current, future, past) in a ViewPager with a matching row of tab
 * items. The view is inflated in onCreateView, but the toolbar, tabs and pager are wired only in
 * onFirstVisibleLaunched, so binding must already be set by then. A tab click logs an event and
 * moves the pager. Every page selection, from a swipe or a click, marks exactly one tab active.
 * The host can ask the current and past pages to reload their vouchers.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.databinding.FragmentRewardsNewBinding
import com.lanrovio.oneapp.fragment.DelegateFragment
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.translate
import com.lanrovio.oneapp.widget.RewardTabItem

class RewardFragment : DelegateFragment() {

    private var rewardPagerAdapter: RewardPagerAdapter? = null
    private var tabList: List<RewardTabItem>? = null

    override fun onFirstVisibleLaunched() {
        super.onFirstVisibleLaunched()
        initializeComponents()
    }

    override fun onEvent(event: Any) {

    }

    /**
     * Builds a separate fragment with empty arguments and does not use the instance it is called
     * on.
     */
    fun newInstance(): RewardFragment {
        val args = Bundle()
        val fragment = RewardFragment()
        fragment.arguments = args
        return fragment
    }

    lateinit var binding: FragmentRewardsNewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initializeComponents() {
        rewardPagerAdapter = RewardPagerAdapter(childFragmentManager)
        ToolbarUtil.setupToolbar(
                binding.toolbar.root,
                translate(Label.rewards_title),
                0,
                null,
                0,
                null,
                null
        )

        binding.mActiveTab.setTitle(translate(Label.rewards_current))
        binding.mActiveTab.setActive (true)
        binding.mInactiveTab.setTitle(translate(Label.rewards_future))
        binding.mPastTab.setTitle(translate(Label.rewards_past))
        // This order must match the pager positions in RewardPagerAdapter (0 active, 1 inactive, 2
        // past), because the index picks both the tracked event and the page.
        tabList = listOf(
                binding.mActiveTab,
                binding.mInactiveTab,
                binding.mPastTab)

        tabList?.forEachIndexed { index, rewardTabItem ->
            rewardTabItem.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    if (index == 0) {
                        EventTracker.clickCurrentReward(context)
                    } else if (index == 1) {
                        EventTracker.clickFutureReward(context)
                    } else if (index == 2) {
                        EventTracker.clickPastReward(context)
                    }
                    binding.mRewardVP.setCurrentItem(index, true)
                }
            })
        }

        binding.mRewardVP.apply {
            // A limit of 3 exceeds the page count, so no page is torn down while swiping between
            // them.
            offscreenPageLimit = 3
            adapter = rewardPagerAdapter
        }

        // onPageSelected does not fire for the starting page, so the tabs are synced once here.
        // This call also overrides the earlier setActive(true) if the pager starts elsewhere.
        updateTabStatus(binding.mRewardVP.currentItem)
        binding.mRewardVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updateTabStatus(position)
            }

        })
    }

    private fun updateTabStatus(position: Int) {
        tabList?.forEachIndexed { index, rewardTabItem ->
            rewardTabItem.setActive(index == position)
        }
    }

    /**
     * Pages not yet created are null and skipped. The future-vouchers page is not refreshed here.
     */
    fun refreshActiveAndPastVoucherList() {
        rewardPagerAdapter?.getActiveFragment()?.getVoucherList()
        rewardPagerAdapter?.getPastFragment()?.getVoucherList()
    }
}
