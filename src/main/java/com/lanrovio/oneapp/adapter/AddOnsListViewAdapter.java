/*
 * Shows add-on packages as ListView rows, reusing each row's views through a holder stored in the
 * row's tag. Each row's background reflects the item: subscribed, selected or plain. A click casts
 * the context to DataTopUpActivity to enable its subscribe button. It then clears the selected
 * flag on every item in the base adapter's list, selects the clicked item and redraws. The
 * isDataTopUp flag, fixed at construction, hides descriptions and drops the per-month price
 * suffix.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovio.oneapp.Label;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity_home.DataTopUpActivity;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.AddOns;
import com.lanrovio.oneapp.util.EventTracker;
import com.lanrovio.oneapp.util.kotlin.ExtensionsKt;

public class AddOnsListViewAdapter extends CustomAdapter<AddOns> {

    /**
     * When true, prices show with no per-month suffix and the description view is hidden.
     */
    private boolean isDataTopUp;

    public AddOnsListViewAdapter(Context context, boolean isDataTopUp) {
        super(context);
        this.isDataTopUp = isDataTopUp;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row, so the layout is inflated and its views are cached
        // in a holder. A recycled row hands back its holder from the tag instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_add_ons, parent, false);
            viewHolder.itemPanel = (LinearLayout) convertView.findViewById(R.id.panel_item);
            viewHolder.addOnsNameTextView = (TextView) convertView.findViewById(R.id.textView_add_ons_name);
            viewHolder.addOnsPriceTextView = (TextView) convertView.findViewById(R.id.textView_add_ons_price);
            viewHolder.addOnsDescTextView = (TextView) convertView.findViewById(R.id.textView_add_ons_desc);
            viewHolder.topSpacingView = convertView.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = convertView.findViewById(R.id.view_spacing_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final AddOns addOns = getItem(position);
        if (addOns != null) {
            // A subscription status of 1 gets the unselectable background, and its price view
            // shows the translated subscribed label in upper case instead of a price.
            if (addOns.getSubscriptionStatus() == 1) {
                viewHolder.itemPanel.setBackgroundResource(R.drawable.bg_list_view_item_unselectable);
            } else {
                viewHolder.itemPanel.setBackgroundResource(addOns.isSelected() ? R.drawable.bg_list_view_item_selected : R.drawable.bg_list_view_item);
            }

            viewHolder.addOnsNameTextView.setText(addOns.getAddOnsName());
            // Price example: price "10" with isDataTopUp false gives "RM 10" plus the translated
            // per-month label. With isDataTopUp true it gives just "RM 10".
            viewHolder.addOnsPriceTextView.setText(addOns.getSubscriptionStatus() == 1 ? ExtensionsKt.translate(Label.subscribed, null).toUpperCase() : String.format("RM %s%s", addOns.getPrice(), isDataTopUp ? "" : ExtensionsKt.translate(Label.per_month, null)));
            if (!isDataTopUp) {
                viewHolder.addOnsDescTextView.setVisibility(View.VISIBLE);
                viewHolder.addOnsDescTextView.setText(addOns.getAddOnsDesc());
            } else {
                viewHolder.addOnsDescTextView.setVisibility(View.GONE);
            }

            // The first row shows only the top spacer, the last only the bottom spacer, and middle
            // rows neither. A one-item list takes the first branch, so it gets only the top
            // spacer. Both spacers are always set because a recycled row keeps its old visibility.
            if (position == 0 || position == getCount() - 1) {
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

            // The listener is replaced on every bind so that a recycled row acts on the item now
            // shown in it.
            viewHolder.itemPanel.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    ((DataTopUpActivity) context).enableSubscribeButton();
                    // Every flag is cleared before the toggle, so the toggle always leaves the
                    // clicked item selected. Clicking an already selected row keeps it selected.
                    for (AddOns pkg : getList()) {
                        pkg.setSelected(false);
                    }
                    addOns.setSelected(!addOns.isSelected());
                    EventTracker.INSTANCE.clickData(context, addOns.getAddOnsName());

                    // Redraws all rows so that the old selection's background is reset and the new
                    // one is highlighted.
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        private LinearLayout itemPanel;
        private TextView addOnsNameTextView;
        private TextView addOnsPriceTextView;
        private TextView addOnsDescTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }

}
