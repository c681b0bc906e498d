/*
 * Shows promotion offers as tappable cover images in a RecyclerView. Each ViewHolder receives the
 * context and listener when it is created. On every bind it sets a click handler that reports the
 * offer and its position, sizes the row from the screen width and loads the cover center-cropped.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderPromotionItemBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Offers
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.ScreenUtil

class PromotionAdapter(private val context: Context?, private val promotionListener: PromotionListener) :
        BaseRecyclerAdapter<Offers, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
                ViewholderPromotionItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false),
                context,
                promotionListener
        )
    }

    /**
     * The safe cast skips holders of any other type instead of crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bindItems(getItem(position), position)
    }

    class ViewHolder(val binding: ViewholderPromotionItemBinding, private val context: Context?, private val promotionListener: PromotionListener) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(offers: Offers?, index: Int) {
            // The handler is replaced on every bind, so a recycled view reports the offer and
            // position it shows now.
            itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    promotionListener.onClickPromotion(offers, index)
                }
            })

            // Half of the screen width minus margins, scaled to a 480:250 aspect ratio
            context?.let {
                itemView.layoutParams.height = ScreenUtil.getScreenSize(it).x.minus(ScreenUtil.dpToPx(40f, it)).div(2).times(250).div(480).toInt()
            }

            ImageUtil.loadImageCenterCrop(offers?.postCoverUrl, binding.mPromotionIV)
        }
    }
}
