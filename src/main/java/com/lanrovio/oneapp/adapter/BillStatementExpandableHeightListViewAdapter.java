/*
 * Lists bill months, each with a download icon and a view icon. Both icons call downloadOrViewBill
 * with a flag that picks download or view. When the device is online, that method casts the
 * context to BaseActivity and asks it to fetch the month's statement PDF by code. Otherwise it
 * shows a confirmation dialog titled with the month that reports no internet connection.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.BillMonth;
import com.lanrovio.oneapp.util.NetworkUtil;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;
import com.lanrovio.oneapp.widget.CustomConfirmationDialog;

public class BillStatementExpandableHeightListViewAdapter extends CustomAdapter<BillMonth> {

    public BillStatementExpandableHeightListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_payment_statement, parent, false);
            viewHolder.monthTextView = (TextView) convertView.findViewById(R.id.textView_date);
            viewHolder.downloadImage = (ImageView) convertView.findViewById(R.id.imageView_action_download);
            viewHolder.viewImage = (ImageView) convertView.findViewById(R.id.imageView_action_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are replaced on every bind so that a recycled row's icons act on the month now
        // shown in it.
        final BillMonth billMonth = getItem(position);
        if (billMonth != null) {
            viewHolder.monthTextView.setText(billMonth.getDescription());
            viewHolder.downloadImage.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    downloadOrViewBill(billMonth, true);
                }
            });
            viewHolder.viewImage.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    downloadOrViewBill(billMonth, false);
                }
            });
        }

        return convertView;
    }

    /**
     * isDownloadFile is true from the download icon and false from the view icon. It is passed
     * unchanged to BaseActivity along with the month code.
     */
    private void downloadOrViewBill(BillMonth billMonth, boolean isDownloadFile) {
        if (NetworkUtil.getInstance().isOnline(context)) {
            ((BaseActivity) context).downloadBillStatementPdf(context, billMonth.getCode(), isDownloadFile);
        } else {
            // The offline dialog uses the month description as its title and has only a translated
            // okay button, so it shows the message and does nothing else.
            new CustomConfirmationDialog(context, billMonth.getDescription(),
                    ExtensionsKt.translate(Label.no_internet_connection, null),
                    ExtensionsKt.translate(Label.button_okay, null), null, null, null).show();
        }
    }

    private class ViewHolder {
        private TextView monthTextView;
        private TextView paymentMethodTextView;
        private TextView amountTextView;
        private ImageView downloadImage;
        private ImageView viewImage;
    }

}
