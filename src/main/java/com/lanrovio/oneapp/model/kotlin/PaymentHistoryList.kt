/*
 * Wraps the list of PaymentHistory entries that Gson reads from the Table key.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName
import com.lanrovio.oneapp.model.PaymentHistory

class PaymentHistoryList {
        @SerializedName("Table")
        var table: List<PaymentHistory?>? = null

}
