/*
 * Lists PlaceSearch results by their address text and passes the tapped row's position and
 * PlaceSearch to the click listener held by the superclass.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.PlaceSearch;

public class PlaceSearchListViewAdapter extends CustomAdapter<PlaceSearch> {

    private class ViewHolder {
        private TextView placeNameTextView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_place_search, parent, false);
            holder.placeNameTextView = rowView.findViewById(R.id.textView_place_name);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves the recycled row's text and click listener as they were.
        final PlaceSearch placeSearch = getItem(position);
        if (placeSearch != null) {
            holder.placeNameTextView.setText(placeSearch.getPlaceAddress());

            // The listener captures this bind's position and item and is replaced on every bind,
            // so a recycled row reports what it now shows.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, placeSearch);
                }
            });
        }
        return rowView;
    }

    public PlaceSearchListViewAdapter(Context context) {
        super(context);
    }
}
