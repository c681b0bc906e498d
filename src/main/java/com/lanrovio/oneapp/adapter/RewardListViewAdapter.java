/*
 * Binds Rewards items to recycled rows of a ListView. getView inflates a row layout only when no
 * row is offered for reuse, keeps its child views in a ViewHolder stored as the row's tag, and on
 * every call binds the image, status tag, title, description, edge spacing and click handler from
 * getItem(position). A click is passed to the onItemClickListener inherited from CustomAdapter,
 * together with the row's position and item.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Rewards;
import com.lanrovio.oneapp.util.StringUtil;
import com.squareup.picasso.Picasso;

public class RewardListViewAdapter extends CustomAdapter<Rewards> {

    public RewardListViewAdapter(Context context) {
        super(context);
    }

    /**
     * Caches one row's child views so a recycled row does not repeat the findViewById lookups;
     * each inflated row carries its own holder in its tag.
     */
    private class ViewHolder {

        private ImageView rewardThumbnailImageView;
        private TextView rewardStatusTextView;
        private TextView rewardTitleTextView;
        private TextView rewardDescTextView;
        private View topSpacingView;
        private View bottomSpacingView;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // A null view means no row is offered for reuse, so a new one is inflated and given a
        // holder; otherwise the holder set as the tag on creation is read back.
        if (view == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(this.context).inflate(R.layout.content_list_view_rewards, parent, false);

            holder.rewardThumbnailImageView = (ImageView) view.findViewById(R.id.imageView_reward_thumbnail);
            holder.rewardStatusTextView = (TextView) view.findViewById(R.id.textView_status);
            holder.rewardTitleTextView = (TextView) view.findViewById(R.id.textView_reward_title);
            holder.rewardDescTextView = (TextView) view.findViewById(R.id.textView_reward_desc);
            holder.topSpacingView = view.findViewById(R.id.view_spacing_top);
            holder.bottomSpacingView = view.findViewById(R.id.view_spacing_bottom);

            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();

        final Rewards rewards = getItem(position);

        if (rewards != null) {

            if (!StringUtil.isNullOrEmpty(rewards.getImageUrl())) {
                Picasso.get().load(rewards.getImageUrl()).centerCrop().fit().into(holder.rewardThumbnailImageView);
            } else {
                // Cancelling matters for recycled rows: a load started for an earlier item could
                // otherwise finish later and put its image into this row.
                Picasso.get().cancelRequest(holder.rewardThumbnailImageView);
                holder.rewardThumbnailImageView.setImageDrawable(null);
            }

            if (!StringUtil.isNullOrEmpty(rewards.getTag())) {
                holder.rewardStatusTextView.setText(rewards.getTag());
                holder.rewardStatusTextView.setVisibility(View.VISIBLE);
            } else {
                // Both states are set in every branch because a recycled row keeps whatever
                // visibility its previous item left.
                holder.rewardStatusTextView.setVisibility(View.GONE);
            }

            holder.rewardTitleTextView.setText(rewards.getTitle());
            holder.rewardDescTextView.setText(rewards.getDescription());

            // Only the first row shows top spacing and only the last row shows bottom spacing.
            // With getCount() of 5, position 0 gets top, position 4 gets bottom, and positions 1
            // to 3 get neither. With a single item, position 0 matches the first test and shows
            // top spacing only.
            if (position == 0 || position == getCount() - 1) {
                if (position == 0) {
                    holder.topSpacingView.setVisibility(View.VISIBLE);
                    holder.bottomSpacingView.setVisibility(View.GONE);
                } else {
                    holder.topSpacingView.setVisibility(View.GONE);
                    holder.bottomSpacingView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.topSpacingView.setVisibility(View.GONE);
                holder.bottomSpacingView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so the captured position and rewards match
            // the item now shown, not the item the row was first built for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, rewards);
                }
            });

        }

        return view;
    }

}
