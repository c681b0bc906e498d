/*
 * Renders a list of DropdownContent entries, each row showing up to four optional parts: an icon,
 * a title, an HTML description and a note. Each part is hidden when its field is null or empty and
 * shown otherwise. Links reported for the description are passed as strings to the onUrlClick
 * callback supplied to the adapter.
 */
package com.lanrovio.oneapp.activity_redcare

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderInsuranceDetailsDropdownContentBinding
import com.lanrovio.oneapp.model.kotlin.DropdownContent
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.ViewUtil

class InsuranceDetailsDropdownContentAdapter(val onUrlClick: ((String) -> Unit)): BaseRecyclerAdapter<DropdownContent, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewholderInsuranceDetailsDropdownContentBinding.inflate(LayoutInflater.from(parent.context), parent, false), onUrlClick)
    }

    /**
     * A holder of another type is skipped rather than bound, because the safe cast yields null and
     * the call is guarded.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder).apply {
            this?.bindItems(getItem(position))
        }
    }

    class ViewHolder(val binding: ViewholderInsuranceDetailsDropdownContentBinding, val onUrlClick: ((String) -> Unit)): RecyclerView.ViewHolder(binding.root) {
        fun bindItems(item: DropdownContent?) {

            // Each field sets visibility both ways because holders are recycled: a view hidden for
            // an earlier item would stay hidden if VISIBLE were not restored here.
            if(StringUtil.isNullOrEmpty(item?.contentIcon)) {
                binding.mIconIV.visibility = View.GONE
            } else {
                binding.mIconIV.visibility = View.VISIBLE
                ImageUtil.loadImageCenterCrop(item?.contentIcon, binding.mIconIV)
            }

            if(StringUtil.isNullOrEmpty(item?.contentTitle)) {
                binding.mTitleTV.visibility = View.GONE
            } else {
                binding.mTitleTV.visibility = View.VISIBLE
                binding.mTitleTV.text = item?.contentTitle
            }

            if(StringUtil.isNullOrEmpty(item?.contentDesc)) {
                binding.mDescTV.visibility = View.GONE
            } else {
                binding.mDescTV.visibility = View.VISIBLE
                // The !! relies on the emptiness check above having passed, and the description is
                // parsed as HTML before display.
                binding.mDescTV.text = HtmlCompat.fromHtml(item?.contentDesc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Each URL reported for the description is forwarded unchanged to the adapter's
                // onUrlClick.
                ViewUtil.handleUrlClicks(binding.mDescTV) {
                    onUrlClick.invoke(it)
                }
            }

            if(StringUtil.isNullOrEmpty(item?.contentNote)) {
                binding.mNoteTV.visibility = View.GONE
            } else {
                binding.mNoteTV.visibility = View.VISIBLE
                binding.mNoteTV.text = item?.contentNote
            }
        }
    }
}
