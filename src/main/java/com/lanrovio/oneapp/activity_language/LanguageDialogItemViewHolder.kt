/*
 * Binds one language row in the dialog list, colouring the in-use language and forwarding taps to
 * the listener.
 */
package com.lanrovio.oneapp.activity_language

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ViewholderLanguageItemDialogBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Language

class LanguageDialogItemViewHolder(
    val binding: ViewholderLanguageItemDialogBinding,
    val context: Context,
    val listener: LanguageAdapterListener): RecyclerView.ViewHolder(binding.root) {

    /**
     * currentSelectedCode is not used here, so dialog rows show no selection highlight; a null
     * language leaves the row as it was.
     */
    fun bindItem(language: Language?, usedLocaleCode: String, currentSelectedCode: String?){
        language?.let {

            binding.textViewLanguage.text = it.name

            if(it.code == usedLocaleCode){
                binding.textViewLanguage.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }
            else{
                binding.textViewLanguage.setTextColor(context.resources.getColor(R.color.color_black_FF000000))
            }

            // Set on every bind because a recycled view would otherwise keep the listener for a
            // previous language.
            itemView.setOnClickListener(object: SingleClickListener(){
                override fun onSingleClick(v: View?) {
                    listener.onSelectLanguage(language)
                }
            })
        }
    }
}
