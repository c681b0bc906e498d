/*
 * Gets the device's current location once through Locus and passes it to the DistanceFragment base
 * class. newInstance sets the context field directly, and onViewCreated casts that context to
 * StoreLocatorActivity to request location permission, so the fragment must be hosted by that
 * activity.
 */
package com.lanrovio.oneapp.fragment_store_locator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.birjuvachhani.locus.Locus
import com.lanrovio.oneapp.activity_support.StoreLocatorActivity

class DistanceKotlinFragment : DistanceFragment() {

    companion object {
        fun newInstance(context: Context): DistanceKotlinFragment {
            val bundle = Bundle()
            val distanceFragment = DistanceKotlinFragment()
            distanceFragment.context = context
            distanceFragment.arguments = bundle
            return distanceFragment
        }
    }

    override fun onEvent(`object`: Any) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as StoreLocatorActivity).requestLocationPermission()
    }

    @SuppressLint("MissingPermission")
    override fun setupLocation() {
        super.setupLocation()

        Locus.getCurrentLocation(context!!) { result ->
            result.location?.let { updateLocation(it) }
            // If the lookup fails, the agent list is still loaded with the current distance, just
            // without a new location.
            result.error?.let { getAgentListByDistance(distance) }
        }
    }
}
