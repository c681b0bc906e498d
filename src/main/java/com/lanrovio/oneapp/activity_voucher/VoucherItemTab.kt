/*
 * A tab view that shows a fixed title and changes its text color and font weight when setActive is
 * called. The title is set once at construction, and no method changes it later.
 */
package com.lanrovio.oneapp.activity_voucher

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.TabVoucherItemBinding

class VoucherItemTab(context: Context, private val title: String): RelativeLayout(context) {

	/* region lateinit properties */
	lateinit var binding: TabVoucherItemBinding
	/* endregion */

	/* region lifecycle */
	init {
		this.initializeComponent()
	}
	/* endregion */

	/* region initialize */
	private fun initializeComponent() {
		// The binding is inflated with no parent and then added with addView, so it gets the
		// default RelativeLayout params rather than the params on the layout's root.
		binding = TabVoucherItemBinding.inflate(LayoutInflater.from(context))
		LayoutInflater.from(context).inflate(R.layout.tab_voucher_item, null)
		this.addView(binding.root)

		binding.mTitleTV.text = title
	}
	/* endregion */

	/* region public api */
	fun setActive(active: Boolean) {
		// Below API 23 it uses the theme-less resources.getColor, and from API 23 it uses
		// ContextCompat.getColor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			binding.mTitleTV.setTextColor(ContextCompat.getColor(context,
				if (active) R.color.colorPrimary else R.color.color_black_555555))
		else
			binding.mTitleTV.setTextColor(resources.getColor(
				if (active) R.color.colorPrimary else R.color.color_black_555555))

		if (active)
			binding.mTitleTV.setRegular(context)
		else
			binding.mTitleTV.setBold(context)
	}
	/* endregion */
}
