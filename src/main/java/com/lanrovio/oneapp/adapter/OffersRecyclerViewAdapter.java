/*
 * Shows Offers items as fixed-size thumbnail cards in a RecyclerView and loads each cover image
 * with Picasso. Items are appended through addOffersList and dropped by clearList, and both call
 * notifyDataSetChanged so the whole list rebinds. Each bind sets the card's size and side margins
 * in pixels converted from dp, and the first and last cards get a wider outer margin. Taps are
 * passed, with the view and the item, to the listener set by setOnItemClickListener.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Offers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OffersRecyclerViewAdapter extends RecyclerView.Adapter<OffersRecyclerViewAdapter.ViewHolder> {

    /**
     * Used only to reach the display metrics for the dp-to-pixel conversion.
     */
    private Context context;
    /**
     * Stays null until the first addOffersList call, and getItemCount reports 0 while it is null.
     */
    private List<Offers> offersList;
    private OnItemClickListener onItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnailImageView;

        ViewHolder(View view) {
            super(view);
            thumbnailImageView = view.findViewById(R.id.imageView_offers_thumbnail);
        }
    }

    public OffersRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_offers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Offers offers = offersList.get(position);
        if (offers != null) {
            String coverUrl = offers.getPostCoverUrl();
            // A null, empty or whitespace-only URL is passed to Picasso as null instead of being
            // started as a load.
            Picasso.get().load(coverUrl == null || coverUrl.trim().length() == 0 ? null : coverUrl).centerCrop().fit().into(holder.thumbnailImageView);
            // Cards are 225 by 125 dp, which is 450 by 250 pixels at a density of 2.0. Inner cards
            // get 4 dp on each side, the first card gets 16 dp on the left and the last card gets
            // 16 dp on the right. With a single item, the position 0 rule wins, so that card gets
            // 16 dp on the left and 4 dp on the right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(225), getMarginDpInPixels(125));
            if (position != 0 && position != getItemCount() - 1) {
                layoutParams.setMargins(getMarginDpInPixels(4), 0, getMarginDpInPixels(4), 0);
            } else {
                if (position == 0) {
                    layoutParams.setMargins(getMarginDpInPixels(16), 0, getMarginDpInPixels(4), 0);
                } else {
                    layoutParams.setMargins(getMarginDpInPixels(4), 0, getMarginDpInPixels(16), 0);
                }
            }
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, offers);
                }
            });
        }
    }

    private int getMarginDpInPixels(int value) {
        // applyDimension multiplies by the display density and the cast truncates the result, so
        // 225 dp at density 1.5 gives 337.5, returned as 337.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return offersList == null ? 0 : offersList.size();
    }

    /**
     * Appends rather than replaces, so repeated calls build up pages of offers. The list is
     * created on first use.
     */
    public void addOffersList(List<Offers> offersList) {
        if (this.offersList == null) {
            this.offersList = new ArrayList<>();
        }
        this.offersList.addAll(offersList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a new empty one rather than clearing it in place. A null list stays
     * null, and in either case getItemCount then returns 0.
     */
    public void clearList() {
        if (offersList != null) {
            offersList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, Offers offers);
    }
}
