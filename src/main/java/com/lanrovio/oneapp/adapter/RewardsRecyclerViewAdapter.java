/*
 * Feeds a horizontal RecyclerView of reward cards. addRewardsList appends Rewards to a list
 * created on first use and refreshes the whole view. RecyclerView then calls onCreateViewHolder to
 * inflate a card, and onBindViewHolder fills its title, description and action text, sizes it and
 * attaches a click handler. Each card is a fixed 175 by 114 dp, converted to pixels through the
 * context's display metrics, with wider outer margins on the first and last card. A tap passes the
 * bound Rewards to the listener from setOnItemClickListener, which is read only when the card is
 * tapped.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Rewards;
import com.lanrovio.oneapp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RewardsRecyclerViewAdapter extends RecyclerView.Adapter<RewardsRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until the first addRewardsList call; getItemCount reports 0 while it is null.
     */
    private List<Rewards> rewardsList;
    /**
     * Read only to get display metrics for the dp to pixel conversion.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public RewardsRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_rewards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry binds nothing and attaches no click handler.
        final Rewards rewards = rewardsList.get(position);

        if(rewards != null) {

            holder.rewardsNameTextView.setText(rewards.getCardTitle());
            holder.rewardsStatusTextView.setText(!StringUtil.isNullOrEmpty(rewards.getCardDescription()) ? rewards.getCardDescription() : "");
            holder.actionTextView.setText(!StringUtil.isNullOrEmpty(rewards.getCardAction()) ? rewards.getCardAction() : "");

            // The params are rebuilt on each bind because the margins depend on position. With 3
            // items, position 0 gets 16 dp left and 4 dp right, position 1 gets 4 and 4, and
            // position 2 gets 4 and 16. With a single item, position 0 matches both tests but
            // takes the first-card branch, so it gets 16 left and 4 right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(175), getMarginDpInPixels(114));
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
            // The handler captures this bind's Rewards, so a recycled view reports the item it was
            // last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, rewards);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView rewardsNameTextView;
        private final TextView rewardsStatusTextView;
        private final TextView actionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            rewardsNameTextView = itemView.findViewById(R.id.textView_rewards_name);
            rewardsStatusTextView = itemView.findViewById(R.id.textView_rewards_status);
            actionTextView = itemView.findViewById(R.id.textView_rewards_action);
        }
    }

    /**
     * Converts dp to pixels for this device and truncates the result; 16 dp at density 2.0 gives
     * 32 px, and 175 dp at density 2.75 gives 481.25, stored as 481.
     */
    private int getMarginDpInPixels(int margin) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return rewardsList == null ? 0 : rewardsList.size();
    }

    /**
     * Appends rather than replaces. notifyDataSetChanged rebinds every visible card, which also
     * recomputes the margins of the card that used to be last.
     */
    public void addRewardsList(List<Rewards> rewardsList) {
        if(this.rewardsList == null) {
            this.rewardsList = new ArrayList<>();
        }
        this.rewardsList.addAll(rewardsList);
        this.notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list instead of emptying the old one, so a list returned earlier by
     * getRewardsList keeps its items. An adapter that was never filled stays null.
     */
    public void clearList() {
        if(this.rewardsList != null) {
            this.rewardsList = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, or null before any add; changes made through it show only
     * after the adapter is notified.
     */
    public List<Rewards> getRewardsList() {
        return rewardsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the host to react to a card tap with the tapped Rewards.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Rewards rewards);
    }

}
