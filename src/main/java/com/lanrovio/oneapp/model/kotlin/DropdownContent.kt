/*
 * Gson model of one entry inside a DropdownDetails list: title, description, note and icon
 * strings, each null when absent.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class DropdownContent {
    @SerializedName("ContentTitle") var contentTitle: String? = null
    @SerializedName("ContentDesc") var contentDesc: String? = null
    @SerializedName("ContentNote") var contentNote: String? = null
    @SerializedName("ContentIcon") var contentIcon: String? = null
}
