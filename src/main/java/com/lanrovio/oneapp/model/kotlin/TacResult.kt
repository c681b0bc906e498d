/*
 * Holds the single UniqueCode string that Gson reads into this result.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class TacResult {
    @SerializedName("UniqueCode")
    var uniqueCode: String? = null

}
