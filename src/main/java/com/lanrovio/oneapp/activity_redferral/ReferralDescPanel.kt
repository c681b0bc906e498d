/*
 * Builds one numbered description row. The constructor arguments are read in init to inflate the
 * row's layout into this LinearLayout, show the index and render the description as legacy-mode
 * HTML. Link taps inside the text are recorded and then passed to deep-link handling.
 */
package com.lanrovio.oneapp.activity_redferral

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.PanelRedferralDescBinding
import com.lanrovio.oneapp.util.EventTracker
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.LauncherUtil
import com.lanrovio.oneapp.util.kotlin.ViewUtil

class ReferralDescPanel(context: Context, private val index: Int, private val description: String?):
    LinearLayout(context) {
    lateinit var binding: PanelRedferralDescBinding
    /**
     * init runs after the index and description properties are assigned, so initView can read
     * them.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.panel_redferral_desc, null)
        binding = PanelRedferralDescBinding.inflate(inflater)
        addView(binding.root)
        binding.mIndexTV.text = index.toString()
        binding.mDescTV.text = description
        // A null description is rendered as empty text instead of failing.
        binding.mDescTV.text = HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The tracking call fires on every link tap. The deep link is followed only when the
        // tapped URL is neither null nor empty.
        ViewUtil.handleUrlClicks(binding.mDescTV, onClicked = {
            EventTracker.clickRewardSchedule(context)
            if(!StringUtil.isNullOrEmpty(it))
                LauncherUtil.handleDeepLinkV2(context, it)
        })
    }
}
