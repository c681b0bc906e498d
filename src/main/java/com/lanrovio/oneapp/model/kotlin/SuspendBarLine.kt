/*
 * Holds one line's CallerId, master flag and Type string as Gson reads them; each stays null when
 * its key is absent.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class SuspendBarLine {
    @SerializedName("CallerId")
    var callerId: String? = null

    @SerializedName("IsMaster")
    var isMaster: Boolean? = null

    @SerializedName("Type")
    var type: String? = null
}
