/*
 * Holds push payload fields that Gson reads from lowercase or camelCase keys, unlike the
 * capitalized keys of the other notification classes.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class NotificationPayload {
    @SerializedName("deeplinking")
    var deeplinking: String? = null

    @SerializedName("navigateTo")
    var navigateTo: String? = null

    @SerializedName("tab")
    var tab: String? = null

    @SerializedName("requestId")
    var requestId: Int? = null

    /**
     * A Boolean flag, not a NotificationDetails object.
     */
    @SerializedName("notification_details")
    var notificationDetails: Boolean? = null

    @SerializedName("notificationId")
    var notificationId: String? = null
}
