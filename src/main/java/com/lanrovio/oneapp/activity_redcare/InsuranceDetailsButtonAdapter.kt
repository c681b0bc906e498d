/*
 * Shows a list of Button models as clickable buttons in a RecyclerView. The adapter inflates each
 * row from its binding, and each holder takes its title from the bound item and reports clicks
 * back through the onButtonClick callback given to the adapter.
 */
package com.lanrovio.oneapp.activity_redcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderInsuranceDetailsButtonBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Button
import com.lanrovio.oneapp.util.kotlin.translate

class InsuranceDetailsButtonAdapter(val onButtonClick: ((Button?) -> Unit)): BaseRecyclerAdapter<Button, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewholderInsuranceDetailsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false), onButtonClick)
    }

    /**
     * The hard cast holds because onCreateViewHolder only returns this ViewHolder; any other
     * holder type would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(getItem(position))
    }

    class ViewHolder(val binding: ViewholderInsuranceDetailsButtonBinding, val onButtonClick: ((Button?) -> Unit)): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.mButton.text = Label.button_submit.translate(null)
        }

        /**
         * Runs on every bind, so the submit label set in init is replaced by the item's title, or
         * left empty when buttonTitle is null. The listener is replaced too, so a recycled holder
         * reports only its current item.
         */
        fun bindItems(item: Button?) {
            binding.mButton.text = item?.buttonTitle
            binding.mButton.setOnClickListener(object: SingleClickListener(){
                override fun onSingleClick(v: View?) {
                    onButtonClick.invoke(item)
                }
            })
        }
    }
}
