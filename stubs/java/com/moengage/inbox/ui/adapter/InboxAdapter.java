// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import com.moengage.inbox.core.model.InboxMessage;

/** What the app implements to draw inbox rows. */
public abstract class InboxAdapter {

    public InboxAdapter() {
    }

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position, InboxMessage inboxMessage,
                                          InboxListAdapter inboxListAdapter);

    public abstract ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract long getItemId(int position);

    public abstract int getItemViewType(int position, InboxMessage inboxMessage);
}
