/*
 * Retrofit interface whose suspend GET returns the new-line info for a CallerID query as a raw
 * Gson JsonObject.
 */
package com.lanrovio.oneapp.service.kotlin

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.Query

interface OldAppApi {

    @GET("oneapp/api/v1/Authenticate/NewLineInfoV2")
    suspend fun getNewLineInfo(@Query("CallerID") callerID: String): JsonObject

}
