/*
 * Shows add-ons as fixed-size cards in a RecyclerView, with name, description and button text, and
 * passes taps to a listener set by the caller. The backing list starts null. It is created on the
 * first addAddOnsList call, and getItemCount reports 0 until then. A tap calls the listener
 * directly, so setOnItemClickListener must run before the cards can be tapped.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.AddOns;
import com.lanrovio.oneapp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AddOnsRecyclerViewAdapter extends RecyclerView.Adapter<AddOnsRecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until addAddOnsList first runs; getItemCount treats null as empty.
     */
    private List<AddOns> addOnsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, AddOns obj);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView addOnsNameTextView;
        private final TextView addOnsStatusTextView;
        private final TextView actionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            addOnsNameTextView = (TextView) itemView.findViewById(R.id.textView_add_ons_name);
            addOnsStatusTextView = (TextView) itemView.findViewById(R.id.textView_add_ons_status);
            actionTextView = (TextView) itemView.findViewById(R.id.textView_add_ons_action);
        }
    }

    public AddOnsRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_add_ons, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AddOns addOns = addOnsList.get(position);
        if (addOns != null) {
            holder.addOnsNameTextView.setText(addOns.getAddOnsName());
            // A null or empty description or button text is set to "" so that a recycled holder
            // does not keep the previous card's text.
            holder.addOnsStatusTextView.setText(!StringUtil.isNullOrEmpty(addOns.getAddOnsDesc()) ? addOns.getAddOnsDesc() : "");
            holder.actionTextView.setText(!StringUtil.isNullOrEmpty(addOns.getButtonText()) ? addOns.getButtonText() : "");

            // Each card is 175dp wide and 114dp high, converted to pixels for the current screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(175), getMarginDpInPixels(114));

            // The first card gets a 16dp left and 4dp right margin, the last 4dp left and 16dp
            // right, and the rest 4dp on each side. A single card takes the first branch, so its
            // right margin is 4dp.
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

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, addOns);
                }
            });
        }
    }

    /**
     * Converts density-independent pixels to pixels with the display's metrics, truncating the
     * fraction. For example, 16dp at density 2.0 gives 32px, and 175dp at 1.5 gives 262px.
     */
    private int getMarginDpInPixels(int margin) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return addOnsList == null ? 0 : addOnsList.size();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same data shows each add-on
     * twice.
     */
    public void addAddOnsList(List<AddOns> addOnsList) {
        if (this.addOnsList == null) {
            this.addOnsList = new ArrayList<>();
        }

        this.addOnsList.addAll(addOnsList);

        notifyDataSetChanged();
    }

    /**
     * A null list is left null, which getItemCount already counts as 0. Otherwise the list is
     * swapped for a new empty one.
     */
    public void clearList() {
        if (addOnsList != null) {
            addOnsList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up only after
     * the next notify.
     */
    public List<AddOns> getAddOnsList() {
        return addOnsList;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

}
