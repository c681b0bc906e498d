/*
 * Shows notifications grouped under headings. Each group row holds its own vertical RecyclerView
 * driven by a NotificationItemAdapter, and every nested adapter reports taps to the one listener
 * passed in here. Binding a group sets its heading and replaces the nested adapter's list.
 */
package com.lanrovio.oneapp.activity_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.Label
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderNotificationGroupBinding
import com.lanrovio.oneapp.util.kotlin.translate

class NotificationListAdapter(val context: Context?, private val notificationAdapterListener: NotificationAdapterListener) :
    BaseRecyclerAdapter<NotificationListPresentation, RecyclerView.ViewHolder>()
{
    class ViewHolder(val binding : ViewholderNotificationGroupBinding, val context: Context?, notificationAdapterListener: NotificationAdapterListener)
        : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Created once per holder and reused across binds, so a recycled group row keeps its
         * nested adapter and only swaps the list in bindItems.
         */
        var adapter: NotificationItemAdapter? = NotificationItemAdapter(notificationAdapterListener)

        init {
            binding.mGroupRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.mGroupRV.adapter = adapter
        }

        fun bindItems(notification: NotificationListPresentation?)
        {
            // Legacy groups get the translated older_notification heading instead of their own
            // title; a null group or a null isLegacy takes the title branch.
            binding.mTitleTV.text = when(notification?.isLegacy == true) {
                true -> translate(Label.older_notification)
                false -> notification?.title
            }

            adapter?.setList(notification?.notificationList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderNotificationGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, context, notificationAdapterListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only ever builds ViewHolder, so this when just narrows the holder's
        // type.
        when (holder) {
            is ViewHolder -> {
                holder.bindItems(getItem(position))
            }
        }
    }
}
