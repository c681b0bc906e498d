/*
 * A reward tab with a title and an indicator bar. setActive switches both together: the active
 * state uses colorPrimary and calls setBold on the title, and the inactive state uses
 * color_black_222222 and calls setRegular. The binding is created in every constructor, so the
 * setters work right after construction.
 */
package com.lanrovio.oneapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.PanelRewardTabBinding

class RewardTabItem : RelativeLayout {

    lateinit var binding: PanelRewardTabBinding

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.panel_reward_tab, this, false)
        // The binding root is inflated unattached and then added as a child.
        binding = PanelRewardTabBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setTitle(title: String?) {
        binding.mTitleTV.text = title
    }

    /**
     * The title text and the indicator always take the same colour in either state.
     */
    fun setActive(active: Boolean) {
        if (active) {
            binding.mTitleTV.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.mIndicatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.mTitleTV.setBold(context)
        } else {
            binding.mTitleTV.setTextColor(ContextCompat.getColor(context, R.color.color_black_222222))
            binding.mIndicatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_black_222222))
            binding.mTitleTV.setRegular(context)
        }
    }
}
