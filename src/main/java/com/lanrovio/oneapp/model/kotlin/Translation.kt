/*
 * Holds one locale's translation set. The setters are private, so Gson fills the backing fields
 * and other code can only read them.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class Translation {

    @SerializedName("localeCode")
    var localeCode: String? = null
        private set

    @SerializedName("version")
    var version: Int? = null
        private set

    @SerializedName("translation")
    var translations: List<TranslationKey?>? = null
        private set
}
