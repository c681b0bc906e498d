/*
 * Wraps one checkbox from the panel_checkbox layout and exposes its text, its checked state and
 * its change listener. The binding is set up during construction, so every accessor works as soon
 * as the view exists.
 */
package com.lanrovio.oneapp.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout

import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.PanelCheckboxBinding

class CheckboxPanel(context: Context) : RelativeLayout(context) {

    lateinit var binding: PanelCheckboxBinding

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.panel_checkbox, null)
        // The binding root is inflated unattached and then added once with addView.
        binding = PanelCheckboxBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setText(text: String?) {
        binding.checkbox.text = text
    }

    fun isItemChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    /**
     * Setting a listener replaces any earlier one on the checkbox.
     */
    fun setCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkbox.setOnCheckedChangeListener(listener)
    }
}
