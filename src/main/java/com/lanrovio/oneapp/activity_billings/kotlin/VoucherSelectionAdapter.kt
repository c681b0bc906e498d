/*
 * Shows vouchers as selectable tags and a loading row in one RecyclerView list, highlighting the
 * voucher that matches the current selection. Type 1 marks a voucher item and type 2 the loading
 * item. getItemViewType picks the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder binds only voucher rows. Taps go to the listener as select or deselect. The
 * highlight changes only when setCurrentVoucher is called.
 */
package com.lanrovio.oneapp.activity_billings.kotlin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderVoucherTagItemBinding
import com.lanrovio.oneapp.fragment_dashboard.VoucherItemPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherLoadingPresentation
import com.lanrovio.oneapp.fragment_dashboard.VoucherPresentation
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.Voucher

class VoucherSelectionAdapter(
    val context: Context?,
    val listener: VoucherSelectionAdapterListener
) :
    BaseRecyclerAdapter<VoucherPresentation, RecyclerView.ViewHolder>() {


    /**
     * Used only for comparison while binding; it is compared with ==, so any voucher equal to it
     * is drawn as selected.
     */
    private var selectedVoucher: Voucher? = null



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val binding =
                    ViewholderVoucherTagItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                VoucherViewHolder(binding, context, listener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.content_data_loading_dark,
                    parent,
                    false
                )
                LoadingViewHolder(view)
            }
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Loading rows have nothing to bind, so only type 1 is handled here.
        val itemViewType = getItemViewType(position)

        if (itemViewType == 1) {
            val item = getItem(position)
            // Safe casts mean a mismatched item yields a null voucher and a mismatched holder
            // binds nothing, rather than throwing.
            val vItem = item as? VoucherItemPresentation
            val voucher = vItem?.let { it.voucher }

            val vholder = holder as? VoucherViewHolder
            vholder?.let {
                // When there is no selection (null), a row is drawn selected only if its own
                // voucher is also null.
                it.bind(voucher, voucher == selectedVoucher)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checks run in order; any other item gets the base adapter's view type.
            getItem(position) is VoucherItemPresentation -> 1
            getItem(position) is VoucherLoadingPresentation -> 2
            else -> super.getItemViewType(position)
        }
    }

    fun setCurrentVoucher(voucher: Voucher?) {
        this.selectedVoucher = voucher
        // Rebinds every row, because both the previously selected row and the newly selected row
        // must change their look.
        notifyDataSetChanged()
    }

    class VoucherViewHolder(val binding: ViewholderVoucherTagItemBinding, val context: Context?, val listener: VoucherSelectionAdapterListener) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(voucher: Voucher?, isSelect:Boolean) {
            // The value is shown after "RM" as is; for example, 50 gives RM50.
            binding.textViewTitle.text = "RM${voucher?.value}"

            // Without a context, neither the text color nor the background is set.
            context?.resources?.let { resource ->
                if (isSelect) {
                    binding.textViewTitle.setTextColor(resource.getColor(R.color.colorPrimary))
                    itemView.setBackgroundResource(R.drawable.bg_rect_rounded_color_ffd3d3)
                } else {
                    binding.textViewTitle.setTextColor(resource.getColor(R.color.color_black_222222))
                    itemView.setBackgroundResource(R.drawable.bg_rect_rounded_color_dddddd)
                }
            }

            // The click handler is set again on every bind, so it always reflects this bind's
            // voucher and selection state. Tapping a selected tag reports a deselect, and tapping
            // any other tag reports a select.
            itemView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (isSelect) {
                        listener.onDeselectVoucher(voucher)
                    } else {
                        listener.onSelectVoucher(voucher)
                    }
                }
            })




        }
    }

    /**
     * Holds the loading row; it has nothing to bind.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
