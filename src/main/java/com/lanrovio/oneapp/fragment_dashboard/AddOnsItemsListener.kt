/*
 * Callback that receives the tapped add-ons row item, which may be null.
 */
package com.lanrovio.oneapp.fragment_dashboard

import com.lanrovio.oneapp.model.AddOns

internal interface AddOnsItemsListener {
    fun onSelectAddOns(addOns: AddOns?)
}
