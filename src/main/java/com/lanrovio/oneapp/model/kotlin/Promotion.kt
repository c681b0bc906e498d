/*
 * Wraps the list of Offers that Gson reads from the JSON key Results.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName
import com.lanrovio.oneapp.model.Offers

class Promotion {
        @SerializedName("Results")
        var promotionList:List<Offers?>? = null
}
