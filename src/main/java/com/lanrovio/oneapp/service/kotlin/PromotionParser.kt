/*
 * Parses JSON into a Promotion with a new Gson per call, usable as a (String?) -> Promotion
 * function.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.Gson
import com.lanrovio.oneapp.model.kotlin.Promotion

internal object PromotionParser : (String?) -> Promotion {
    override fun invoke(json: String?): Promotion {
        return Gson().fromJson(json, Promotion::class.java)
    }
}
