/*
 * A minimal BaseActivity whose hooks all do nothing. The viewModel getter asks ViewModelProvider
 * on each access, which returns the same instance while this activity's store lives.
 */
package com.lanrovio.oneapp.activity.kotlin

import androidx.lifecycle.ViewModelProvider

open class DelegateActivity : BaseActivity<DelegateActivityViewModel>() {

    override val viewModel: DelegateActivityViewModel get() {
        return ViewModelProvider(this).get(DelegateActivityViewModel::class.java)
    }

    override fun listenToEvent() {

    }

    override fun onBusyState() {}

    override fun onIdleState() {}

    override fun onErrorState(message: String) {}

    override fun onEmptyState(message: String) {}

    override fun onEvent(event: Any) {

    }
}
