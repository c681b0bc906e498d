/*
 * Shows the dashboard home screen as one RecyclerView list whose rows are a service grid, a
 * promotion grid or a "show more" row. getItemViewType maps each HomePresentation subtype to a
 * view type constant, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder passes the item's list to that holder. The service and promotion holders each
 * own a nested adapter, so binding a row only swaps that adapter's list. Taps reach the outside
 * only through the two listeners given to the constructor.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderHomePromotionBinding
import com.lanrovio.oneapp.databinding.ViewholderHomeServiceBinding
import com.lanrovio.oneapp.databinding.ViewholderPromotionLoadMoreBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.kotlin.translate

class HomeAdapter(private val context: Context?, private val serviceListener: ServiceListener, private val promotionListener: PromotionListener) : BaseRecyclerAdapter<HomePresentation, RecyclerView.ViewHolder>() {

    /**
     * View types other than the three constants are handed to the base adapter, so the base class
     * must be able to build those rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_SERVICE -> {
                val binding = ViewholderHomeServiceBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
                ServiceViewHolder(binding, context, serviceListener)
            }
            VIEW_PROMOTION -> {
                val binding = ViewholderHomePromotionBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
                PromotionViewHolder(binding, context, promotionListener)
            }
            VIEW_PROMOTION_LOAD_MORE -> {
                val binding = ViewholderPromotionLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromotionSeeMoreViewHolder(binding)
            }
            else -> super.createViewHolder(parent, viewType)
        }
    }

    /**
     * Dispatches on the holder's class, not the view type; the safe casts turn a mismatched item
     * into null, which is then passed on as a null list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServiceViewHolder) {
            holder.bindItems(getItem(position) as? HomeServicePresentation)
        } else if (holder is PromotionViewHolder) {
            holder.bindItems(getItem(position) as? HomePromotionPresentation)
        } else if (holder is PromotionSeeMoreViewHolder){
            holder.bindItems(promotionListener)
        }
    }

    /**
     * Checks run in this order, and any other HomePresentation subtype gets the base class's view
     * type, which onCreateViewHolder also leaves to the base class.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is HomeServicePresentation -> {
                VIEW_SERVICE
            }
            getItem(position) is HomePromotionPresentation -> {
                VIEW_PROMOTION
            }
            getItem(position) is HomePromotionLoadMorePresentation -> {
                VIEW_PROMOTION_LOAD_MORE
            }
            else -> super.getItemViewType(position)
        }
    }

    class ServiceViewHolder(val binding: ViewholderHomeServiceBinding, private val context: Context?, private val serviceListener: ServiceListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder, so a recycled holder keeps the same nested adapter and
         * bindItems only replaces its data.
         */
        private var serviceAdapter: ServiceAdapter = ServiceAdapter(context, serviceListener)

        init {
            // Lays services out three per row, growing downward.
            binding.mServiceRV.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            binding.mServiceRV.adapter = serviceAdapter
        }

        fun bindItems(item: HomeServicePresentation?) {
            serviceAdapter.setList(item?.list)
        }
    }

    class PromotionViewHolder(val binding: ViewholderHomePromotionBinding,
                              private val context: Context?,
                              private val promotionListener: PromotionListener) : RecyclerView.ViewHolder(binding.root) {
        private var promotionAdapter: PromotionAdapter = PromotionAdapter(context, promotionListener)
        init {
            // The title does not depend on the item, so it is set once here rather than on every
            // bind.
            binding.mTitleTV.setText(translate(Label.home_feed))
            // Shows promotions two per row.
            binding.mPromotionRV.layoutManager = GridLayoutManager(context, 2)
            binding.mPromotionRV.adapter = promotionAdapter
        }

        fun bindItems(item: HomePromotionPresentation?) {
            promotionAdapter.setList(item?.list)
        }
    }

    class PromotionSeeMoreViewHolder(val binding: ViewholderPromotionLoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.textViewShowMore.setText(translate(Label.home_show_more))
        }

        /**
         * The click listener is attached again on each bind, so whichever listener was bound last
         * handles a tap anywhere on the row.
         */
        fun bindItems(promotionListener: PromotionListener){
            itemView.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick(v: View?) {
                    promotionListener.onLoadMorePromotion()
                }
            })
        }
    }

    /**
     * getItemViewType and onCreateViewHolder both use these values, so they must stay distinct or
     * a row would be inflated with the wrong layout.
     */
    companion object {
        const val VIEW_SERVICE = 1
        const val VIEW_PROMOTION = 2
        const val VIEW_PROMOTION_LOAD_MORE = 3
    }
}
