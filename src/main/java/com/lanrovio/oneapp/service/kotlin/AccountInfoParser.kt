/*
 * Parses JSON into a Profile; when Gson returns null, as it does for null input, it parses "{}"
 * instead.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.model.Profile

internal object AccountInfoParser: (String?) -> Profile {
    override fun invoke(json: String?): Profile {
        return Gson().fromJson(json, Profile::class.java) ?: Gson().fromJson("{}", Profile::class.java)
    }
}
