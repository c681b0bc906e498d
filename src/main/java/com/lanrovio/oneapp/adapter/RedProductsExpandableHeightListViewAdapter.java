/*
 * Lists the items of one red product as cards. Each row shows either a subscribed message card or
 * a selectable card with name, price, description and note. getView picks the card from the item
 * type and subscription status, gives it margins that depend on its position, and wires clicks on
 * the selectable card to event tracking and the adapter's onItemClickListener. setSelected marks
 * one item as selected and redraws the list, so the selected background appears on the next bind.
 * The product name from the constructor is used only as a tracking parameter.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.RedProductItem;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.StringUtil;

public class RedProductsExpandableHeightListViewAdapter extends CustomAdapter<RedProductItem> {

    /**
     * Holds the two alternative cards; each bound row makes exactly one of them visible.
     */
    private class ViewHolder {
        private CardView subscribedCardView;
        private TextView subscribedMessageTextView;
        private CardView nonSubscribedCardView;
        private TextView itemNameTextView;
        private TextView itemPriceTextView;
        private TextView itemDescTextView;
        private TextView itemNoteTextView;
    }

    /**
     * Sent with each click event so the tracked event carries the product the item belongs to.
     */
    private String productName;

    public RedProductsExpandableHeightListViewAdapter(Context context, String productName) {
        super(context);

        this.productName = productName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.content_list_view_red_product, parent, false);

            viewHolder.subscribedCardView = view.findViewById(R.id.cardView_subscribed);
            viewHolder.subscribedMessageTextView = view.findViewById(R.id.textView_subscribed_message);
            viewHolder.nonSubscribedCardView = view.findViewById(R.id.cardView_non_subscribed);
            viewHolder.itemNameTextView = view.findViewById(R.id.textView_item_name);
            viewHolder.itemPriceTextView = view.findViewById(R.id.textView_item_price);
            viewHolder.itemDescTextView = view.findViewById(R.id.textView_item_desc);
            viewHolder.itemNoteTextView = view.findViewById(R.id.textView_item_note);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final RedProductItem redProductItem = getItem(position);

        if (redProductItem != null) {
            // A fresh LayoutParams is built on each bind and applied to whichever card is shown,
            // so margins never carry over between positions.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are requested as 16 and 8 through getMarginDpInPixels. The first card gets 0
            // top and 8 bottom, the last gets 8 top and 16 bottom, and middle cards get 8 on both,
            // so neighbours sit 8 + 8 apart. A single item takes only the first-row branch.
            if (position == 0) {
                layoutParams.setMargins(getMarginDpInPixels(16), 0, getMarginDpInPixels(16), getMarginDpInPixels(8));
            } else if (position == getCount() - 1) {
                layoutParams.setMargins(getMarginDpInPixels(16), getMarginDpInPixels(8), getMarginDpInPixels(16), getMarginDpInPixels(16));
            } else {
                layoutParams.setMargins(getMarginDpInPixels(16), getMarginDpInPixels(8), getMarginDpInPixels(16), getMarginDpInPixels(8));
            }

            // Only "recurring" or "oneoffone" items, in any case, with a status above 0 show the
            // subscribed card. For example, "Recurring" with status 1 is subscribed, while status
            // 0 or a "oneoff" item shows the selectable card.
            if ((redProductItem.getItemType().equalsIgnoreCase("recurring") || redProductItem.getItemType().equalsIgnoreCase("oneoffone")) && redProductItem.getItemSubscriptionStatus() > 0) {
                viewHolder.subscribedCardView.setVisibility(View.VISIBLE);
                viewHolder.subscribedMessageTextView.setText(redProductItem.getItemSubscribedMessage());

                viewHolder.nonSubscribedCardView.setVisibility(View.GONE);

                // The subscribed card gets no click listener, so it cannot be selected or tracked.
                viewHolder.subscribedCardView.setLayoutParams(layoutParams);
            } else {
                viewHolder.subscribedCardView.setVisibility(View.GONE);

                viewHolder.nonSubscribedCardView.setVisibility(View.VISIBLE);
                viewHolder.itemNameTextView.setText(redProductItem.getItemName());
                viewHolder.itemPriceTextView.setText(redProductItem.getItemPrice());

                // The description and note are hidden when null or empty, so the card shrinks
                // instead of leaving blank lines.
                if (!StringUtil.isNullOrEmpty(redProductItem.getItemDesc())) {
                    viewHolder.itemDescTextView.setVisibility(View.VISIBLE);
                    viewHolder.itemDescTextView.setText(redProductItem.getItemDesc());
                } else {
                    viewHolder.itemDescTextView.setVisibility(View.GONE);
                }

                if (!StringUtil.isNullOrEmpty(redProductItem.getItemNote())) {
                    viewHolder.itemNoteTextView.setVisibility(View.VISIBLE);
                    viewHolder.itemNoteTextView.setText(redProductItem.getItemNote());
                } else {
                    viewHolder.itemNoteTextView.setVisibility(View.GONE);
                }

                // Selection is read from the item's own flag, which setSelected maintains.
                if (redProductItem.isSelected()) {
                    viewHolder.nonSubscribedCardView.setBackgroundResource(R.drawable.bg_list_view_item_selected);
                } else {
                    viewHolder.nonSubscribedCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
                }

                viewHolder.nonSubscribedCardView.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        // "oneoff" and "recurring" log different events. Other types, such as
                        // "oneoffone", only reach the item click.
                        if (redProductItem.getItemType().equalsIgnoreCase("oneoff")) {
                            EventTracker.INSTANCE.clickVas1time(context, productName);
                        } else if (redProductItem.getItemType().equalsIgnoreCase("recurring")) {
                            EventTracker.INSTANCE.clickVasMonthlyRecurring(context, productName);
                        }

                        onItemClickListener.onItemClick(position, redProductItem);
                    }
                });

                viewHolder.nonSubscribedCardView.setLayoutParams(layoutParams);
            }
        }

        return view;
    }

    /**
     * Clears every item's flag and then sets the one at selectedIndex, which must be a valid index
     * into the list. notifyDataSetChanged rebinds the rows so their backgrounds update.
     */
    public void setSelected(int selectedIndex) {
        for (RedProductItem redProductItem : getList()) {
            redProductItem.setSelected(false);
        }

        getList().get(selectedIndex).setSelected(true);

        notifyDataSetChanged();
    }
}
