/*
 * Shows Item entries as plain key and value rows, using the code as the key and the description as
 * the value, and reuses row views through a holder stored as the row's tag. No colouring or click
 * handling is applied.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Item;

public class PlanDetailsExpandableHeightListViewAdapter extends CustomAdapter<Item> {

    /**
     * Holds the two text views found at inflation, and getTag returns it when the row is handed
     * back for reuse.
     */
    private class ViewHolder {
        private TextView keyTextView;
        private TextView valueTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_plan_details, parent, false);
            holder.keyTextView = rowView.findViewById(R.id.textView_key);
            holder.valueTextView = rowView.findViewById(R.id.textView_value);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips binding, so a recycled row keeps the texts of its previous item.
        Item item = getItem(position);
        if (item != null) {
            holder.keyTextView.setText(item.getCode());
            holder.valueTextView.setText(item.getDescription());
        }
        return rowView;
    }

    public PlanDetailsExpandableHeightListViewAdapter(Context context) {
        super(context);
    }
}
