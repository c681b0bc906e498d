package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

/**
 * Result of DynamicSplashScreen, also cached as Gson JSON. The media file is stored as
 * "<id>.<format>". Each field is null when its key is absent.
 */
class SplashScreen {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("format")
    var format: String? = null
}
