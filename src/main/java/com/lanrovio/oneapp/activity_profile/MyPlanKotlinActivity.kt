/*
 * Base for plan screens: it holds a launcher whose callback ignores the returned result and asks
 * the subclass to reload through loadDataAfterReturnedFromPayment.
 */
package com.lanrovio.oneapp.activity_profile

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.lanrovio.oneapp.activity.kotlin.BaseActivity

abstract class MyPlanKotlinActivity : BaseActivity<MyPlanActivityViewModel>() {

    val paymentMethodActivityLauncher: ActivityResultLauncher<Intent> = getActivityResultLauncher {
        loadDataAfterReturnedFromPayment()
    }

    abstract fun loadDataAfterReturnedFromPayment();

}
