/*
 * Builds intents that open the SDK's VCCWebActivity, passing a fixed host, two keys read from
 * string resources and the cached profile's accountId as extras. The second method starts from
 * that intent and adds extras taken from a notification JSON payload.
 */
package com.lanrovio.oneapp.util.kotlin

import android.content.Context
import android.content.Intent
import com.seldenix.sdklib.VCCWebActivity
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.util.CacheManagerUtil
import org.json.JSONObject

object AllianceUtil {
    fun getVCCIntent(context: Context): Intent {
        val profile = CacheManagerUtil.getProfile(context)
        val intent = Intent(
            context,
            VCCWebActivity::class.java
        )
        intent.putExtra(
            "vccHost",
            "api.lifestylebanking.io"
        )
        intent.putExtra(
            "apiKey",
            context.getString(R.string.alliance_vcc_license)
        )
        intent.putExtra(
            "partnerKey",
            context.getString(R.string.alliance_vcc_api_key)
        )
        intent.putExtra("partnerProfileId", profile.accountId)
        return intent
    }

    fun getVCCIntentWithPNParams(context: Context, data: JSONObject?): Intent {
        val intent = getVCCIntent(context)
        if (data != null) {
            val params = data.optJSONObject("params")
            if (params != null && params.has("module")) {
                intent.putExtra(
                    "module",
                    params.getString("module")
                )
            }
            // paymentInfo is set whenever data is non-null: it holds the whole params object as
            // JSON text, or null when data has no params object; e.g. {"params":{"module":"m"}}
            // gives module m and paymentInfo {"module":"m"}.
            intent.putExtra("paymentInfo", params?.toString())
        }
        return intent
    }
}
