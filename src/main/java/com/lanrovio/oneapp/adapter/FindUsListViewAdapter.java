/*
 * Lists locations, showing the name, address, phone, fax and opening hours of each FindUs item.
 * The address is cut at the first "Tel" and its HTML line breaks are turned into spaces. A missing
 * fax shows as " - ", and the opening-hour entries are joined one per line. The first row gets
 * extra top spacing and the last row extra bottom spacing.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.FindUs;
import com.lanrovio.oneapp.util.StringUtil;

public class FindUsListViewAdapter extends CustomAdapter<FindUs> {

    public FindUsListViewAdapter(Context context) {

        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_find_us, parent, false);
            viewHolder.nameTextView = convertView.findViewById(R.id.textView_name);
            viewHolder.addressTextView = convertView.findViewById(R.id.textView_address);
            viewHolder.telTextView = convertView.findViewById(R.id.textView_tel);
            viewHolder.faxTextView = convertView.findViewById(R.id.textView_fax);
            viewHolder.openingHourTextView = convertView.findViewById(R.id.textView_opening_hour);
            viewHolder.topSpacingView = convertView.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = convertView.findViewById(R.id.view_spacing_bottom);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FindUs findUs = getItem(position);

        if (findUs != null) {

            viewHolder.nameTextView.setText(findUs.getName());
            // Keeps only the text before the first case-sensitive "Tel", then replaces both "<br
            // />" and "<br>" with spaces. For example, "A<br />B Tel 1" becomes "A B ". An address
            // with no "Tel" is kept whole.
            viewHolder.addressTextView.setText(findUs.getAddress()
                .split("Tel")[0]
                .replaceAll("<br />", " ")
                .replaceAll("<br>", " "));
            viewHolder.telTextView.setText(findUs.getTel());
            // A null or empty fax shows " - ", so the field never appears blank.
            viewHolder.faxTextView.setText(StringUtil.isNullOrEmpty(findUs.getFax()) ? " - " : findUs.getFax());

            // Joins the entries with newlines but adds none after the last, so ["Mon 9-5", "Sat
            // 9-1"] becomes "Mon 9-5\nSat 9-1". An empty list gives an empty string.
            StringBuilder openingHourStringBuilder = new StringBuilder();
            for (int i = 0; i < findUs.getOpeningHour().size(); i++) {

                String openingHour = findUs.getOpeningHour().get(i);

                openingHourStringBuilder.append(openingHour);
                openingHourStringBuilder.append(i == findUs.getOpeningHour().size() - 1 ? "" : "\n");
            }

            viewHolder.openingHourTextView.setText(openingHourStringBuilder.toString());

            // Show top spacing view at first item
            // Show bottom spacing view at last item
            if (position == 0 || position == (getCount() - 1)) {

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

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {

        private TextView nameTextView;
        private TextView addressTextView;
        private TextView telTextView;
        private TextView faxTextView;
        private TextView openingHourTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }
}
