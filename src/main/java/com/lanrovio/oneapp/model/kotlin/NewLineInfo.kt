/*
 * Gson model holding a URL template, a Referral object and a share message text.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class NewLineInfo {
    @SerializedName("UrlTemplate") var urlTemplate: String? = null
    @SerializedName("Referral") var redferral: Referral? = null
    @SerializedName("ShareMessage") var shareMessage: String? = null
}
