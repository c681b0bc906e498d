/*
 * Turns a bill amount string into a pre-fill value, blanking zero, negative or unparsable amounts.
 */
package com.lanrovio.oneapp.activity_billings

// Method
internal fun String.toBillingAmount(): String {
    return try {
        val amount = this.toDouble()
        if (amount > 0.0) {
            this
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }
}
