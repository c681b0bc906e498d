/*
 * Renders one notification row inside a group's nested list. onCreateViewHolder inflates the row
 * binding and gives each ViewHolder the adapter's listener, and onBindViewHolder passes the item
 * at that position to bindItems. bindItems fills the title, time and read indicator, turns swipe
 * on or off, and wires the delete panel and the content panel to the listener by
 * notificationHistoryId.
 */
package com.lanrovio.oneapp.activity_notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.adapter.kotlin.BaseRecyclerAdapter
import com.lanrovio.oneapp.databinding.ViewholderNotificationItemBinding
import com.lanrovio.oneapp.listener.SingleClickListener
import com.lanrovio.oneapp.util.DateTimeUtil

class NotificationItemAdapter(val notificationAdapterListener: NotificationAdapterListener) :
    BaseRecyclerAdapter<NotificationItemPresentation, NotificationItemAdapter.ViewHolder>()
{
    class ViewHolder(val binding: ViewholderNotificationItemBinding, val notificationAdapterListener: NotificationAdapterListener) :
        RecyclerView.ViewHolder(binding.root)
    {
        fun bindItems(notification: NotificationItemPresentation?) {
            binding.mTitleTV.text = notification?.title
            // The pattern string goes to DateTimeUtil and the result is lowercased before display;
            // a null notification passes a null dateTime to the util.
            binding.mDateTV.text = DateTimeUtil.getCustomFormattedDateTime(notification?.dateTime, "hh.mma").lowercase()

            // let is called without ?. so the block also runs when isRead is null: anything other
            // than true, including null, shows the unread indicator.
            notification?.isRead.let {
                val drawable = if (it == true) R.drawable.indicator_notification_read else R.drawable.indicator_notification_unread
                binding.mIndicatorIV.setImageResource(drawable)
            }

            // Swipe-to-delete is only available for notifications explicitly marked as non-legacy
            binding.mSwipeLayout.setSwipeEnabled(notification?.isLegacy == false)

            // Listeners are reattached on every bind, so a recycled holder reports the id of the
            // item it shows now and not the one it showed before.
            binding.mDeleteFL.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    notificationAdapterListener.onArchieve(notification?.notificationHistoryId)
                }
            })

            binding.mContentPanel.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Passes isLegacy along with the id; both are null when the bound item is
                    // null.
                    notificationAdapterListener.onItemClick(notification?.notificationHistoryId, notification?.isLegacy)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewholderNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, notificationAdapterListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems((getItem(position)))
    }
}
