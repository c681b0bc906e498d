/*
 * Holds one page of notifications parsed by Gson: the Records and LegacyRecords lists of
 * NotificationResult, kept apart, with the page numbers and OldCount.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class NotificationList {
    @SerializedName("Records")
    var records: List<NotificationResult?>? = null

    @SerializedName("OldCount")
    var oldCount: Int? = null

    @SerializedName("CurrentPage")
    var currentPage: Int? = null

    @SerializedName("TotalPage")
    var totalPage: Int? = null

    @SerializedName("LegacyRecords")
    var legacyRecords: List<NotificationResult?>? = null

}
