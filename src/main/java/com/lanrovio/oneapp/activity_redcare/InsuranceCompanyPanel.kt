/*
 * A LinearLayout that inflates panel_request_tac from either constructor and adds it as its single
 * child, so it can be built in code or from XML.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lanrovio.oneapp.R

class InsuranceCompanyPanel : LinearLayout {

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context?) {
        val view: View = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.panel_request_tac, null)

        addView(view)
    }
}
