/*
 * Base class for fragments driven by a BaseViewModel. Once the view exists, it observes the view
 * model's loading, state and error streams through EventObserver, with the fragment as owner.
 * Loading events show or hide the host BaseActivity's progress dialog. States go to the abstract
 * onIdleState, onBusyState, onEmptyState and onErrorState hooks, and an empty or error state with
 * no message gets a translated fallback text. Errors and UnAuthState go to the activity's
 * handleException. Subclasses supply viewModel and their own event wiring through listenToEvent.
 */
package com.lanrovio.oneapp.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.BaseState
import com.lanrovio.oneapp.activity.kotlin.BaseViewModel
import com.lanrovio.oneapp.activity.kotlin.EmptyState
import com.lanrovio.oneapp.activity.kotlin.ErrorState
import com.lanrovio.oneapp.activity.kotlin.IdleState
import com.lanrovio.oneapp.activity.kotlin.LoadingEvent
import com.lanrovio.oneapp.activity.kotlin.LoadingState
import com.lanrovio.oneapp.activity.kotlin.UnAuthState
import com.lanrovio.oneapp.exception.UnauthorizedException
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.MoEngageUtil
import com.lanrovio.oneapp.util.kotlin.translate

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    abstract val viewModel: VM
    /**
     * A plain field with no saved state, so a recreated fragment runs onFirstVisibleLaunched
     * again.
     */
    private var isFirstLaunched = true
    override fun onResume() {
        super.onResume()
        MoEngageUtil.showInApp(context)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the first call with true runs the hook; later visibility changes do nothing.
        if (menuVisible && isFirstLaunched) {
            isFirstLaunched = false
            onFirstVisibleLaunched()
        }
    }

    open fun onFirstVisibleLaunched() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered here, so viewModel must be usable by onViewCreated.
        listenToLoading()
        listenToState()
        listenToError()
        listenToEvent()
    }

    private fun listenToLoading() {
        EventObserver.observe(
            viewModel.loadingCode,
            this
        ) { loadingEvent: LoadingEvent ->
            if (loadingEvent.isBusy) (context as? BaseActivity<*>)?.showProgressDialog(context)
            else (context as? BaseActivity<*>)?.dismissProgressDialog()
        }
    }

    private fun listenToState() {
        EventObserver.observe(
            viewModel.stateCode,
            this
        ) { state: BaseState ->
            if (state is IdleState) {
                onIdleState()
            } else if (state is LoadingState) {
                onBusyState()
            } else if (state is EmptyState) {
                onEmptyState(state.message ?: translate(Label.error_something_went_wrong, null))
            } else if (state is ErrorState) {
                onErrorState(state.message ?: translate(Label.error_something_went_wrong, null))
            } else if (state is UnAuthState) {
                val activity = context as? BaseActivity<*>
                // UnAuthState carries no exception, so a new UnauthorizedException is passed along
                // with the app name.
                activity?.handleException(UnauthorizedException(), getString(R.string.app_name))
            }
        }
    }

    private fun listenToError() {
        EventObserver.observe(
            viewModel.errorCode,
            this
        ) { exception: Exception ->
            val activity = context as? BaseActivity<*>
            // A null second argument is passed here, unlike the app name used for UnAuthState.
            activity?.handleException(exception, null)
        }
    }

    abstract fun listenToEvent()
    abstract fun onEvent(event: Any)
    abstract fun onIdleState()
    abstract fun onBusyState()
    abstract fun onEmptyState(message: String)
    abstract fun onErrorState(message: String)
    /**
     * Must be called while the fragment is being set up, such as in a field initializer or
     * onCreate, because registering after it has started throws.
     */
    fun getActivityResultLauncher(handler: (result: ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), handler)
    }

}
