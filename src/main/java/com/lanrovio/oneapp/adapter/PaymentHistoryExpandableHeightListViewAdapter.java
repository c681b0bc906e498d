/*
 * Shows PaymentHistory entries as rows with a display-formatted date and the amount text, and
 * recycles rows through a holder kept in the row's tag.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.PaymentHistory;
import com.lanrovio.oneapp.util.DateTimeUtil;

public class PaymentHistoryExpandableHeightListViewAdapter extends CustomAdapter<PaymentHistory> {

    private class ViewHolder {
        private ImageView actionIconImageView;
        private TextView dateTextView;
        private TextView amountTextView;
        private TextView paymentMethodTextView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // Views are looked up only when a new row is inflated, and a recycled row supplies the
        // same holder through its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_payment_history, parent, false);
            holder.dateTextView = rowView.findViewById(R.id.textView_date);
            holder.amountTextView = rowView.findViewById(R.id.textView_amount);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentHistory paymentHistory = getItem(position);
        if (paymentHistory != null) {
            // The value from getRealDate is formatted by DateTimeUtil for display, while the
            // amount is shown exactly as stored.
            holder.dateTextView.setText(DateTimeUtil.getDisplayDateFormat(paymentHistory.getRealDate()));
            holder.amountTextView.setText(paymentHistory.getAmount());
        }
        return rowView;
    }

    public PaymentHistoryExpandableHeightListViewAdapter(Context context) {
        super(context);
    }
}
