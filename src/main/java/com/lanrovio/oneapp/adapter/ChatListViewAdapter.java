/*
 * Binds a list of chat messages to ListView rows and styles each row as either the user's own
 * message or a reply. Messages live in a list that is created lazily, so until one is added the
 * count is zero and getItem returns null. The add and remove methods change the list without
 * calling notifyDataSetChanged, so the caller must call it for the ListView to redraw. getView
 * reuses recycled rows through a ViewHolder kept in each row's tag.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until the first add, so every read checks for null instead of assuming a list
     * exists.
     */
    private List<ChatMessage> chatMessageList;
    private OnItemClickListener onItemClickListener;

    public ChatListViewAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {

        return chatMessageList == null ? 0 : chatMessageList.size();
    }

    @Override
    public Object getItem(int position) {

        return chatMessageList == null ? null : chatMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is the message's hashCode, so it is only as unique as that hash.
        return chatMessageList == null ? 0 : chatMessageList.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A null convertView means no recycled row is free. In that case a row is inflated, its
        // child views are looked up once and the holder is cached in the tag. A recycled row takes
        // the cached holder instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_chat, parent, false);

            viewHolder.leftSpaceView = convertView.findViewById(R.id.view_left_space);
            viewHolder.rightSpaceView = convertView.findViewById(R.id.view_right_space);
            viewHolder.chatTextView = convertView.findViewById(R.id.textView_chat);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ChatMessage chatMessage = (ChatMessage) getItem(position);

        // Both style branches set the background, the text colour and both spacer visibilities.
        // This keeps a recycled row from carrying over the styling of the message it showed
        // before.
        if (chatMessage != null) {

            // Set data on view
            viewHolder.chatTextView.setText(chatMessage.getMessage());

            // Type 0 is a message sent by the user
            if (chatMessage.getType() == 0) {

                viewHolder.chatTextView.setBackgroundResource(R.drawable.bg_chat_me);
                viewHolder.chatTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

                // For the user's own messages the left spacer shows and the right one is gone,
                // which pushes the bubble to one side; replies reverse this.
                viewHolder.leftSpaceView.setVisibility(View.VISIBLE);
                viewHolder.rightSpaceView.setVisibility(View.GONE);

            } else {

                viewHolder.chatTextView.setBackgroundResource(R.drawable.bg_chat_you);
                viewHolder.chatTextView.setTextColor(ContextCompat.getColor(context, R.color.color_white));

                viewHolder.leftSpaceView.setVisibility(View.GONE);
                viewHolder.rightSpaceView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Inserts at the given index and shifts later messages up. The index must be between 0 and the
     * current size, or ArrayList throws IndexOutOfBoundsException.
     */
    public void addChatMessage(int position, ChatMessage chatMessage) {

        if (chatMessageList == null) {
            chatMessageList = new ArrayList<>();
        }

        chatMessageList.add(position, chatMessage);
    }

    /**
     * Expects at least one message, because on an empty list size() - 1 is -1 and remove throws
     * IndexOutOfBoundsException.
     */
    public void removeChatMessage() {

        if (chatMessageList == null) {
            chatMessageList = new ArrayList<>();
        }

        // Remove last message
        chatMessageList.remove(chatMessageList.size() - 1);
    }

    public void addChatMessageList(List<ChatMessage> chatMessageList) {

        if (this.chatMessageList == null) {
            this.chatMessageList = new ArrayList<>();
        }

        this.chatMessageList.addAll(chatMessageList);
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it show up in the
     * adapter. It is null until a message is added.
     */
    public List<ChatMessage> getChatMessageList() {

        return chatMessageList;
    }

    private static class ViewHolder {

        private View leftSpaceView;
        private View rightSpaceView;
        private TextView chatTextView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ChatMessage chatMessage);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
