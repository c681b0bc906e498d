/*
 * Binds one language row on the full page, colouring the in-use language, outlining the user's
 * current pick, and logging a tracking event before forwarding a tap.
 */
package com.lanrovio.oneapp.activity_language

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.databinding.ViewholderLanguageItemPageBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.model.kotlin.Language
import com.lanrovio.oneapp.util.EventTracker

class LanguageItemViewHolder(
    val binding: ViewholderLanguageItemPageBinding,
    val context: Context,
    val listener: LanguageAdapterListener): RecyclerView.ViewHolder(binding.root) {

    fun bindItem(language: Language?, usedLocaleCode: String, currentSelectedCode: String?){
        language?.let {

            binding.textViewLanguage.text = it.name

            // Example: with "en" in use and "zh" picked, the English row gets the primary colour
            // with no border and the Chinese row gets black text with the border.
            if(it.code == usedLocaleCode){
                binding.textViewLanguage.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }
            else{
                binding.textViewLanguage.setTextColor(context.resources.getColor(R.color.color_black_FF000000))
            }

            if(it.code == currentSelectedCode){
                binding.textViewLanguage.setBackgroundResource(R.drawable.bg_selected_button_border)
            }
            else {
                // Resource 0 removes the background, which is needed because a recycled view may
                // still carry the border from another row.
                binding.textViewLanguage.setBackgroundResource(0)
            }

            itemView.setOnClickListener(object: SingleClickListener(){
                override fun onSingleClick(v: View?) {
                    // Only en, ms and zh have tracking events; any other code is forwarded without
                    // one.
                    if(language.code.equals("en")){
                        EventTracker.clickEnglish(context)
                    }
                    else if(language.code.equals("ms")){
                        EventTracker.clickBahasaMalaysia(context)
                    }
                    else if(language.code.equals("zh")) {
                        EventTracker.clickChinese(context)
                    }
                    listener.onSelectLanguage(language)
                }

            })
        }
    }
}
