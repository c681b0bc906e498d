/*
 * Opens a web view page for the cached profile, sending its name, caller ID and email as
 * URL-encoded query parameters.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.util.CacheManagerUtil

class RedCareActivity: WebViewKotlinActivity() {
    companion object {
        /**
         * Starts the activity only when the context is a BaseActivity; for any other context,
         * including null, nothing happens.
         */
        fun launch(context: Context?) {
            val intent = Intent(context, RedCareActivity::class.java)

            if(context is BaseActivity<*>)
                context.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val myProfile = CacheManagerUtil.getProfile(this)
        var fullName = myProfile.name
        // Strip the internal-account marker from the display name
        if(fullName.contains("REDONE INTERNAL")){
            // The dash form is removed first so the plain form below leaves no stray dash: "REDONE
            // INTERNAL - Sales (KL)" becomes "Sales (KL)", then loses its parentheses to give
            // "Sales KL".
            fullName = fullName.replace("REDONE INTERNAL - ", "")
            fullName = fullName.replace("REDONE INTERNAL ","")
            fullName = fullName.replace("(", "")
            fullName = fullName.replace(")","")
        }
        val phone = myProfile.callerId
        val email = myProfile.email
        // Uri.encode turns spaces into %20, so "Sales KL" is sent as fullname=Sales%20KL.
        setupLayout("","", "${getString(R.string.senang_url)}?fullname=${Uri.encode(fullName)}&phonenumber=${Uri.encode(phone)}&email=${Uri.encode(email)}")
    }

}
