/*
 * Shows a mall web page whose address is fetched at runtime rather than fixed. initView asks the
 * view model for the URL, and listenToEvent forwards each event posted on its eventCode to
 * onEvent. When the success event arrives, its URL is loaded with setupLayout. The busy, error and
 * idle handlers switch the shared layout between its loading, error and content panels.
 */
package com.lanrovio.oneapp.activity_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.activity.kotlin.WebViewKotlinActivity
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver

class RedMallActivity : WebViewKotlinActivity() {
    companion object {
        fun launch(context: Context?) {
            val intent = Intent(context, RedMallActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.enterRedmallPage(this)
        // Sets up the toolbar with an empty title and a back icon that closes the screen.
        ToolbarUtil.setupToolbar(
            binding.toolbar.root, "", R.mipmap.icon_back,
            object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    onBackPressed()
                }
            }, 0, null, null)
    }

    override fun initView() {
        viewModel.getRedMallUrl()
    }

    override val viewModel: RedMallActivityViewModel
        get() = ViewModelProvider(this).get(RedMallActivityViewModel::class.java)

    override fun listenToEvent() {
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        // The base handling runs first, and then only the URL success event is acted on here.
        super.onEvent(event)

        if (event is RedMallActivitySuccessGetRedMallUrlEvent) {
            setupLayout(null, null, event.url)
        }
    }


    override fun onBusyState() {
        // Each state shows one of the three panels and passes the other two to DisplayUtil so they
        // can be hidden.
        DisplayUtil.showDataLoadingPanel(binding.panelContent, binding.panelDataLoading.root, binding.panelErrorEmptyMessage.root)
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.panelContent, binding.panelDataLoading.root, binding.panelErrorEmptyMessage.root, R.mipmap.icon_error,
            message
        )
    }

    override fun onIdleState() {
        DisplayUtil.showContentPanel(binding.panelContent, binding.panelDataLoading.root, binding.panelErrorEmptyMessage.root)
    }
}
