/*
 * Holds total data usage figures from JSON. Usage and available size arrive as strings, and
 * DataPercentageUsed is the only numeric field, as a nullable Int.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class TotalInternetBalance {
    @SerializedName("TotalDataUsage")
    var totalDataUsage: String? = null

    @SerializedName("UsageDescription")
    var usageDescription: String? = null

    @SerializedName("DataPercentageUsed")
    var dataPercentageUsed: Int? = null

    @SerializedName("TotalAvailableDataSize")
    var totalAvailableDataSize: String? = null

}
