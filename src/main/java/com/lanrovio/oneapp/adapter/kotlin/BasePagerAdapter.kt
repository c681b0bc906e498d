/*
 * Builds pager pages from a cache that subclasses own. getItem returns the cached fragment for a
 * position or asks createNewFragment for a new one. instantiateItem adds that fragment to the
 * container in its own transaction, tagged "fragment:<position>", then stores it in the cache.
 * destroyItem removes the cached fragment and clears its slot.
 */
package com.lanrovio.oneapp.adapter.kotlin

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BasePagerAdapter(val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    abstract fun createNewFragment(position: Int): Fragment
    abstract fun getCachedFragment(position: Int): Fragment?
    abstract fun setCachedFragment(position: Int, fragment: Fragment?)
    abstract fun setCachedFragmentNull(position: Int)
    override fun getItem(position: Int): Fragment {
        // getCachedFragment is called twice here, so it must return the same non-null fragment
        // both times or the !! throws.
        return if (getCachedFragment(position) != null) getCachedFragment(position)!! else createNewFragment(position)
    }

    override fun isViewFromObject(
        view: View,
        fragment: Any
    ): Boolean {
        // A page matches a view only if that view is the fragment's own root view.
        return (fragment as Fragment).view == view
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Fragment {
        val fragment: Fragment = getItem(position)
        val ft = fm.beginTransaction()
        ft.add(container.id, fragment, "fragment:$position")
        // commit() runs later, so the returned fragment is not yet attached when the pager
        // receives it.
        ft.commit()
        setCachedFragment(position, fragment)
        return fragment
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        val ft = fm.beginTransaction()
        val cachedFragment = getCachedFragment(position)
        // When the slot is already empty, an empty transaction is committed and the slot is still
        // cleared.
        if (cachedFragment != null) ft.remove(cachedFragment)
        ft.commit()
        setCachedFragmentNull(position)
    }
}
