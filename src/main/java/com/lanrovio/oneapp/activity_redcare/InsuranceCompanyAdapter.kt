/*
 * Lists insurance companies in a RecyclerView, showing each one's name and a center-cropped logo.
 * The click callback given to the adapter is passed to every holder when it is created.
 * onBindViewHolder sends the item from getItem to bindItems, which wires a click on the whole row
 * back to that callback.
 */
package com.lanrovio.oneapp.activity_redcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderInsuranceCompanyBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.InsuranceCompany
import com.lanrovio.oneapp.util.kotlin.ImageUtil

class InsuranceCompanyAdapter(val onItemClick:(InsuranceCompany)->Unit) : BaseRecyclerAdapter<InsuranceCompany, InsuranceCompanyAdapter.ViewHolder>() {


    class ViewHolder(val binding: ViewholderInsuranceCompanyBinding, val onItemClick:(InsuranceCompany)->Unit) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item skips all binding, so the holder keeps whatever text, logo and click
         * listener it had before.
         */
        fun bindItems(item: InsuranceCompany?) {
            item?.let { insuranceCompany ->
                binding.mCompanyNameTV.text = insuranceCompany.insuranceCompanyName
                ImageUtil.loadImageCenterCrop(insuranceCompany.thumbnailUrl,binding.mLogoIV)

                //on item click
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        onItemClick(insuranceCompany)
                    }
                })
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mBinding = ViewholderInsuranceCompanyBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(mBinding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(getItem(position))
    }




}
