/*
 * Holds one entry of a notification list, pairing its read state and identifiers with a nested
 * NotificationDetails that Gson parses from the NotificationDetails key.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class NotificationResult {
    @SerializedName("NotificationId")
    var notificationId: String? = null

    @SerializedName("DtSent")
    var dtSent: String? = null

    @SerializedName("IsRead")
    var isRead: Boolean? = null

    @SerializedName("NotificationHistoryId")
    var notificationHistoryId: Int? = null

    @SerializedName("IsLegacy")
    var isLegacy:Boolean? = null

    /**
     * Its key starts lowercase, unlike its neighbours, and Gson matches keys only by exact
     * spelling.
     */
    @SerializedName("legacyMessageId")
    var legacyMessageId:Int? = null

    @SerializedName("TotalCount")
    var totalCount: Int? = null

    @SerializedName("NotificationDetails")
    var notificationDetails: NotificationDetails? = null

}
