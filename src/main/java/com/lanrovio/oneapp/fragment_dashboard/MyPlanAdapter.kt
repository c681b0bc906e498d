/*
 * Shows a list of MyPlanPresentation items as four kinds of row: a plan summary card, and strips
 * for usage, add-ons and rewards that each scroll sideways. getItemViewType turns an item's
 * subtype into a number from 1 to 4, onCreateViewHolder inflates the matching binding and holder,
 * and onBindViewHolder fetches the item again and gives its data to the holder. Each strip holder
 * builds its nested adapter once, so later binds only swap that adapter's list.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderAddonsListBinding
import com.lanrovio.oneapp.databinding.ViewholderRewardsListBinding
import com.lanrovio.oneapp.databinding.ViewholderSubscribedPlanBinding
import com.lanrovio.oneapp.databinding.ViewholderUsageListBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.AddOns
import com.lanrovio.oneapp.model.ProductUsage
import com.lanrovio.oneapp.model.Rewards
import com.lanrovio.oneapp.util.kotlin.translate

/**
 * The nullable context goes to each holder that needs it and is used for the nested layout
 * managers, while inflation uses the parent's context instead.
 */
internal class MyPlanAdapter(
    private val context: Context?,
    private val subscribedPlanListener: SubscribedPlanListener,
    private val rewardItemListener: RewardItemListener,
    private val addOnsItemsListener:AddOnsItemsListener
) : BaseRecyclerAdapter<MyPlanPresentation, RecyclerView.ViewHolder>() {

    class PlanViewHolder(
        val binding: ViewholderSubscribedPlanBinding,
        private val context: Context?,
        private val listener: SubscribedPlanListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These button labels are the same for every item, so they are set once when the holder is
         * created rather than on every bind.
         */
        init {
            binding.textViewButtonUpgradePlan.text = Label.button_upgrade_plan.translate(null)
            binding.textViewButtonBoostLimit.text = Label.button_boost_limit.translate(null)
        }

        fun bindItems(subscribedPlan: SubscribedPlanPresentation?) {
            binding.textViewPlanName.text = subscribedPlan?.planName
            binding.textViewDataPlan.text = Label.bill_data_bundle.translate(listOf(subscribedPlan?.dataOption))
            // For example, a percentage of 45 shows as 45%, and a usage of 120 against a limit of
            // 200 shows as RM 120/RM 200.
            binding.textViewCreditLimitUsed.text = String.format("%s%%", subscribedPlan?.creditLimitPercentageUsed)
            binding.textViewCreditLimitUsage.text = String.format("RM %s/RM %s", subscribedPlan?.currentCreditUsage, subscribedPlan?.currentCreditLimit)
            // Falling back to 0 clears any progress left from an earlier item when this recycled
            // holder is bound with no plan.
            binding.progressBarCreditLimit.progress = subscribedPlan?.creditLimitPercentageUsedProgress ?: 0
            // The listeners are replaced on each bind so that the closures capture the current
            // item, and the boost click below sends this item's nextCreditLimit, which may be
            // null.
            binding.textViewButtonUpgradePlan.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onUpgradePlan()
                }
            })
            binding.textViewButtonBoostLimit.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onBoostLimit(subscribedPlan?.nextCreditLimit)
                }
            })
        }
    }

    class UsageViewHolder(val binding: ViewholderUsageListBinding,context: Context?):RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The adapter is created once in init and kept for the holder's whole life, and bindItems
         * only passes it new data.
         */
        var adapter:UsageItemAdapter?=null
        init {
            adapter= UsageItemAdapter()
            binding.textViewUsage.text= Label.home_usage.translate(null)
            // Each strip scrolls horizontally inside its own row, and the add-ons and rewards
            // holders repeat this setup.
            binding.mUsageRV.layoutManager=LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            binding.mUsageRV.adapter=adapter
        }

        fun bindItems(list: List<ProductUsage>?) {
         adapter?.setList(list)
        }
    }

    class AddOnsViewHolder(val binding: ViewholderAddonsListBinding,context: Context?,listener: AddOnsItemsListener):
        RecyclerView.ViewHolder(binding.root)
    {
        var adapter:AddOnsItemAdapter?=null

        init {
            // Unlike the usage adapter, this one receives both the add-ons listener and the
            // context.
            adapter= AddOnsItemAdapter(listener,context)
            binding.mAddOnsRV.layoutManager=LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            binding.mAddOnsRV.adapter=adapter
            binding.textViewAddOns.text= Label.home_add_ons.translate(null)
        }

        fun bindItems(list: List<AddOns>?) {
            adapter?.setList(list)
        }
    }

    class RewardsViewHolder(val binding: ViewholderRewardsListBinding,context: Context?,listener: RewardItemListener):
        RecyclerView.ViewHolder(binding.root)
    {
        var adapter:RewardItemAdapter?=null
        init {
            adapter= RewardItemAdapter(listener)
            binding.mRewardsRV.layoutManager=LinearLayoutManager(context, RecyclerView.HORIZONTAL,false);
            binding.mRewardsRV.adapter=adapter
            binding.textViewHomeRewards.text= Label.home_rewards.translate(null)
        }
        fun bindItems(list: List<Rewards>?) {
            adapter?.setList(list)
        }

    }
    /**
     * Each case inflates from parent.context without attaching to parent, as RecyclerView
     * requires, and pairs the binding with the holder whose init sets it up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types: 1 plan, 2 usage, 3 add-ons, 4 rewards (see getItemViewType)
        return when(viewType){
            1 -> {
                val binding = ViewholderSubscribedPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlanViewHolder(binding, context, subscribedPlanListener)
            }
            2 -> {
                val binding = ViewholderUsageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UsageViewHolder(binding, context)
            }
            3 -> {
                val binding = ViewholderAddonsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AddOnsViewHolder(binding, context,addOnsItemsListener)
            }
            4 -> {
                val binding = ViewholderRewardsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RewardsViewHolder(binding,context,rewardItemListener)
            }
            else -> {super.createViewHolder(parent, viewType) }
        }
    }

    /**
     * The holder's class chooses the branch, not the position, so this relies on
     * onCreateViewHolder having built the holder that getItemViewType picked for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PlanViewHolder) {
            // The as? cast gives null instead of throwing if the item is not the expected subtype,
            // and the holder is then bound with null.
            val subscribedPlan = getItem(position) as? SubscribedPlanPresentation
            holder.bindItems(subscribedPlan)
        }
        else if(holder is UsageViewHolder) {
            val data= getItem(position) as? UsagePresentation
            holder.bindItems(data?.list)
        }
        else if(holder is AddOnsViewHolder) {
            val data= getItem(position) as? AddOnsPresentation
            holder.bindItems(data?.list)
        }
        else if(holder is RewardsViewHolder) {
            val data= getItem(position) as? RewardsPresentation
            holder.bindItems(data?.list)
        }
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder, so a new
     * MyPlanPresentation subtype needs a branch in both. For example, an AddOnsPresentation at
     * position 2 returns 3, which creates an AddOnsViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return when(data) {
            is SubscribedPlanPresentation -> { 1 }
            is UsagePresentation -> { 2 }
            is AddOnsPresentation -> { 3 }
            is RewardsPresentation -> { 4 }
            else -> {super.getItemViewType(position)}
        }

    }
}
