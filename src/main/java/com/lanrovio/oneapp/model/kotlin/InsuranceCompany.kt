/*
 * Gson model of an insurance company: numeric id, display name and thumbnail URL, all nullable.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class InsuranceCompany {
    @SerializedName("InsuranceCompanyId") var insuranceCompanyId: Int? = null
    @SerializedName("InsuranceCompanyName") var insuranceCompanyName: String? = null
    @SerializedName("ThumbnailUrl") var thumbnailUrl: String? = null
}
