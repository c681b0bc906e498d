/*
 * Gson model of a notice with a title, a header, lists of content lines and checkbox labels,
 * positive and negative button texts, and a note; all are nullable.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class ButtonNotice {
    @SerializedName("Title") var title: String? = null
    @SerializedName("Header") var header: String? = null
    @SerializedName("Content") var contentList: List<String>? = null
    @SerializedName("Checkbox") var checkBox: List<String>? = null
    @SerializedName("PositiveButton") var positiveButton: String? = null
    @SerializedName("NegativeButton") var negativeButton: String? = null
    @SerializedName("Note") var note: String? = null
}
