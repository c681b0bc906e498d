/*
 * Keeps the items in a mutable list owned by the adapter and reports each change with a full
 * notifyDataSetChanged. setList replaces the list, addList appends to it, and removeList empties
 * it. While the list is null, the count and item ids fall back to 0.
 */
package com.lanrovio.oneapp.adapter.kotlin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder?> : RecyclerView.Adapter<VH>() {
    private var list: MutableList<T>? = null
    /**
     * Passing null keeps the current list but still triggers a full refresh.
     */
    open fun setList(list: List<T>?) {
        // The items are copied into a list the adapter owns
        if (list != null) this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    open fun addList(list: List<T>?) {
        if (this.list == null) this.list = ArrayList()
        if (list != null) this.list?.addAll(list)
        notifyDataSetChanged()
    }

    open fun removeList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    open fun getList(): List<T>? {
        return list
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    open fun getItem(position: Int): T? {
        return if (list == null) null else list!![position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from each item's hashCode, so equal items share an id.
        return if (list == null) 0 else list!![position].hashCode().toLong()
    }

    fun createView(parent: ViewGroup, res: Int): View {
        return LayoutInflater.from(parent.context).inflate(res, parent, false)
    }

    fun isLastItem(position: Int): Boolean {
        // With an empty list itemCount is 0, so this is true only for position -1.
        return position == itemCount - 1
    }
}
