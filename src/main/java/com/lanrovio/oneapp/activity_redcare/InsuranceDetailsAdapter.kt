/*
 * Renders the details list as two row kinds: a banner image (view type 0) and a collapsible
 * dropdown section (view type 1). getItemViewType picks the kind from the presentation's class.
 * Each dropdown row owns a nested InsuranceDetailsDropdownContentAdapter, which is filled only
 * while the section is open. Link taps from that adapter reach the activity through onUrlClick.
 */
package com.lanrovio.oneapp.activity_redcare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderInsuranceDetailsBannerBinding
import com.lanrovio.oneapp.databinding.ViewholderInsuranceDetailsDropdownBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.ScreenUtil

class InsuranceDetailsAdapter(val activity: InsuranceDetailsActivity, val onUrlClick: (String) -> Unit) :
    BaseRecyclerAdapter<InsuranceDetailsPresentation, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> BannerViewHolder(ViewholderInsuranceDetailsBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), activity)
            1 -> DropDownViewHolder(ViewholderInsuranceDetailsDropdownBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), activity, onUrlClick)
            else -> super.createViewHolder(parent, viewType)
        }
    }

    /**
     * The casts rely on getItemViewType having chosen the holder type from the same item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is BannerViewHolder -> holder.bindItems(getItem(position) as InsuranceBannerPresentation)
            is DropDownViewHolder -> holder.bindItems(getItem(position) as InsuranceDropdownPresentation)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is InsuranceBannerPresentation -> 0
            is InsuranceDropdownPresentation -> 1
            else -> super.getItemViewType(position)
        }
    }

    class BannerViewHolder(val binding: ViewholderInsuranceDetailsBannerBinding, val activity: InsuranceDetailsActivity)
        :RecyclerView.ViewHolder(binding.root){
        fun bindItems(insuranceBannerPresentation: InsuranceBannerPresentation){
            val bannerUrl = insuranceBannerPresentation.bannerUrl
            // With no URL, returns before sizing or loading the image.
            if (StringUtil.isNullOrEmpty(bannerUrl)) return

            with(binding.mBannerIV){
                // The height is the screen width divided by 1.994, truncated by toInt. A 1080 px
                // wide screen gives 541 px.
                layoutParams.height = (ScreenUtil.getScreenSize(activity).x / 1.994).toInt()
                ImageUtil.loadImageCenterCrop(bannerUrl, this)
            }
        }
    }

    class DropDownViewHolder(val binding: ViewholderInsuranceDetailsDropdownBinding, context: Context, val onUrlClick: (String) -> Unit)
        :RecyclerView.ViewHolder(binding.root){

        /**
         * Created once per holder and reused for every item bound to that holder.
         */
        var adapter: InsuranceDetailsDropdownContentAdapter? = null

        init {
            // Setup dropdown content adapter
            adapter = InsuranceDetailsDropdownContentAdapter(onUrlClick)
            binding.mContentRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.mContentRV.adapter = adapter

        }

        /**
         * Holders are recycled, so the arrow is set from the panel's current visibility rather
         * than assumed closed. A panel that is still open gets the new item's content right away.
         */
        fun bindItems(insuranceDropdownPresentation: InsuranceDropdownPresentation){
            // initial arrow state
            if (binding.mDropdownPanel.isGone) binding.mArrowIV.setImageResource(R.mipmap.icon_chev_black_down)
            else {
                binding.mArrowIV.setImageResource(R.mipmap.icon_chev_black_up)
                adapter?.setList(insuranceDropdownPresentation.dropDownDetails?.dropdownContent)
            }

            // The listener is replaced on every bind, so a click acts on the item bound now, not
            // on one from an earlier bind.
            binding.mTitlePanel.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick(view: View?) {
                    // This is an accordion layout that can only be shown if it is opened.
                    if (binding.mDropdownPanel.isGone){
                        binding.mDropdownPanel.visibility = View.VISIBLE
                        binding.mArrowIV.setImageResource(R.mipmap.icon_chev_black_up)

                        adapter?.setList(insuranceDropdownPresentation.dropDownDetails?.dropdownContent)
                    } else{
                        binding.mArrowIV.setImageResource(R.mipmap.icon_chev_black_down)
                        binding.mDropdownPanel.visibility = View.GONE
                    }
                }
            })

            binding.mTitleTV.text = insuranceDropdownPresentation.dropDownDetails?.dropdownTitle
        }
    }
}
