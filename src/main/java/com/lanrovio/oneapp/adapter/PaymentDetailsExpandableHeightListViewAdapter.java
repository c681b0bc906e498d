/*
 * Shows Item entries as key and value rows, using the code as the key and the description as the
 * value. The value is coloured by matching it, ignoring case, against translated transaction
 * status labels. A value equal to the success label is green, one equal to the failure, pending or
 * cancelled label gets the primary colour, and anything else gets the default dark text colour.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

public class PaymentDetailsExpandableHeightListViewAdapter extends CustomAdapter<Item> {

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
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_payment_details, parent, false);
            holder.keyTextView = rowView.findViewById(R.id.textView_key);
            holder.valueTextView = rowView.findViewById(R.id.textView_value);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Item item = getItem(position);
        if (item != null) {
            holder.keyTextView.setText(item.getCode());
            holder.valueTextView.setText(item.getDescription());

            // The description must not be null here, because equalsIgnoreCase is called on it.
            // Every comparison translates its label again on each bind. A colour is set in every
            // branch, so a recycled row never keeps the colour of its previous status.
            if (item.getDescription().equalsIgnoreCase(ExtensionsKt.translate(Label.payment_transaction_status_success, null))) {
                holder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.color_green_00FF00));
            } else if (item.getDescription().equalsIgnoreCase(ExtensionsKt.translate(Label.payment_transaction_status_failure, null)) ||
                    item.getDescription().equalsIgnoreCase(ExtensionsKt.translate(Label.payment_transaction_status_pending, null)) ||
                    item.getDescription().equalsIgnoreCase(ExtensionsKt.translate(Label.payment_transaction_status_cancelled, null))) {
                holder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                holder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_CC000000));
            }
        }
        return rowView;
    }

    public PaymentDetailsExpandableHeightListViewAdapter(Context context) {
        super(context);
    }
}
