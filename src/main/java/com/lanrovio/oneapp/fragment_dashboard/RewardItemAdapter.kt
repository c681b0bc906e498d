/*
 * Lists rewards as rows with a title, a description and an action label. Tapping the label passes
 * that row's reward to the listener. Each bind fills all three texts and replaces the click
 * handler, so recycled rows act on their current reward.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderRewardsListItemBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Rewards

class RewardItemAdapter(private val listener: RewardItemListener) : BaseRecyclerAdapter<Rewards, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
                ViewholderRewardsListItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false), listener
        )
    }

    /**
     * The hard cast throws ClassCastException if a holder of another type reaches this point.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(getItem(position))
    }

    class ViewHolder(val binding: ViewholderRewardsListItemBinding, val listener: RewardItemListener) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(rewards: Rewards?) {
            // A null reward sets all three texts to null, which clears them.
            binding.textViewRewardsName.text = rewards?.cardTitle
            binding.textViewRewardsStatus.text = rewards?.cardDescription
            binding.textViewRewardsAction.text = rewards?.cardAction
            binding.textViewRewardsAction.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Taps on a row bound to a null reward do nothing, so the listener only ever
                    // receives a non-null reward.
                    rewards?.let { listener.onSelectReward(it) }
                }
            })
        }
    }
}
