/*
 * Holds the content of one notification as Gson fills it from JSON, each property bound by
 * @SerializedName to a key of exactly that spelling and case. Every property is nullable and
 * starts as null, so a key missing from the JSON leaves its property null.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class NotificationDetails {

        @SerializedName("NotificationTitle")
        var notificationTitle: String? = null

        @SerializedName("NotificationBody")
        var notificationBody: String? = null

        /**
         * Nullable Int, so an absent ActionType stays null and is not confused with a number such
         * as 0.
         */
        @SerializedName("ActionType")
        var actionType: Int? = null

        @SerializedName("ActionTypeName")
        var actionTypeName: String? = null


        @SerializedName("ProductID")
        var productId: String? = null

        @SerializedName("ContentTitle")
        var contentTitle: String? = null

        @SerializedName("ContentHtml")
        var contentHtml: String? = null

        @SerializedName("ContentImage")
        var contentImage: String? = null

        @SerializedName("ButtonActionTitle")
        var buttonActionTitle: String? = null

        @SerializedName("ButtonActionMessageBody")
        var buttonActionMessageBody: String? = null

        @SerializedName("ButtonActionPositiveButton")
        var buttonActionPositiveButton: String? = null

        @SerializedName("ButtonActionNegativeButton")
        var buttonActionNegativeButton: String? = null

        @SerializedName("ButtonActionSuccessMessage")
        var buttonActionSuccessMessage: String? = null

        @SerializedName("ButtonLabel")
        var buttonLabel: String? = null

        @SerializedName("CreatedDate")
        var createdDate: String? = null

        @SerializedName("PlanType")
        var planType: Int? = null

    /**
     * Read from the key NotificationID, which differs in case from the NotificationId key used in
     * NotificationResult, so each class reads its own key.
     */
    @SerializedName("NotificationID")
    var notificationId: String? = null



}
