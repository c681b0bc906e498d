/*
 * Holds the token string that Gson reads from the redMallJwtToken key.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class RedMallToken {
    @SerializedName("redMallJwtToken")
    var token: String? = null

}
