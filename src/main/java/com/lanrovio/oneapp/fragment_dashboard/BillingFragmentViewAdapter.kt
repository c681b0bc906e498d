/*
 * Builds the billing dashboard list from a sequence of section objects. getItemViewType maps each
 * section's class to a view type number, onCreateViewHolder inflates the matching card, and
 * onBindViewHolder casts both holder and section back before calling that card's bind. The shared
 * delegate and context are handed to the holders that need them, so clicks in any card end at one
 * BillingFragmentViewAdapterDelegate. Items are nullable BillingFragmentSection values kept by
 * BaseRecyclerAdapter.
 */
package com.lanrovio.oneapp.fragment_dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentBillInfoBinding
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentDirectDebitBinding
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentHistoryBinding
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentStatementBinding
import com.lanrovio.oneapp.databinding.ViewholderBillingFragmentViewMoreBinding

class BillingFragmentViewAdapter(
    private val context: Context?,
    private val delegate: BillingFragmentViewAdapterDelegate
) : BaseRecyclerAdapter<BillingFragmentSection?, RecyclerView.ViewHolder?>() {

    /**
     * The type numbers here must match those getItemViewType returns. Each binding is inflated
     * with attachToRoot false because RecyclerView attaches the item view itself. The history
     * holder gets no delegate, and the more row gets no context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    ViewholderBillingFragmentBillInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BillingFragmentBillInfoView(binding, context, delegate)
            }
            2 -> {
                val binding =
                    ViewholderBillingFragmentDirectDebitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BillingFragmentDirectDebitView(binding, delegate)
            }
            3 -> {
                val binding =
                    ViewholderBillingFragmentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BillingFragmentHistoryView(binding, context)
            }
            4 -> {
                val binding =
                    ViewholderBillingFragmentStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BillingFragmentStatementView(binding, context, delegate)
            }
            5 -> {
                val binding =
                    ViewholderBillingFragmentViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BillingFragmentHasMoreView(binding, delegate)
            }
            else -> super.createViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the item at this position rather than read from the
        // holder, so the holder cast below guards against a mismatch.
        val viewType = getItemViewType(position)
        if (viewType == 1) {
            val billInfoView: BillingFragmentBillInfoView =
                try { holder as BillingFragmentBillInfoView } catch (e: Exception) { null } ?:return
            // A section of the wrong class becomes null instead of throwing. Each bind receives
            // that null and has its own fallback; for example, the history and statement cards
            // show their content panel.
            val section: BillingFragmentBillInfoSection? = try { getItem(position) as BillingFragmentBillInfoSection } catch (e: Exception) { null }
            billInfoView.bind(section)
        } else if (viewType == 2) {
            val directDebitView: BillingFragmentDirectDebitView =
                try { holder as BillingFragmentDirectDebitView } catch (e: Exception) { null } ?:return
            val section: BillingFragmentDirectDebitSection? = try { getItem(position) as BillingFragmentDirectDebitSection } catch (e: Exception) { null }
            directDebitView.bind(section)
        } else if (viewType == 3) {
            val historyView: BillingFragmentHistoryView =
                try { holder as BillingFragmentHistoryView } catch (e: Exception) { null } ?:return
            val section: BillingFragmentHistorySection? = try { getItem(position) as BillingFragmentHistorySection } catch (e: Exception) { null }
            historyView.bind(section)
        } else if (viewType == 4) {
            val statementView: BillingFragmentStatementView =
                try { holder as BillingFragmentStatementView } catch (e: Exception) { null } ?:return
            val section: BillingFragmentStatementSection? = try { getItem(position) as BillingFragmentStatementSection } catch (e: Exception) { null }
            statementView.bind(section)
        } else if (viewType == 5) {
            val moreView: BillingFragmentHasMoreView =
                try { holder as BillingFragmentHasMoreView } catch (e: Exception) { null } ?:return
            // For the more row, a null section shows the "show less" state.
            val section: BillingFragmentHasMoreSection? = try { getItem(position) as BillingFragmentHasMoreSection } catch (e: Exception) { null }
            moreView.bind(section)
        }
    }

    // View types: 1 bill info, 2 direct debit, 3 payment history, 4 statements, 5 show more/less
    override fun getItemViewType(position: Int): Int {
        // Checks go in a fixed order. A null item, or any other section class, matches none of
        // them and falls through to super.getItemViewType.
        val item: Any? = getItem(position)
        return if (item is BillingFragmentBillInfoSection) {
            1
        } else if (item is BillingFragmentDirectDebitSection) {
            2
        } else if (item is BillingFragmentHistorySection) {
            3
        } else if (item is BillingFragmentStatementSection) {
            4
        } else if (item is BillingFragmentHasMoreSection) {
            5
        } else super.getItemViewType(position)
    }

}
