/*
 * Binds RedCard items to rows that show a card image and a title, reusing recycled rows through a
 * ViewHolder kept in the view tag. The card's orientation decides whether the landscape or the
 * portrait image view receives the Picasso load, and the other view is hidden. Each bound row
 * sends clicks on the whole row to the adapter's onItemClickListener with its position and card.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.RedCard;
import com.lanrovio.oneapp.util.StringUtil;
import com.squareup.picasso.Picasso;

public class RedCardListViewAdapter extends CustomAdapter<RedCard> {

    /**
     * The layout has both a landscape and a portrait image slot, and each card shows at most one
     * of them.
     */
    private class ViewHolder {
        private ImageView redCardLandscapeThumbnailImageView;
        private ImageView redCardPortraitThumbnailImageView;
        private TextView redCardTitleTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }

    public RedCardListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.content_list_view_redcard, parent, false);

            viewHolder.redCardLandscapeThumbnailImageView = view.findViewById(R.id.imageView_redcard_thumbnail_landscape);
            viewHolder.redCardPortraitThumbnailImageView = view.findViewById(R.id.imageView_redcard_thumbnail_portrait);
            viewHolder.redCardTitleTextView = view.findViewById(R.id.textView_redcard_title);
            viewHolder.topSpacingView = view.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = view.findViewById(R.id.view_spacing_bottom);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final RedCard redCard = getItem(position);

        if (redCard != null) {
            // A null or empty URL skips loading and hides both images.
            if (!StringUtil.isNullOrEmpty(redCard.getCardImageUrl())) {
                // Only "landscape", in any case, selects the landscape slot. "portrait" or any
                // other value, including an unexpected one, falls through to the portrait slot.
                if (redCard.getOrientation().equalsIgnoreCase("landscape")) {
                    Picasso.get()
                            .load(redCard.getCardImageUrl())
                            .fit()
                            .into(viewHolder.redCardLandscapeThumbnailImageView);

                    viewHolder.redCardLandscapeThumbnailImageView.setVisibility(View.VISIBLE);
                    viewHolder.redCardPortraitThumbnailImageView.setVisibility(View.GONE);
                } else {
                    Picasso.get()
                            .load(redCard.getCardImageUrl())
                            .fit()
                            .into(viewHolder.redCardPortraitThumbnailImageView);

                    viewHolder.redCardLandscapeThumbnailImageView.setVisibility(View.GONE);
                    viewHolder.redCardPortraitThumbnailImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // Cancelling stops a load started for an earlier card from finishing later into
                // this recycled row.
                Picasso.get().cancelRequest(viewHolder.redCardLandscapeThumbnailImageView);
                Picasso.get().cancelRequest(viewHolder.redCardPortraitThumbnailImageView);
                viewHolder.redCardLandscapeThumbnailImageView.setVisibility(View.GONE);
                viewHolder.redCardPortraitThumbnailImageView.setVisibility(View.GONE);
            }

            viewHolder.redCardTitleTextView.setText(redCard.getCardName());

            // With five rows, row 0 gets top spacing, row 4 gets bottom spacing and rows 1 to 3
            // get none. A one-row list takes the position == 0 branch and gets top spacing only.
            if (position == 0 || (position == getCount() - 1)) {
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

            // The listener is replaced on every bind, so the captured position and card always
            // match the item last shown in this row. It is not installed when the item is null.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position, redCard);
                }
            });
        }

        return view;
    }
}
