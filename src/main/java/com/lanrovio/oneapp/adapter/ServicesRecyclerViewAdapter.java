/*
 * Feeds a RecyclerView of service tiles, each showing an icon resource and a title taken from a
 * Services item. addServicesList appends items to a list created on first use and refreshes the
 * whole view. RecyclerView then inflates tiles in onCreateViewHolder and fills them in
 * onBindViewHolder. A tap passes the bound Services to the listener registered through
 * setOnItemClickListener, which is read only when the tile is tapped.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Services;

import java.util.ArrayList;
import java.util.List;

public class ServicesRecyclerViewAdapter extends RecyclerView.Adapter<ServicesRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until the first add; getItemCount treats null as empty.
     */
    private List<Services> servicesList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ServicesRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_services, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry binds nothing and attaches no click handler.
        final Services services = servicesList.get(position);

        if(services != null) {

            // The item supplies a drawable resource id, which is set on the icon directly.
            holder.iconImageView.setImageResource(services.getImageResourceId());
            holder.servicesNameTextView.setText(services.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the Services captured at bind time, so a recycled tile reports the
                    // item it was last bound to.
                    onItemClickListener.onItemClick(view, services);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private final TextView servicesNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.imageView_icon);
            servicesNameTextView = itemView.findViewById(R.id.textView_title);
        }
    }

    private int getMarginDpInPixels(int margin) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return servicesList == null ? 0 : servicesList.size();
    }

    /**
     * Appends to the existing tiles rather than replacing them; use clearList first to replace the
     * content.
     */
    public void addServicesList(List<Services> servicesList) {
        if(this.servicesList == null) {
            this.servicesList = new ArrayList<>();
        }
        this.servicesList.addAll(servicesList);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the same list object in place. If no list exists yet it stays null, and the refresh
     * still runs with zero items.
     */
    public void clearList() {
        if(this.servicesList != null) {
            this.servicesList.clear();
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Services item);
    }

}
