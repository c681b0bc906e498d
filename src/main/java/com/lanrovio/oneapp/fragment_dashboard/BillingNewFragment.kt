/*
 * Creates an activity-result launcher as a property whose result callback calls
 * loadDataAfterReturnedFromPayment, the reload hook each subclass must supply.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.lanrovio.oneapp.fragment.DelegateFragment

abstract class BillingNewFragment : DelegateFragment() {

    val paymentMethodActivityLauncher: ActivityResultLauncher<Intent> = getActivityResultLauncher {
        loadDataAfterReturnedFromPayment()
    }

    abstract fun loadDataAfterReturnedFromPayment()
}
