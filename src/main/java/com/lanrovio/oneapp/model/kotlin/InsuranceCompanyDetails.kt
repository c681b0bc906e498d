/*
 * Gson model of an insurance page: title, banner, button description and note, a Button list and
 * DropdownDetails sections. isVisible is nullable, so callers must treat null separately from
 * false.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class InsuranceCompanyDetails {
    @SerializedName("PageTitle") var pageTitle: String? = null
    @SerializedName("BannerUrl") var bannerUrl: String? = null
    @SerializedName("ButtonTopDesc") var buttonTopDesc: String? = null
    @SerializedName("ButtonTopNote") var buttonTopNote: String? = null
    @SerializedName("Button") var buttonList: List<Button>? = null
    @SerializedName("DropdownDetails") var dropdownDetails: List<DropdownDetails>? = null
    @SerializedName("IsVisible") var isVisible: Boolean? = null
}
