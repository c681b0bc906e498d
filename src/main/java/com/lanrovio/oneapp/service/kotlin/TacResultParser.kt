/*
 * Parses JSON into a TacResult with a new Gson per call, usable as a (String?) -> TacResult
 * function.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.model.kotlin.TacResult

internal object TacResultParser: (String?) -> TacResult {
    override fun invoke(json: String?): TacResult {
        return Gson().fromJson(json, TacResult::class.java)
    }
}
