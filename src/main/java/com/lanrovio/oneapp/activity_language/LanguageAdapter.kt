/*
 * Feeds Language rows to a RecyclerView, using isDialog to choose the page or dialog row layout
 * for every row, and passes each row the in-use code and the user's current pick.
 */
package com.lanrovio.oneapp.activity_language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderLanguageItemDialogBinding
import com.lanrovio.oneapp.databinding.ViewholderLanguageItemPageBinding
import com.lanrovio.oneapp.model.kotlin.Language

class LanguageAdapter(private val context: Context,
                      private val isDialog: Boolean,
                      private val usedLocaleCode: String,
                      private val listener: LanguageAdapterListener) : BaseRecyclerAdapter<Language,RecyclerView.ViewHolder>(){

    /**
     * Null until the first tap, so no row starts out highlighted as selected.
     */
    private var userSelectCode: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(isDialog){
            return LanguageDialogItemViewHolder(ViewholderLanguageItemDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false), context, listener)
        }
        else{
            return LanguageItemViewHolder(ViewholderLanguageItemPageBinding.inflate(LayoutInflater.from(parent.context), parent, false), context, listener)
        }
    }

    /**
     * The safe casts mean a holder of the other type is left unbound rather than crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(isDialog){
            (holder as? LanguageDialogItemViewHolder)?.bindItem(getItem(position), usedLocaleCode, userSelectCode)
        }
        else{
            (holder as? LanguageItemViewHolder)?.bindItem(getItem(position), usedLocaleCode, userSelectCode)
        }
    }

    /**
     * Rebinds every row, so the previously selected row loses its highlight and the new one gains
     * it.
     */
    fun setUserSelectCode(code: String){
        this.userSelectCode = code
        notifyDataSetChanged()
    }

}
