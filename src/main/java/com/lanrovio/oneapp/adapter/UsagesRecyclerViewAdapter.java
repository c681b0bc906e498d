/*
 * Binds ProductUsage items into usage cards. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder writes the title and description, shows or hides the progress bar, sizes the
 * card and wires the click. Each card is 155 by 114 dp, converted to pixels with the context's
 * display metrics, with 16 dp outer margins on the first and last card and 4 dp elsewhere.
 * clearList empties the list in place and addUsageList appends, so calling them in that order
 * replaces the content. A tap passes the bound ProductUsage to the listener from
 * setOnItemClickListener.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.ProductUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of usage cards, each showing a title, a used/left description and a progress
 * bar. Items are appended by addUsageList, and the count is 0 until the first call.
 */
public class UsagesRecyclerViewAdapter extends RecyclerView.Adapter<UsagesRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until the first addUsageList call.
     */
    private List<ProductUsage> usageList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public UsagesRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_usages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry binds nothing and attaches no click handler.
        final ProductUsage usage = usageList.get(position);

        if(usage != null) {
            holder.servicesNameTextView.setText(usage.getTitle());
            holder.usedLeftTextView.setText(usage.getDesc());
            // A percentage of -1 means there is no usage to show
            if (usage.getPercentage() == -1) {
                // INVISIBLE rather than GONE keeps the bar's space, so cards with and without a
                // bar keep the same layout.
                holder.usageProgressBar.setVisibility(View.INVISIBLE);
            } else {
                // Setting VISIBLE again is needed because a recycled holder may have been hidden
                // by an earlier item whose percentage was -1.
                holder.usageProgressBar.setVisibility(View.VISIBLE);
                // The percentage is passed as it is, so it is drawn against the bar's maximum as
                // defined in the layout.
                holder.usageProgressBar.setProgress(usage.getPercentage());
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(155), getMarginDpInPixels(114));
            // With 4 items, position 0 gets 16 dp left and 4 dp right, positions 1 and 2 get 4 and
            // 4, and position 3 gets 4 and 16. A single item gets 16 and 4 because the first-card
            // test wins.
            if (position == 0 || position == getItemCount() - 1) {
                if (position == 0) {
                    layoutParams.setMargins(getMarginDpInPixels(16), 0, getMarginDpInPixels(4), 0);
                } else {
                    layoutParams.setMargins(getMarginDpInPixels(4), 0, getMarginDpInPixels(16), 0);
                }
            } else {
                layoutParams.setMargins(getMarginDpInPixels(4), 0, getMarginDpInPixels(4), 0);
            }

            holder.itemView.setLayoutParams(layoutParams);
            // Captures this bind's ProductUsage; the listener field is read only when the card is
            // tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, usage);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView servicesNameTextView;
        private final TextView usedLeftTextView;
        private ProgressBar usageProgressBar;

        ViewHolder(View itemView) {
            super(itemView);
            servicesNameTextView = itemView.findViewById(R.id.textView_services_name);
            usageProgressBar = itemView.findViewById(R.id.progressBar_usage);
            usedLeftTextView = itemView.findViewById(R.id.textView_services_used_left);
        }
    }

    /**
     * Truncates the dp to pixel result; 155 dp at density 2.75 gives 426.25, stored as 426.
     */
    private int getMarginDpInPixels(int margin) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return usageList == null ? 0 : usageList.size();
    }

    /**
     * Appends and refreshes every card, which also updates the outer margins now that the last
     * position may have moved.
     */
    public void addUsageList(List<ProductUsage> usageList) {
        if(this.usageList == null) {
            this.usageList = new ArrayList<>();
        }
        this.usageList.addAll(usageList);
        this.notifyDataSetChanged();
    }

    /**
     * Empties in place. When no list exists yet it stays null, and getItemCount still returns 0.
     */
    public void clearList() {
        if(this.usageList != null) {
            this.usageList.clear();
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ProductUsage item);
    }

}
