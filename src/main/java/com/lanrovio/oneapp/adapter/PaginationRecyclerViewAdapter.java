/*
 * Draws a row of numbered page buttons, one per page up to totalPage, and highlights the selected
 * one. The selection lives in a parallel list of placeholder Item objects, whose selected flag is
 * the only field used. resetList builds that list on its first call, moves the single selection on
 * later calls, and then rebinds everything. Each bind sizes the button, sets its outer margins,
 * colours it by its flag and forwards taps with the zero-based index and the one-based page
 * number. The constructor selects index 0, so page 1 is highlighted from the start.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Item;

import java.util.ArrayList;
import java.util.List;

public class PaginationRecyclerViewAdapter extends RecyclerView.Adapter<PaginationRecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Stays null when totalPage is 0 or less, and in that case no item is bound.
     */
    private List<Item> itemList;
    /**
     * Fixed at construction, it sets both the item count and the size of itemList.
     */
    private int totalPage;
    private OnItemClickListener onItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView pageTextView;

        ViewHolder(View view) {
            super(view);
            pageTextView = view.findViewById(R.id.textView_page);
        }
    }

    public PaginationRecyclerViewAdapter(Context context, int totalPage) {
        this.context = context;
        this.totalPage = totalPage;
        resetList(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_pagination, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (itemList != null && totalPage > 0) {
            // Labels are one-based, so position 0 shows "1".
            holder.pageTextView.setText(String.valueOf(position + 1));
            // Buttons are 40 dp square with 10 dp above and below. Inner buttons get 4 dp on each
            // side, the first gets 16 dp on the left and the last gets 16 dp on the right. When
            // totalPage is 1, the first-position rule applies.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(40), getMarginDpInPixels(40));
            if (position != 0 && position != getItemCount() - 1) {
                layoutParams.setMargins(getMarginDpInPixels(4), getMarginDpInPixels(10), getMarginDpInPixels(4), getMarginDpInPixels(10));
            } else {
                if (position == 0) {
                    layoutParams.setMargins(getMarginDpInPixels(16), getMarginDpInPixels(10), getMarginDpInPixels(4), getMarginDpInPixels(10));
                } else {
                    layoutParams.setMargins(getMarginDpInPixels(4), getMarginDpInPixels(10), getMarginDpInPixels(16), getMarginDpInPixels(10));
                }
            }
            holder.itemView.setLayoutParams(layoutParams);

            // Both colours are set in each branch, so a recycled holder does not keep the
            // highlight of a page it showed before.
            if (itemList.get(position).isSelected()) {
                holder.pageTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                holder.pageTextView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            } else {
                holder.pageTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_grey_C8C7CC));
                holder.pageTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_CC000000));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For position 2, the listener receives index 2 and page 3.
                    onItemClickListener.onItemClick(view, position, position + 1);
                }
            });
        }
    }

    private int getMarginDpInPixels(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Whenever the list exists, listIndex must lie between 0 and totalPage minus 1, because it is
     * used directly as an index. For example, totalPage 3 with resetList(1) leaves the flags
     * false, true, false, so the button labelled 2 is highlighted.
     */
    public void resetList(int listIndex) {
        if (itemList == null) {
            // No list is created for a zero or negative page count, so the selection step below is
            // skipped.
            if(totalPage > 0) {
                itemList = new ArrayList<>();
                for (int i = 0; i < totalPage; i++) {
                    Item item = new Item(null, null);
                    item.setSelected(false);
                    itemList.add(item);
                }
            }
        } else {
            for (Item item : itemList) {
                item.setSelected(false);
            }
        }
        if (itemList != null) {
            itemList.get(listIndex).setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return totalPage;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int listIndex, int page);
    }
}
