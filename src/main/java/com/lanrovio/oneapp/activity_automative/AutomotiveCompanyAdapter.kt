/*
 * Recycler adapter that shows each automotive item's product name and logo and hands the tapped
 * item to the lambda given by the activity. List storage and getItem come from
 * BaseRecyclerAdapter, and each holder keeps the same lambda.
 */
package com.lanrovio.oneapp.activity_automative

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderInsuranceCompanyBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.AutomativeItems
import com.lanrovio.oneapp.util.kotlin.ImageUtil

class AutomotiveCompanyAdapter(val onItemClick: (item: AutomativeItems?) -> Unit) : BaseRecyclerAdapter<AutomativeItems?, AutomotiveCompanyAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewholderInsuranceCompanyBinding, val onItemClick: (item: AutomativeItems?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(company: AutomativeItems?) {
            // A null entry is skipped, so the row's views stay as they were.
            company ?: return
            binding.mCompanyNameTV.text = company.productName
            ImageUtil.loadImage(company.imageUrl, binding.mLogoIV)

            // The listener is set again on every bind so that a recycled row reports the item it
            // now shows.
            itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) = onItemClick(company)
            })
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ViewholderInsuranceCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindItems(getItem(position))
}
