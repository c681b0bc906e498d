/*
 * Renders each Offers item as a list row with a cover thumbnail, a title and a short description,
 * and reuses rows passed back as convertView. Each row's child views are looked up once, when it
 * is inflated, and kept in a ViewHolder stored as the row's tag. The first row shows an extra top
 * spacer and the last row an extra bottom spacer. A tap on a row is forwarded, with its position
 * and item, to the click listener held by the superclass.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Offers;
import com.lanrovio.oneapp.util.StringUtil;
import com.squareup.picasso.Picasso;

public class OffersListViewAdapter extends CustomAdapter<Offers> {

    /**
     * Cached child views of one row. It is attached with setTag at inflation and read back with
     * getTag when the row is recycled, so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        private ImageView offerThumbnailImageView;
        private TextView offerTitleTextView;
        private TextView offerDescTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.content_list_view_offers, parent, false);
            holder.offerThumbnailImageView = rowView.findViewById(R.id.imageView_offer_thumbnail);
            holder.offerTitleTextView = rowView.findViewById(R.id.textView_offer_title);
            holder.offerDescTextView = rowView.findViewById(R.id.textView_offer_desc);
            holder.topSpacingView = rowView.findViewById(R.id.view_spacing_top);
            holder.bottomSpacingView = rowView.findViewById(R.id.view_spacing_bottom);
            rowView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was attached to it when it was
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        final Offers offers = getItem(position);
        if (offers != null) {
            // No load is started for a null or empty cover URL; any pending load is cancelled and
            // the image view is cleared.
            if (!StringUtil.isNullOrEmpty(offers.getPostCoverUrl())) {
                Picasso.get().load(offers.getPostCoverUrl()).centerCrop().fit().into(holder.offerThumbnailImageView);
            } else {
                Picasso.get().cancelRequest(holder.offerThumbnailImageView);
                holder.offerThumbnailImageView.setImageDrawable(null);
            }
            holder.offerTitleTextView.setText(offers.getPostTitle());
            holder.offerDescTextView.setText(offers.getPostShortDesc());
            // Each branch sets both spacers, because a recycled row keeps whatever visibility it
            // had before. With a single item, position 0 is also the last position, but the
            // first-position test wins, so only the top spacer shows.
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

            // The listener is replaced on each bind, so a recycled row reports its current
            // position and item rather than the ones it was first built for.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, offers);
                }
            });
        }
        return rowView;
    }

    public OffersListViewAdapter(Context context) {
        super(context);
    }
}
