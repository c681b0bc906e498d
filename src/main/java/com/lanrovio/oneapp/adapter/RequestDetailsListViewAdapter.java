/*
 * Shows the Settings entries of a request as label and value rows. View type 1 shows the value as
 * a star rating instead of text. Rows are reused through a ViewHolder kept in the view tag, and
 * the first and last rows get extra top and bottom spacing.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Settings;

public class RequestDetailsListViewAdapter extends CustomAdapter<Settings> {

    /**
     * Caches the row's views. The detail text and the rating bar take turns in the value slot.
     */
    private class ViewHolder {
        private TextView labelTextView;
        private TextView detailsTextView;
        private RatingBar ratingBar;
        private View topSpacingView;
        private View bottomSpacingView;
    }

    public RequestDetailsListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.content_list_view_request_details, parent, false);

            viewHolder.labelTextView = view.findViewById(R.id.textView_label);
            viewHolder.detailsTextView = view.findViewById(R.id.textView_details);
            viewHolder.ratingBar = view.findViewById(R.id.ratingBar);
            viewHolder.topSpacingView = view.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = view.findViewById(R.id.view_spacing_bottom);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        Settings settings = getItem(position);

        if (settings != null) {
            viewHolder.labelTextView.setText(settings.getAction());

            // For view type 1, actionInfo must be numeric text: "4.5" sets a rating of 4.5, while
            // non-numeric text makes Float.parseFloat throw NumberFormatException.
            if (settings.getViewType() == 1) {
                viewHolder.detailsTextView.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                viewHolder.ratingBar.setRating(Float.parseFloat(settings.getActionInfo()));
            } else {
                // Both branches set the visibility of both views, so a recycled row never shows
                // text and rating together.
                viewHolder.detailsTextView.setVisibility(View.VISIBLE);
                viewHolder.detailsTextView.setText(settings.getActionInfo());
                viewHolder.ratingBar.setVisibility(View.GONE);
            }

            // The first row gets top spacing and the last row gets bottom spacing. A one-row list
            // takes the position == 0 branch and gets top spacing only.
            if (position == 0 || (position == getCount() - 1)) {
                if (position == 0) {
                    viewHolder.topSpacingView.setVisibility(View.VISIBLE);
                    viewHolder.bottomSpacingView.setVisibility(View.GONE);
                } else {
                    viewHolder.topSpacingView.setVisibility(View.GONE);
                    viewHolder.bottomSpacingView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.topSpacingView.setVisibility(View.GONE);
                viewHolder.bottomSpacingView.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
