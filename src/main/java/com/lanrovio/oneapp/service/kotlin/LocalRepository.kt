/*
 * Persists app settings in SharedPreferences: each property reads its key on every access and
 * writes through an editor with apply(), which saves in the background. Missing keys fall back to
 * defaults: -1 for the featured version, en for the locale, and an empty token.
 */
package com.lanrovio.oneapp.service.kotlin

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanrovio.oneapp.model.Profile
import com.lanrovio.oneapp.util.StringUtil
import java.util.UUID

class LocalRepository(private val sharedPreferences: SharedPreferences) {

    var lastFeaturedDisplay: Int
        get() {
            return sharedPreferences.getInt("FEATURED", -1)
        }
        set(version) {
            val editor = sharedPreferences.edit()
            editor.putInt("FEATURED", version)
            editor.apply()
        }

    var localeCode: String
        get() = sharedPreferences.getString("LOCALE_CODE", "en") ?: "en"
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString("LOCALE_CODE", value)
            editor.apply()
        }

    val accessToken: String
        get() = sharedPreferences.getString("TOKEN", "") ?: ""

    /**
     * An empty or absent PROFILE string reads as null; otherwise the stored JSON is parsed again
     * on each read.
     */
    var profile: Profile?
        get() = if (StringUtil.isNullOrEmpty(sharedPreferences.getString("PROFILE", "")))
            null
        else
            Gson().fromJson(sharedPreferences.getString("PROFILE", ""), Profile::class.java)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString("PROFILE", Gson().toJson(value))
            editor.apply()
        }

    val uniqueId : String?
        get() {
            // The first read creates a random UUID and stores it, so later reads return the same
            // id.
            var id = sharedPreferences.getString("UniqueId", "") ?: ""
            if(StringUtil.isNullOrEmpty(id)){
                id = UUID.randomUUID().toString()
                val editor = sharedPreferences.edit()
                editor.putString("UniqueId", id)
                editor.apply()
            }
            return id
        }

}
