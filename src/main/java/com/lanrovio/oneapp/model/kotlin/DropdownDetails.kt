/*
 * Gson model of a titled dropdown whose entries are DropdownContent objects.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class DropdownDetails {
    @SerializedName("DropdownTitle") var dropdownTitle: String? = null
    @SerializedName("DropdownContent") var dropdownContent: List<DropdownContent>? = null
}
