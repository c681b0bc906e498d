package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName
import com.lanrovio.oneapp.model.Banner

/**
 * Result of FeatureInfo. Both fields are null when their keys are absent.
 */
class Featured {
    @SerializedName("version")
    var version: Int? = null

    @SerializedName("featuredImages")
    var featuredImages: List<Banner>? = null
}
