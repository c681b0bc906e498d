/*
 * Renders the toggle row below the bill statements: the label and chevron show whether a tap
 * expands or collapses the list, and every tap goes to the delegate's showMoreStatements.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentViewMoreBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.kotlin.translate

internal class BillingFragmentHasMoreView(
    val binding: ViewholderBillingFragmentViewMoreBinding,
    val delegate: BillingFragmentViewAdapterDelegate
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The arrow is tinted once here. The filter stays on the ImageView, so it also colors the
        // chevrons that bind swaps in.
        binding.imageViewArrow.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * A null section, or one with isShowMore false, gets the "show less" label with an up chevron.
     */
    fun bind(section: BillingFragmentHasMoreSection?) {
        if (section != null && section.isShowMore) {
            binding.textViewTitle.text = Label.bill_statement_show_more.translate(null)
            binding.imageViewArrow.setImageResource(R.mipmap.icon_chev_down)
        } else {
            binding.textViewTitle.text = Label.bill_statement_show_less.translate(null)
            binding.imageViewArrow.setImageResource(R.mipmap.icon_chev_up)
        }

        itemView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(v: View?) {
                delegate.showMoreStatements()
            }
        })
    }
}
