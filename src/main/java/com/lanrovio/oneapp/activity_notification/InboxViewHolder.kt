/*
 * Binds one MoEngage inbox message into a custom row: title, text, received date, an optional
 * banner image sized from the screen width, and a background color that shows whether the message
 * was already clicked. The click listener hands the tap back to the InboxListAdapter and recolors
 * the row at once, without waiting for another bind. Any exception while binding is caught and
 * logged, so one bad message leaves its row partly filled instead of stopping the list.
 */
package com.lanrovio.oneapp.activity_notification

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.getDate
import com.lanrovio.oneapp.R
import com.lanrovio.oneapp.util.StringUtil
import com.lanrovio.oneapp.util.kotlin.ImageUtil
import com.lanrovio.oneapp.util.kotlin.ScreenUtil

class InboxViewHolder(val view: View, val context: Context) : ViewHolder(view) {
    private val TAG = "InboxViewHolder"
    /**
     * These lookups run once per holder; a layout missing any of these ids makes the non-null
     * assignment throw while the holder is being built.
     */
    private val messageView: TextView = view.findViewById(R.id.moeMessage)
    private val dateView: TextView = view.findViewById(R.id.moeDate)
    private val titleView: TextView = view.findViewById(R.id.moeTitle)
    private val imageView: ImageView = view.findViewById(R.id.moeImage)



    fun onBind(
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        try {
            Logger.print {
                "$TAG onBind() : "
            }
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    if (inboxMessage.isClicked) {
                        com.moengage.inbox.ui.R.color.moe_inbox_item_clicked
                    } else {
                        com.moengage.inbox.ui.R.color.moe_inbox_item_unclicked
                    }
                )
            )

            titleView.text = inboxMessage.textContent.title
            messageView.text = inboxMessage.textContent.message
            dateView.text = inboxMessage.receivedTime.getDate()
            // The image is requested only when a url exists; for example, if 32dp comes to 96px on
            // a 1080px-wide screen, the image is loaded at 984 by 492.
            inboxMessage.mediaContent?.url?.let {
                // full screen width minus 32dp, with a 2:1 aspect ratio
                val padding = ScreenUtil.dpToPx(32f, context)
                val width = ScreenUtil.getScreenSize(context).x.minus(padding)
                ImageUtil.loadImageResize(
                    it,
                    imageView,
                    width.toInt(),
                    (width / 2).toInt()
                )

            }
            // Visibility is set on every bind, so a reused row with no url (or an empty one) hides
            // the image area instead of showing an earlier message's picture.
            if (StringUtil.isNullOrEmpty(inboxMessage.mediaContent?.url)) imageView.visibility =
                View.GONE else imageView.visibility = View.VISIBLE

            // The listener is replaced on each bind, so it always reports the position and message
            // of the latest bind.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        com.moengage.inbox.ui.R.color.moe_inbox_item_clicked
                    )
                )
            }
        } catch (e: Exception) {
            // log level 1: error
            Logger.print(1, e) {
                "$TAG onBind() : "
            }
        }
    }
}
