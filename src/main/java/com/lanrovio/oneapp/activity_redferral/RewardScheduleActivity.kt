/*
 * Shows the referral reward schedule: an HTML table in a WebView plus a terms link and a refer
 * button, all filled from the referral sharing content. onCreate inflates the layout, titles the
 * toolbar with a translated label and asks RewardScheduleActivityViewModel for the content. The
 * Referral it posts on eventCode reaches onEvent through listenToEvent. setupContent then retitles
 * the toolbar, wires the link to ReferralTncActivity and the button to LauncherUtil's social
 * share, and loads detailsContent behind a stylesheet for the schedule table.
 */
package com.lanrovio.oneapp.activity_redferral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityRewardScheduleBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Referral
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.translate

class RewardScheduleActivity : BaseActivity<RewardScheduleActivityViewModel>() {

    lateinit var binding :  ActivityRewardScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before setContentView and setupView read it, and the fetch starts
        // only once the toolbar exists.
        binding = ActivityRewardScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventTracker.enterRewardSchedulePage(this)
        setupView()
        viewModel.getScheduleRewardInfo()
    }

    private fun setupView() {
        // The translated label is shown until setupContent swaps in the server title.
        setupToolbar(translate(Label.reward_schedule_title, null))
    }

    private fun setupToolbar(title: String?) {
        // Called twice, first with the label and then with detailsTitle; each call rebuilds the
        // toolbar with a fresh back listener.
        ToolbarUtil.setupToolbar(
            binding.toolbar.root, title,
            R.mipmap.icon_back, object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onBackPressed()
                }
            }, 0, null, null
        )
    }

    override fun listenToEvent() {
        // Every event the view model posts on eventCode is passed to onEvent.
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        // Only the schedule event is handled; other event types are ignored.
        if (event is RewardScheduleActivityShowScheduleRewardEvent) {
            setupContent(event.referral)
        }
    }

    private fun setupContent(content: Referral) {
        setupToolbar(content.detailsTitle)
        binding.textViewTnc.text = content.detailsLinkTitle
        // Tapping the terms link logs the click and opens ReferralTncActivity, which fetches the
        // same sharing content on its own.
        binding.textViewTnc.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickRedferralTNC(this@RewardScheduleActivity)
                ReferralTncActivity.launch(this@RewardScheduleActivity)
            }
        })
        binding.buttonRefer.text = content.detailsButton
        // The refer button shares content.title and content.shareMessage from the event that set
        // this listener; each new event replaces the listener.
        binding.buttonRefer.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                EventTracker.clickReferaFriend2(this@RewardScheduleActivity)
                LauncherUtil.shareToSocialMedia(this@RewardScheduleActivity, content.title, content.shareMessage)
            }
        })

        val typedValue = TypedValue()
        // Resolve the windowBackground attribute from the current theme
        if (this.theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            // data is applied as an ARGB color, so the WebView matches the theme only when
            // windowBackground resolves to a color; if resolution fails the WebView keeps its
            // default background.
            val color = typedValue.data
            binding.webViewSchedule.setBackgroundColor(color) // Set WebView background color
        }

        // Disable WebView debugging
        WebView.setWebContentsDebuggingEnabled(false)

        // Base URL to load the font from the assets, and the HTML content with styling
        val baseUrl = "file:///android_asset/" // Base URL for loading assets
        // The stylesheet sets column widths, header colours and highlight classes such as
        // reward_new and panel_new_number, which take effect only where detailsContent's markup
        // uses them. A null detailsContent is appended as the text null, hence the check below.
        val htmlContent = """
<head>

    <style>
        @font-face {
            font-family: "Century Gothic";
            font-weight: normal;
            src: url("file:///android_asset/fonts/CenturyGothic-Regular.ttf")
        }

        table {
            border-collapse: separate;
            border-radius: 5px;
            border-spacing: 0pt;
            width: 100%;
        }

        tr,
        td,
        th {
            border: 1px solid black;
            font-size: 16px;
        }

        th {
            padding: 8px;
            background-color: #E40308;
            color: white;
        }

        .plan_col {
            width: 35%;
        }

        .reward_col {
            width: 20%;
        }

        .schedule_col {
            width: 45%;
        }

        .plan_value {
            padding: 12px;
        }

        .reward_value {
            padding: 8px;
            text-align: center;
        }

        .schedule_value {
            padding: 8px;
            text-align: center;
        }

        .reward_new {
            background-color: #FFF4A0;
        }

        table tr:first-child th:first-child {
            border-top-left-radius: 5px;
        }

        table tr:first-child th:last-child {
            border-top-right-radius: 5px;
        }


        table tr:nth-last-child(2) td:first-child {
            border-bottom-left-radius: 5px;
        }

        table tr:last-child td:last-child {
            border-bottom-right-radius: 5px;
        }

        .panel_new_number {
            background-color: #FFF4A0;
            padding-left: 12px;
            padding-right: 12px;
            padding-top: 4px;
            padding-bottom: 4px;
        }

        .panel_port_in {
            border: 1px solid #8c8c8c;
            padding-left: 12px;
            padding-right: 12px;
            padding-top: 4px;
            padding-bottom: 4px;
        }

        .panel_indicator {
            display: inline-block;
            position: relative;
            float: right;
            margin-bottom: 16px;
        }

        body {
            font-family: "Century Gothic"

        }
    </style>

</head>
""" + content.detailsContent

        // Without detailsContent the WebView is left empty, although the toolbar, link and button
        // are already set.
        if (content.detailsContent != null) {
            // Load the web page with HTML data and UTF-8 encoding
            binding.webViewSchedule.loadDataWithBaseURL(baseUrl, htmlContent, "text/html; charset=utf-8", "UTF-8", null)
        }
    }

    override val viewModel: RewardScheduleActivityViewModel get() {
        // ViewModelProvider returns the one instance kept in this activity's ViewModelStore on
        // every access.
        return ViewModelProvider(this)[RewardScheduleActivityViewModel::class.java]
    }

    override fun onIdleState() {

    }

    override fun onBusyState() {

    }

    override fun onEmptyState(message: String) {

    }

    override fun onErrorState(message: String) {

    }

    companion object {
        /**
         * Open the RewardScheduleActivity with provided context.
         *
         * @param context Activity context that inherits BaseActivity.
         */
        fun launch(context: Context) {
            // A context that is not a BaseActivity makes the safe cast yield null, and no activity
            // starts.
            val intent = Intent(context, RewardScheduleActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }
}
