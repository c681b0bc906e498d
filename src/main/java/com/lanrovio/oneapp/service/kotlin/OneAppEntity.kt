/*
 * Wraps a backend reply as a status, a message and a result that is either one value of type T or
 * a list of them. castFromJson copies the Gson JsonObject into an org.json JSONObject, reads
 * Status, Message and Result only when present and non-null, and picks data or list by the JSON
 * shape of Result.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OneAppEntity<T> {
    /**
     * Defaults to 0, so an entity built from null JSON or from a reply without Status counts as a
     * bad request.
     */
    var status: Int? = 0
    var message: String? = null
    var data: T? = null
    /**
     * Filled instead of data when Result is a JSON array.
     */
    var list: List<T>? = null

    val isBadRequest: Boolean
        get() = status != null && status == 0

    companion object {
        /**
         * getInt throws JSONException when Status is present but not numeric. The casts to T are
         * unchecked because T is erased, so a type mismatch surfaces only where the caller reads
         * data or list.
         */
        @Throws(JSONException::class)
        fun <T> castFromJson(json: JsonObject?, resultDecoder: ((String) -> T)? = null): OneAppEntity<T> {
            val oneAppEntity = OneAppEntity<T>()
            json ?: return oneAppEntity
            val jo = JSONObject(json.toString())
            if (jo.has("Status") && !jo.isNull("Status")) {
                oneAppEntity.status = jo.getInt("Status")
            }
            if (jo.has("Message") && !jo.isNull("Message")) {
                oneAppEntity.message = jo.getString("Message")
            }
            if (jo.has("Result") && !jo.isNull("Result")) {
                if (jo.get("Result") is Boolean){
                    oneAppEntity.data = jo.getBoolean("Result") as T
                } else if (jo.get("Result") is Int) {
                    oneAppEntity.data = jo.getInt("Result") as T
                } else if (jo.get("Result") is String){
                    oneAppEntity.data = jo.getString("Result") as T
                } else if (jo.get("Result") is JSONArray) {
                    // Elements are kept as Boolean, Int or String, and other elements go to
                    // resultDecoder as text; without a decoder they are skipped, so [1, {"a":2}]
                    // yields a list holding just 1.
                    val array = jo.getJSONArray("Result")
                    val list = ArrayList<T>()
                    for (i in 0 until array.length()) {
                        if (array.get(i) is Boolean) {
                            list.add(array.getBoolean(i) as T)
                        } else if (array.get(i) is Int) {
                            list.add(array.getInt(i) as T)
                        } else if (array.get(i) is String) {
                            list.add(array.getString(i) as T)
                        } else if (resultDecoder != null){
                            list.add(resultDecoder.invoke(array.get(i).toString()))
                        }
                    }
                    oneAppEntity.list = list
                } else if (resultDecoder != null) {
                    oneAppEntity.data = resultDecoder.invoke(jo.get("Result").toString())
                }
            }
            return oneAppEntity
        }
    }
}
