/*
 * Holds referral texts that Gson reads from capitalized JSON keys. One group covers the title,
 * button, description, thumbnail and share message, and a second group holds the Details fields.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class Referral {
       @SerializedName("Title")
        var title: String? = null

       @SerializedName("Button")
        var button: String? = null


        /**
         * This is the only list-valued property here, so the JSON value must be an array of
         * strings.
         */
        @SerializedName("Description")
        var description: List<String>? = null

        @SerializedName("Thumbnail")
        var thumbnail: String? = null



        @SerializedName("ShareMessage")
        var shareMessage: String? = null


        @SerializedName("DetailsTitle")
        var detailsTitle: String? = null

        @SerializedName("DetailsContent")
        var detailsContent:String? = null

        @SerializedName("DetailsButton")
        var detailsButton:String? = null

        @SerializedName("DetailsLinkPageTitle")
        var detailsLinkPageTitle:String? = null

        @SerializedName("DetailsLinkPageContent")
        var detailsLinkPageContent:String? = null

        @SerializedName("DetailsLinkTitle")
        var detailsLinkTitle:String? = null


}
