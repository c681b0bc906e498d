/*
 * Lists notifications with an optional thumbnail, a title, a message and a slash-formatted
 * creation date, and tints unread ones. The thumbnail is loaded with Picasso only when the item
 * has an image URL; otherwise the image view is hidden. Taps send the position and Notification to
 * the listener from CustomAdapter, which must be set before the first tap.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Notification;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.StringUtil;
import com.squareup.picasso.Picasso;

public class NotificationsListViewAdapter extends CustomAdapter<Notification> {

    public NotificationsListViewAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_notifications, parent, false);
            viewHolder.thumbnailImageView = convertView.findViewById(R.id.imageView_thumbnail);
            viewHolder.titleTextView = convertView.findViewById(R.id.textView_title);
            viewHolder.messageTextView = convertView.findViewById(R.id.textView_message);
            viewHolder.dateTimeTextView = convertView.findViewById(R.id.textView_date_time);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Notification notification = getItem(position);

        if (notification != null) {

            // A row without a URL hides the image view, so a recycled row's earlier image does not
            // show.
            if (!StringUtil.isNullOrEmpty(notification.getPnImageUrl())) {

                // centerCrop needs a target size, which fit() takes from the view's measured size.
                // The image then fills the view and the overflow is cut off.
                Picasso.get()
                    .load(notification.getPnImageUrl())
                    .centerCrop()
                    .fit()
                    .into(viewHolder.thumbnailImageView);

                viewHolder.thumbnailImageView.setVisibility(View.VISIBLE);

            } else {
                viewHolder.thumbnailImageView.setVisibility(View.GONE);
            }

            // Set data on view
            viewHolder.titleTextView.setText(notification.getPnTitle());
            viewHolder.messageTextView.setText(notification.getPnContent());
            viewHolder.dateTimeTextView.setText(DateTimeUtil.getDisplayDateTimeFormatSlash(context, notification.getCreatedAt()));

            // Change the color of unread notification
            convertView.setBackgroundColor(notification.isRead()
                ? ContextCompat.getColor(context, R.color.color_white)
                : ContextCompat.getColor(context, R.color.color_red_shade));

            // When the user clicked an item
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(position, notification);
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {

        private ImageView thumbnailImageView;
        private TextView titleTextView;
        private TextView messageTextView;
        private TextView dateTimeTextView;
    }
}
