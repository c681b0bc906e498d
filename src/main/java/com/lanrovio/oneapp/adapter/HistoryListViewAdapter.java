/*
 * Lists Request items, each row showing a translated request number, the requested-services text
 * and a dash-formatted creation date. Tapping a row passes its position and Request to the
 * listener held by CustomAdapter.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Request;
import com.lanrovio.oneapp.util.DateTimeUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

import java.util.Collections;

public class HistoryListViewAdapter extends CustomAdapter<Request> {

    public HistoryListViewAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_request_history, parent, false);
            viewHolder.requestTitleTextView = convertView.findViewById(R.id.textView_request_title);
            viewHolder.requestedServicesTextView = convertView.findViewById(R.id.textView_requested_services);
            viewHolder.dateTimeTextView = convertView.findViewById(R.id.textView_date_time);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listener captures the item bound to this row.
        final Request request = getItem(position);

        if (request != null) {

            // Set data on view
            viewHolder.requestTitleTextView.setText(ExtensionsKt.translate(Label.request_no,
                Collections.singletonList(String.valueOf(request.getId()))));
            viewHolder.requestedServicesTextView.setText(request.getClientRequestedServiceListStr());
            viewHolder.dateTimeTextView.setText(DateTimeUtil.getDisplayDateTimeFormatDash(context, request.getCreatedAt()));

            // When the user clicked an item
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(position, request);
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's three text views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {

        private TextView requestTitleTextView;
        private TextView requestedServicesTextView;
        private TextView dateTimeTextView;
    }
}
