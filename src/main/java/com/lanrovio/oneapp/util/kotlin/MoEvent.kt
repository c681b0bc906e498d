/*
 * Builds one MoEngage event fluently. withAttribute skips null values, and a repeated key
 * overwrites the earlier one in the JSONObject. track copies the attributes into a map and passes
 * them to MoEngageUtil.trackEvent.
 */
package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import org.json.JSONObject

class MoEvent(private val eventName: String) {
    private val attributes = JSONObject()

    fun withAttribute(key: String, value: Any?): MoEvent {
        if (value == null) {
            return this
        }
        attributes.put(key, value)
        return this
    }

    fun track(context: Context?) {
        val eventAttributes = mutableMapOf<String, Any?>()
        for (key in attributes.keys()) {
            val value = attributes.get(key)
            eventAttributes[key] = value
        }
        MoEngageUtil.trackEvent(context, eventName, eventAttributes)
    }
}
