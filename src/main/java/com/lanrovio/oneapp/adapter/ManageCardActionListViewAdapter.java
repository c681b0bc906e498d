/*
 * Lists card actions from Settings items. Each row shows the action name, a note panel with the
 * action info when it exists, and an icon only for action-button items. Every row also shows the
 * same translated auto CC note. Taps send the row's position and Settings item to the listener
 * from CustomAdapter, which must be set before the first tap.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Settings;
import com.lanrovio.oneapp.util.StringUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

public class ManageCardActionListViewAdapter extends CustomAdapter<Settings> {

    public ManageCardActionListViewAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_manage_card_action, parent, false);
            viewHolder.notePanel = convertView.findViewById(R.id.panel_note);
            viewHolder.actionIconImageView = convertView.findViewById(R.id.imageView_action_icon);
            viewHolder.actionTextView = convertView.findViewById(R.id.textView_action);
            viewHolder.actionDescTextView = convertView.findViewById(R.id.textView_desc);
            viewHolder.autoCCNoteTextView = convertView.findViewById(R.id.textView_auto_cc_note);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Settings settings = getItem(position);

        if (settings != null) {

            // Set data on view's components
            viewHolder.autoCCNoteTextView.setText(ExtensionsKt.translate(Label.auto_cc_note, null));
            viewHolder.actionTextView.setText(settings.getAction());

            // The note panel shows only when the action info is non-empty. When the panel is
            // hidden, the description keeps the recycled row's earlier text, but that text is not
            // visible.
            if (!StringUtil.isNullOrEmpty(settings.getActionInfo())) {

                viewHolder.notePanel.setVisibility(View.VISIBLE);
                viewHolder.actionDescTextView.setText(settings.getActionInfo());

            } else {
                viewHolder.notePanel.setVisibility(View.GONE);
            }

            viewHolder.actionIconImageView.setVisibility(settings.isActionButton() ? View.VISIBLE : View.GONE);

            // When the user clicked an item
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(position, settings);
                }
            });
        }

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {

        private LinearLayout notePanel;
        private ImageView actionIconImageView;
        private TextView actionTextView;
        private TextView actionDescTextView;
        private TextView autoCCNoteTextView;
    }
}
