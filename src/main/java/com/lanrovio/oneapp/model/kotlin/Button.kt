/*
 * Gson model of an insurance action button: title, insurance name, id and thumbnail, a URL to
 * proceed to, and an optional ButtonNotice under the Notice key.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class Button {
    @SerializedName("ButtonTitle") var buttonTitle: String? = null
    @SerializedName("InsuranceName") var insuranceName: String? = null
    @SerializedName("InsuranceThumbnail") var insuranceThumbnail: String? = null
    @SerializedName("InsuranceId") var insuranceId: Int? = null
    @SerializedName("UrlToProceed") var urlToProceed: String? = null
    @SerializedName("Notice") var buttonNotice: ButtonNotice? = null
}
