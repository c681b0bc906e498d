/*
 * Shows the referral terms and conditions in a WebView, titled with text fetched from the sharing
 * service. onCreate inflates the layout, sets a placeholder toolbar and asks
 * ReferralTncActivityViewModel for the content. The view model posts a show-content event on
 * eventCode, which listenToEvent routes to onEvent. setupContent then retitles the toolbar,
 * matches the WebView background to the theme and loads the server HTML behind a fixed stylesheet.
 * The on*State overrides switch among the WebView, a loading panel and an empty/error panel.
 */
package com.lanrovio.oneapp.activity_redferral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.activity.kotlin.BaseActivity
import com.lanrovio.oneapp.databinding.ActivityReferralTncBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DisplayUtil
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.ToolbarUtil
import com.lanrovio.oneapp.util.kotlin.EventObserver

class ReferralTncActivity : BaseActivity<ReferralTncActivityViewModel>() {

    lateinit var binding :  ActivityReferralTncBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is assigned before setContentView and setupView read its views, and the content
        // request starts only once the toolbar exists.
        binding = ActivityReferralTncBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventTracker.enterRedferralRewardsPage(this)
        setupView()
        viewModel.getTncContent()
    }

    private fun setupView() {
        // Shows a blank title with a back button while loading; setupContent replaces it with the
        // fetched title.
        ToolbarUtil.setupToolbar(
            binding.toolbar.root, "",
            R.mipmap.icon_back, object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onBackPressed()
                }
            }, 0, null, null
        )
    }

    override fun listenToEvent() {
        // Forwards every event the view model posts on eventCode to onEvent.
        EventObserver.observe(viewModel.eventCode, this) {
            onEvent(it)
        }
    }

    override fun onEvent(event: Any) {
        // Only the show-content event is handled; any other event type is ignored.
        if (event is ReferralTncActivityShowTncContentEvent) {
            setupContent(event.title, event.content)
        }
    }

    private fun setupContent(title: String?, content: String?) {
        // Rebuilds the toolbar with the server-supplied title, which may be null.
        ToolbarUtil.setupToolbar(
            binding.toolbar.root, title,
            R.mipmap.icon_back, object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onBackPressed()
                }
            }, 0, null, null
        )

        val typedValue = TypedValue()
        // Resolve the windowBackground attribute from the current theme
        if (this.theme.resolveAttribute(android.R.attr.windowBackground, typedValue, true)) {
            // data is applied as an ARGB color, so the WebView matches the theme only when
            // windowBackground resolves to a color value; if resolution fails the WebView keeps
            // its default background.
            val color = typedValue.data
            binding.webViewTnc.setBackgroundColor(color) // Set WebView background to the theme's window background color
        }

        // Disable WebView debugging
        WebView.setWebContentsDebuggingEnabled(false)

        // Base URL to load the font from the assets, and the HTML content with styling
        val baseUrl = "file:///android_asset/" // Base URL for loading assets
        // The stylesheet is prepended as a head block to the raw content. Kotlin string
        // concatenation turns a null content into the text null, which is why loading is guarded
        // below.
        val htmlContent = """
<head>
  <style>
    @font-face {
      font-family: "Century Gothic";
      font-weight: normal;
      src: url("file:///android_asset/fonts/CenturyGothic-Regular.ttf")
    }

    body {
      margin: 0px;
      font-family: "Century Gothic";
      font-weight: normal;
      font-size: 15px;
      color: #333333;
      line-height: 26px;
    }

    ul {
      margin: 0 0 32px 0;
      padding-left: 1.5em;
      list-style-position: outside;
    }

    p {
      font-family: "Century Gothic";
      font-weight: bold;
      font-size: 15px;
    }
  </style>
</head>
        """.trimIndent() + content

        // With null content nothing is loaded, so the WebView stays blank while the toolbar still
        // shows the title.
        if (content != null) {
            // Load the web page with HTML data and UTF-8 encoding
            binding.webViewTnc.loadDataWithBaseURL(baseUrl, htmlContent, "text/html; charset=utf-8", "UTF-8", null)
        }
    }

    override fun onIdleState() {
        // Each state passes the same three views to DisplayUtil, which picks the WebView, the
        // loading panel or the empty/error panel to show.
        DisplayUtil.showContentPanel(binding.webViewTnc, binding.panelLoading.root, binding.panelEmptyError.root)
    }

    override fun onBusyState() {
        DisplayUtil.showDataLoadingPanel(binding.webViewTnc, binding.panelLoading.root, binding.panelEmptyError.root)
    }

    override fun onEmptyState(message: String) {
        // Empty and error share one panel and differ only in the icon shown with the message.
        DisplayUtil.showEmptyErrorPanel(this, binding.webViewTnc, binding.panelLoading.root, binding.panelEmptyError.root, R.mipmap.icon_empty, message)
    }

    override fun onErrorState(message: String) {
        DisplayUtil.showEmptyErrorPanel(this, binding.webViewTnc, binding.panelLoading.root, binding.panelEmptyError.root, R.mipmap.icon_error, message)
    }

    override val viewModel: ReferralTncActivityViewModel get() {
        // ViewModelProvider returns the instance kept in this activity's ViewModelStore, so every
        // access yields the same view model, and it survives configuration changes.
        return ViewModelProvider(this)[ReferralTncActivityViewModel::class.java]
    }

    companion object {
        /**
         * Open the ReferralTncActivity with provided context.
         *
         * @param context Activity context that inherits BaseActivity.
         */
        fun launch(context: Context) {
            // A context that is not a BaseActivity makes the safe cast yield null, and no activity
            // starts.
            val intent = Intent(context, ReferralTncActivity::class.java)
            (context as? BaseActivity<*>)?.startNewActivity(intent, false, true, false)
        }
    }
}
