/*
 * One key and value pair inside Translation; both setters are private, so only Gson writes them.
 */
package com.lanrovio.oneapp.model.kotlin

import com.google.gson.annotations.SerializedName

class TranslationKey {

    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("value")
    var value: String? = null
        private set

}
