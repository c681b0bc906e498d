/*
 * Shows a travel data SIM promotion page in the shared web view screen and logs a page view when
 * the screen is created. initView passes the translated travel SIM label, an empty second argument
 * and a fixed address to setupLayout.
 */
package com.lanrovio.oneapp.activity_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.ScreenName
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.util.kotlin.MoEvent
import com.lanrovio.oneapp.util.kotlin.translate

class TravelDataSimActivity : WebViewKotlinActivity() {
    companion object {
        /**
         * Skipped silently when context is null or is not a BaseActivity, because the safe cast
         * then yields null.
         */
        fun launch(context: Context?) {
            val intent = Intent(context, TravelDataSimActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoEvent(ScreenName.travel_data_sim_pageview).track(this)
    }

    override fun initView() {
        setupLayout(translate(Label.home_services_travel_sim, null), "", "https://www.mobile-carrier.example/promotion/traveldatasim")
    }
}
