package com.lanrovio.oneapp.activity_redcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.util.kotlin.translate

/**
 * Web page showing the card services page, titled from the translated label.
 */
class CreditCardActivity : WebViewKotlinActivity() {


    companion object {
        /**
         * Nothing starts unless the context is a BaseActivity. The screen opens in the current task,
         * animated, and leaves the caller open.
         */
        fun launch(context: Context?) {
            (context as? BaseActivity<*>)?.startNewActivity(Intent(context, CreditCardActivity::class.java),
                    newTask = false,
                    animate = true,
                    finish = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        setupLayout(translate(Label.home_services_red_card), "", "https://mall.example/card/")
    }


}
