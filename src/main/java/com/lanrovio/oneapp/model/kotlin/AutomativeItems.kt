/*
 * Gson model of one product entry with name, image URL and redirect link; every field is nullable.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class AutomativeItems {
    @SerializedName("id") var id: String? = null
    @SerializedName("productName") var productName: String? = null
    @SerializedName("imageUrl") var imageUrl: String? = null
    @SerializedName("redirectLink") var redirectLink: String? = null
}
