/*
 * Gson model pairing a title with the AutomativeItems list under the listing key.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class AutomativeDetails {
    @SerializedName("title") var title: String? = null
    @SerializedName("listing") var automativeList: List<AutomativeItems>? = null
}
