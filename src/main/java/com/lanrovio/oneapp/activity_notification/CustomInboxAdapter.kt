/*
 * Supplies the inbox UI library with a single row type: each row is inflated from one layout and
 * wrapped in an InboxViewHolder that receives the context given to this adapter's constructor.
 */
package com.lanrovio.oneapp.activity_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.lanrovio.oneapp.R

public class CustomInboxAdapter: InboxAdapter {

    val context: Context

    public constructor (context: Context): super() {

        this.context = context
    }

    /**
     * The cast holds because onCreateViewHolder below only ever returns an InboxViewHolder.
     */
    public override fun onBindViewHolder(viewHolder: ViewHolder,
                                         position: Int,
                                         inboxMessage: InboxMessage,
                                         inboxListAdapter: InboxListAdapter) {

        (viewHolder as InboxViewHolder).onBind(position, inboxMessage, inboxListAdapter)
    }

    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.viewholder_inbox_item, viewGroup, false)
        return InboxViewHolder(view, context)
    }

    public override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes whenever the list shifts.
        return position.toLong()
    }

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        // Same constant for every message, so all rows share one view type.
        return 1001
    }
}
