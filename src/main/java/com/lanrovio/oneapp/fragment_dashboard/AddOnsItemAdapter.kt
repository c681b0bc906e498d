/*
 * Renders add-ons as RecyclerView rows showing a name, a status line and an action label, and
 * passes row taps to an AddOnsItemsListener. onCreateViewHolder inflates one binding per row and
 * gives it, with the listener and context, to the nested ViewHolder. onBindViewHolder then fills
 * that holder from getItem. CovidCampaignAddOns items get a translated on/off status and a redeem
 * label; any other item, including null, shows its own fields as they are.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderAddonsListItemBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.AddOns
import com.lanrovio.oneapp.model.CovidCampaignAddOns
import com.lanrovio.oneapp.util.kotlin.translate

internal class AddOnsItemAdapter(
    private val listener: AddOnsItemsListener,
    private val context: Context?
) : BaseRecyclerAdapter<AddOns, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewholderAddonsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener, context)
    }

    /**
     * The safe cast means a holder of any other type is skipped without binding or error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bindItems(getItem(position))
    }

    class ViewHolder(
        val binding: ViewholderAddonsListItemBinding,
        private val listener: AddOnsItemsListener,
        private val context: Context?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(addOns: AddOns?) {
            // For covid items the status reads "desc: state". For example, a description "Data" on
            // a redeemed item gives "Data: " followed by the translated on label. The action text
            // is blank once redeemed, so only unredeemed items show the redeem text.
            if (addOns is CovidCampaignAddOns) {
                with(binding) {
                    textViewAddOnsName.text = addOns.addOnsName
                    textViewAddOnsStatus.text = String.format(
                        "%s: %s",
                        addOns.addOnsDesc,
                        translate(if (addOns.isRedeemed) Label.home_addons_on else Label.home_addons_off, null)
                    )
                    textViewAddOnsAction.text =
                        if (addOns.isRedeemed) "" else translate(Label.button_redeem, null)
                }
            } else {
                // addOns can be null here, in which case all three texts are set to null.
                with(binding) {
                    textViewAddOnsName.text = addOns?.addOnsName
                    textViewAddOnsStatus.text = addOns?.addOnsDesc
                    textViewAddOnsAction.text = addOns?.buttonText
                }
            }

            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it first held.
            itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    listener.onSelectAddOns(addOns)
                }
            })
        }
    }
}
