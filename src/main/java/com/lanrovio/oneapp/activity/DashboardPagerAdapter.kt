/*
 * Supplies the five dashboard pages to a pager in the fixed order Home, MyPlan, Reward, Billing,
 * Support. getItem builds a new fragment for a position. instantiateItem stores the fragment the
 * base adapter actually attached, either that new one or one restored from saved state, in the
 * matching public field. Those fields stay null until their page is first instantiated, so readers
 * must null-check them.
 */
package com.lanrovio.oneapp.activity

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lanrovio.oneapp.fragment_dashboard.BillingFragment
import com.lanrovio.oneapp.fragment_dashboard.HomeFragment
import com.lanrovio.oneapp.fragment_dashboard.MyPlanFragment
import com.lanrovio.oneapp.fragment_dashboard.RewardFragment
import com.lanrovio.oneapp.fragment_dashboard.SupportFragment

class DashboardPagerAdapter(fm: FragmentManager)
  : FragmentStatePagerAdapter(fm) {

  var homeFragment: HomeFragment? = null
  var myPlanFragment: MyPlanFragment? = null
  var billingFragment: BillingFragment? = null
  var supportFragment: SupportFragment? = null
  var rewardFragment: RewardFragment? = null

  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> HomeFragment().newInstance()
      1 -> MyPlanFragment().newInstance()
      2 -> RewardFragment().newInstance()
      3 -> BillingFragment().newInstance()
      4 -> SupportFragment().newInstance()
      else -> HomeFragment().newInstance()
    }
  }

  /**
   * Both whens must map positions to the same types, or the cast here throws ClassCastException;
   * for example, position 2 must be RewardFragment in both.
   */
  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val fragment = super.instantiateItem(container, position) as Fragment
    when(position) {
      0 -> homeFragment = fragment as HomeFragment
      1 -> myPlanFragment = fragment as MyPlanFragment
      2 -> rewardFragment = fragment as RewardFragment
      3 -> billingFragment = fragment as BillingFragment
      4 -> supportFragment = fragment as SupportFragment
    }
    return fragment
  }

  override fun getCount(): Int {
    return 5
  }
}
