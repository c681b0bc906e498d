/*
 * Parses JSON into a ContactUs with a new Gson and returns Gson's result with no fallback.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.model.ContactUs

internal object ContactUsParser: (String?) -> ContactUs {
    override fun invoke(json: String?): ContactUs {
        return Gson().fromJson(json, ContactUs::class.java)
    }
}
