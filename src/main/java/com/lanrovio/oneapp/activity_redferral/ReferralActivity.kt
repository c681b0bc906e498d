/*
 * Shows the referral screen. onCreate inflates the binding, records the page visit, sets up the
 * toolbar and then asks the view model to load content. The result comes back through
 * EventObserver on the view model's eventCode. onEvent sends it to setupUI, which fills in the
 * image, the title, the numbered description panels and the share button. The busy, idle, empty
 * and error state callbacks switch the display between the content, loading and empty/error
 * panels.
 */
package com.lanrovio.oneapp.activity_redferral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.EventName
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityRedferralBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Referral
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.MoEvent

class ReferralActivity : BaseActivity<RedferralActivityViewModel>() {
    lateinit var binding: ActivityRedferralBinding

    /**
     * ViewModelProvider returns the instance already held for this activity, so every access
     * reaches the same view model and eventCode.
     */
    override val viewModel: RedferralActivityViewModel get() {
        return ViewModelProvider(this)[RedferralActivityViewModel::class.java]
    }

    companion object {
        /**
         * If context is null or not a BaseActivity, the as? cast gives null and no activity is
         * started.
         */
        fun launch(context: Context?) {
            val launchIntent = Intent(context, ReferralActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(launchIntent, false, true, false)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initializeComponent and before any event reaches setupUI,
        // because both use it.
        binding = ActivityRedferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventTracker.enterRedferralPage(this)
        initializeComponent()
        // Loading starts last, once the view and toolbar are ready to show the state changes.
        viewModel.getSharingContent()
    }
    private fun initializeComponent() {
        // The back icon's click runs onBackPressed, so it behaves like the system back button.
        ToolbarUtil.setupCustomizedToolbar(this, binding.toolbar.root, "redFERRAL", "FERRAL", R.mipmap.icon_back, object : SingleClickListener(){
            override fun onSingleClick(view: View) {
                onBackPressed()
            }
        }, 0, null, null)
    }

    override fun listenToEvent() {
        // Observes with this activity as the lifecycle owner and sends each event to onEvent.
        EventObserver.observe(viewModel.eventCode, this) { onEvent(it) }
    }

    override fun onEvent(event: Any) {
        // Events of any other type are ignored.
        when(event) {
            is RedferralActivityShowSharingContentEvent -> {
                setupUI(event.referral)
            }
        }
    }
    private fun setupUI(referral: Referral?) {
        // A null referral leaves the screen unchanged.
        referral?.let {
            val thumbnail = it.thumbnail
            ImageUtil.loadImageCenterCrop(thumbnail, binding.mContentIV)
            binding.mTitleTV.text = it.title
            binding.mShareBtn.text = it.button
            val descriptions = it.description

            // Panel numbers start at 1: the first description gets a panel labelled "1". A null
            // description list adds no panels.
            descriptions?.forEachIndexed { index, description ->
                val descPanel = ReferralDescPanel(this, index + 1, description)
                binding.mDescPanel.addView(descPanel)
            }
            // The listener captures the shown referral, so sharing uses its title and
            // shareMessage.
            binding.mShareBtn.setOnClickListener(object: SingleClickListener(){
                override fun onSingleClick(view: View?) {
                    // Both tracking calls run before the share sheet is opened.
                    EventTracker.clickReferaFriend1(this@ReferralActivity)
                    MoEvent(EventName.click_refer_friend).track(this@ReferralActivity)
                    LauncherUtil.shareToSocialMedia(this@ReferralActivity, it.title, it.shareMessage)
                }

            })
        }
    }

    override fun onIdleState() {
        // All four state callbacks pass the same three panels to DisplayUtil; only the visible one
        // changes.
        DisplayUtil.showContentPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root)
    }

    override fun onEmptyState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root, R.mipmap.icon_empty, message)
    }

    /**
     * This differs from the empty state only in the icon it shows.
     */
    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.mContentPanel, binding.mLoadingPanel.root, binding.mEmptyErrorPanel.root, R.mipmap.icon_error, message)
    }
}
