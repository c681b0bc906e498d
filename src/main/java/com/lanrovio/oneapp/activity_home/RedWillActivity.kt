/*
 * Opens a fixed care page in the shared web view screen, logging entry to the page when the screen
 * is created. initView passes two fixed strings and a fixed address to setupLayout, and launch
 * uses the caller's startNewActivity.
 */
package com.lanrovio.oneapp.activity_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.util.EventTracker

class RedWillActivity : WebViewKotlinActivity() {
    companion object {
        fun launch(context: Context?) {
            val intent = Intent(context, RedWillActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.enterRedwillPage(this)
    }

    override fun initView() {
        setupLayout("redWILL", "WILL", "https://care.mobile-carrier.example/redwill.aspx")
    }
}
