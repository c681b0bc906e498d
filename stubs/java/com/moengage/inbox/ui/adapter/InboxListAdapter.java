// Stand-in for the MoEngage Android SDK, inbox UI module (marketing service, not served by any
// registry). It lists the messages of the stand-in local store with the app's InboxAdapter.
package com.moengage.inbox.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.internal.InboxStore;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.MoEInboxUiHelper;
import com.moengage.inbox.ui.listener.OnMessageClickListener;
import com.moengage.inbox.ui.model.MessageClickData;

import java.util.ArrayList;
import java.util.List;

/** The RecyclerView adapter of the inbox list; rows are made and bound by the app's InboxAdapter. */
public class InboxListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final InboxAdapter inboxAdapter;
    private List<InboxMessage> messages = new ArrayList<>();

    public InboxListAdapter(InboxAdapter inboxAdapter) {
        this.inboxAdapter = inboxAdapter;
    }

    public void setMessages(List<InboxMessage> messages) {
        this.messages = new ArrayList<>(messages);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inboxAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        inboxAdapter.onBindViewHolder(holder, position, messages.get(position), this);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return inboxAdapter.getItemViewType(position, messages.get(position));
    }

    @Override
    public long getItemId(int position) {
        return inboxAdapter.getItemId(position);
    }

    /** A row was tapped: the message is marked clicked and the app's click listener is called. */
    public void onItemClicked(int position, InboxMessage inboxMessage) {
        InboxStore.markClicked(inboxMessage);
        OnMessageClickListener listener = MoEInboxUiHelper.getInstance().getOnMessageClickListener();
        if (listener != null) {
            listener.onMessageClick(new MessageClickData(inboxMessage));
        }
    }
}
