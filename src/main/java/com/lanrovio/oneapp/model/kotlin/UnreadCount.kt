/*
 * Holds the TotalUnread count that Gson reads; it is null when the key is absent.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class UnreadCount {

    @SerializedName("TotalUnread")
    var totalUnread:Int? = null
}
