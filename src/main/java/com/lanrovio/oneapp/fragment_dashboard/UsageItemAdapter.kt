/*
 * Binds ProductUsage records to usage rows and switches between two layouts inside the same
 * holder. Type 1 shows a plain value line, and any other type shows a progress bar with a balance
 * label and value. Because holders are reused, each bind sets the visibility of every switching
 * view on both paths.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderUsageListItemBinding
import com.lanrovio.oneapp.model.ProductUsage

class UsageItemAdapter : BaseRecyclerAdapter<ProductUsage, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewholderUsageListItemBinding = ViewholderUsageListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindItems(getItem(position))
        }
    }

    class ViewHolder(val binding: ViewholderUsageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(usage: ProductUsage?) {
            binding.textViewServicesName.text = usage?.title
            binding.textViewServicesUsedLeft.text = usage?.usageValue
            // The same usageValue goes into two views, and type decides which one is visible.
            binding.textViewServicesUsedLeft2.text = usage?.usageValue
            binding.textViewServicesDesc.text = usage?.subTitle

            // Elvis binds tighter than ==, so this reads (type ?: 0) == 1. A null usage or null
            // type counts as 0 and takes the progress layout; only exactly 1 hides it.
            if (usage?.type ?: 0 == 1) {
                binding.progressBarUsage.visibility = View.GONE
                binding.textViewBalanceLabel.visibility = View.GONE
                binding.textViewBalanceValue.visibility = View.GONE
                binding.textViewServicesUsedLeft.visibility = View.GONE
                binding.panelBalance.visibility = View.GONE
                binding.textViewServicesUsedLeft2.visibility = View.VISIBLE
            } else {
                binding.progressBarUsage.visibility = View.VISIBLE
                binding.textViewBalanceLabel.visibility = View.VISIBLE
                binding.textViewBalanceValue.visibility = View.VISIBLE
                binding.textViewServicesUsedLeft2.visibility = View.GONE
                binding.panelBalance.visibility = View.VISIBLE
                binding.textViewServicesUsedLeft.visibility = View.VISIBLE
                // A null percentage draws an empty bar.
                binding.progressBarUsage.progress = usage?.percentage ?: 0
                binding.textViewBalanceLabel.text = usage?.balanceLabel
                binding.textViewBalanceValue.text = usage?.balanceValue
            }


        }
    }
}
