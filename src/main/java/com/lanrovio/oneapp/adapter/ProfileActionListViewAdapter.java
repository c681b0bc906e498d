/*
 * Lists Settings entries as tappable action rows, each with its action text and an icon shown only
 * when the entry is marked as an action button. A tap passes the row's position and its Settings
 * to the click listener held by the superclass.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Settings;

public class ProfileActionListViewAdapter extends CustomAdapter<Settings> {

    private class ViewHolder {
        private ImageView actionIconImageView;
        private TextView actionTextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_profile_action, parent, false);
            holder.actionIconImageView = rowView.findViewById(R.id.imageView_action_icon);
            holder.actionTextView = rowView.findViewById(R.id.textView_action);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Settings settings = getItem(position);
        if (settings != null) {
            holder.actionTextView.setText(settings.getAction());
            // GONE is used rather than INVISIBLE, so a row without the icon also gives up the
            // icon's space. Visibility is set on every bind, so a recycled row never keeps the
            // previous item's icon state.
            holder.actionIconImageView.setVisibility(settings.isActionButton() ? View.VISIBLE : View.GONE);

            // The position and settings captured here belong to this bind, and the listener is
            // replaced each time the row is reused.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, settings);
                }
            });
        }
        return rowView;
    }

    public ProfileActionListViewAdapter(Context context) {
        super(context);
    }
}
