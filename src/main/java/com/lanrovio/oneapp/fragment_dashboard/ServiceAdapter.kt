/*
 * Turns a list of Item records into RecyclerView service tiles, each with an icon, a translated
 * title and a click action. The adapter inflates one layout for every position. It gives each
 * holder the same ServiceListener, so one receiver gets every tile's taps. At bind time the holder
 * reads the item's code and picks one of the fixed service branches. That branch wires the tap to
 * the matching ServiceListener method, while codes it does not know produce a blank tile that does
 * nothing on tap.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderServiceItemBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Item
import com.lanrovio.oneapp.util.kotlin.translate

/**
 * context may be null and is only handed on to each holder. serviceListener is shared by all
 * holders. Rows come from BaseRecyclerAdapter through getItem.
 */
class ServiceAdapter(val context: Context?, private val serviceListener: ServiceListener) : BaseRecyclerAdapter<Item, RecyclerView.ViewHolder>() {
    /**
     * viewType is not read, so every position uses the same service-item layout. attachToRoot is
     * false because RecyclerView adds the view itself and rejects a child that already has a
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewholderServiceItemBinding = ViewholderServiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding, context, serviceListener)
    }

    /**
     * Only this adapter's ViewHolder is bound. Since onCreateViewHolder creates nothing else,
     * every position reaches bindItems with its own item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindItems(getItem(position))
        }
    }

    /**
     * binding.root becomes itemView, which takes the click listener, while binding gives direct
     * access to the icon and title views on every rebind.
     */
    class ViewHolder(
            val binding: ViewholderServiceItemBinding,
            val context: Context?,
            private val serviceListener: ServiceListener) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Codes are matched exactly and case-sensitively against fixed strings. A null item, or a
         * code that no branch names, falls through every branch, and then this method clears the
         * click listener, the icon and the title. Every matching branch sets the click listener, the icon and the
         * title together. A recycled holder therefore never mixes the action of one service with
         * the look of another.
         */
        fun bindItems(item: Item?) {
            // equals here is Kotlin's nullable String equals, so a null code gives false instead
            // of throwing. Branches are tested top to bottom and the first equal code wins; for
            // example, "service_rewards" fails this test, matches the next one and skips the rest.
            if (item?.code.equals("service_myplan")) {
                // A fresh listener object replaces whatever the reused view held, so a tap only
                // calls the callback for the item bound last. The call reaches serviceListener
                // through SingleClickListener's onSingleClick hook.
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onMyPlan()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_my_plan)
                // The title is looked up through translate on every bind, with a Label key and
                // null as the second argument.
                binding.mTitleTV.text = translate(Label.home_services_my_plan, null)
            } else if (item?.code.equals("service_rewards")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRewards()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_rewards)
                binding.mTitleTV.text = translate(Label.home_services_rewards, null)
            } else if (item?.code.equals("service_redcard")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedCard()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redcard)
                binding.mTitleTV.text = translate(Label.home_services_red_card, null)
            } else if (item?.code.equals("service_redcare")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedCare()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redcare)
                binding.mTitleTV.text = translate(Label.home_services_red_care, null)
            } else if (item?.code.equals("service_redagent")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedAgent()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redagent)
                binding.mTitleTV.text = translate(Label.home_services_my_agent, null)
            } else if (item?.code.equals("service_redferral")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onReferral()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redferral)
                binding.mTitleTV.text = translate(Label.home_services_red_ferral, null)
            } else if (item?.code.equals("service_redwill")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedWill()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redwill)
                binding.mTitleTV.text = translate(Label.home_services_red_will, null)
            } else if (item?.code.equals("service_travel_data_sim")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onTravelData()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_travel_sim)
                binding.mTitleTV.text = translate(Label.home_services_travel_sim, null)
            } else if (item?.code.equals("service_dataroam")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onDataRoam()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_cirlce_roaming)
                binding.mTitleTV.text = translate(Label.home_services_roaming, null)
            } else if (item?.code.equals("service_doctor2u")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onDoctor2U()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_doctor)
                binding.mTitleTV.text = translate(Label.home_services_healthcare, null)
            } else if (item?.code.equals("service_wetix")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onWetix()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_wetix)
                binding.mTitleTV.text = translate(Label.home_services_movie, null)
            } else if (item?.code.equals("service_redmall")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedMall()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redmall)
                binding.mTitleTV.text = translate(Label.home_services_red_mall, null)
            } else if (item?.code.equals("service_automotive")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onAutomative()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_automotive)
                binding.mTitleTV.text = translate(Label.home_services_automotive_services, null)
            } else if (item?.code.equals("service_virtual_creditcard")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onAllianceVCC()
                    }
                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_vcc)
                binding.mTitleTV.text = translate(Label.home_services_vcc, null)
            } else if (item?.code.equals("service_redcash")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onRedCash()
                    }
                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_redcash)
                binding.mTitleTV.text = translate(Label.home_services_red_cash, null)
            } else if (item?.code.equals("service_more")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        // This is the only branch that passes data to the listener. item.list is
                        // read when the tap happens, not at bind time, and a null list becomes an
                        // empty list, so onMore never receives null.
                        serviceListener.onMore(item?.list ?: emptyList())
                    }
                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_more)
                binding.mTitleTV.text = translate(Label.home_services_more, null)
            } else if (item?.code.equals("service_screen_crack")) {
                itemView.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick(view: View) {
                        serviceListener.onScreenCrack()
                    }

                })
                binding.mIconIV.setImageResource(R.mipmap.icon_circle_screen_crack)
                binding.mTitleTV.text = translate(Label.home_services_screen_crack, null)
            } else {
                // An unknown code is treated as normal input, not an error: the tile stays in the
                // list but is blank, and nothing is logged or thrown.
                itemView.setOnClickListener(null)
                binding.mIconIV.setImageDrawable(null)
                binding.mTitleTV.text = ""
            }
        }
    }
}
