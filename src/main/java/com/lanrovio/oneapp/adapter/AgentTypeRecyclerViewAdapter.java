/*
 * Shows agent types as horizontal chips. A selected chip has white text and the selected
 * background. A tap clears every chip's selected flag while noting the code of the chip that was
 * selected, then selects the tapped chip. It asks AgentTypeFragment to load agents for the new
 * code only when a different type was selected before. After that it logs the choice to
 * EventTracker and redraws all chips.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.fragment_store_locator.AgentTypeFragment;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class AgentTypeRecyclerViewAdapter extends RecyclerView.Adapter<AgentTypeRecyclerViewAdapter.ViewHolder> {

    private Context context;
    private AgentTypeFragment fragment;
    /**
     * Null until addAgentTypeList first runs; getItemCount and getItem treat null as empty.
     */
    private List<Item> agentTypeList;

    class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout itemPanel;
        private final TextView agentTypeNameTextView;

        ViewHolder(View itemView) {
            super(itemView);
            itemPanel = (LinearLayout) itemView.findViewById(R.id.panel_item);
            agentTypeNameTextView = (TextView) itemView.findViewById(R.id.textView_agent_type_name);
        }
    }

    public AgentTypeRecyclerViewAdapter(Context context, AgentTypeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_recycler_view_agent_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Item agentType = agentTypeList.get(position);
        if (agentType != null) {
            // Text colour and background are set in both branches because a recycled holder keeps
            // whatever the previous chip had.
            if (agentType.isSelected()) {
                holder.agentTypeNameTextView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                holder.itemPanel.setBackgroundResource(R.drawable.bg_recycler_view_item_agent_type_selected);
            } else {
                holder.agentTypeNameTextView.setTextColor(ContextCompat.getColor(context, R.color.color_black_66000000));
                holder.itemPanel.setBackgroundResource(R.drawable.bg_recycler_view_item_agent_type);
            }
            holder.agentTypeNameTextView.setText(agentType.getDescription());

            // Chips are 155dp wide with content height, and use the same edge margins as other
            // horizontal lists: 16dp on the outer side of the first and last chip and 4dp
            // elsewhere.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getMarginDpInPixels(155), LinearLayout.LayoutParams.WRAP_CONTENT);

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

            holder.itemPanel.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // If several items were flagged, the last one in list order supplies this
                    // code.
                    String selectedAgentTypeCode = null;
                    for (Item item : agentTypeList) {
                        if (item.isSelected()) {
                            selectedAgentTypeCode = item.getCode();
                        }
                        item.setSelected(false);
                    }
                    // Since all flags were just cleared, this always selects the tapped chip.
                    agentType.setSelected(!agentType.isSelected());
                    // Example: with "A" selected, tapping "B" fetches B's agents, while tapping
                    // "A" again fetches nothing. The comparison ignores case. When no chip was
                    // selected before, selectedAgentTypeCode stays null and no fetch happens, even
                    // though the chip becomes selected.
                    if (selectedAgentTypeCode != null && !selectedAgentTypeCode.equalsIgnoreCase(agentType.getCode())) {
                        fragment.getAgentListByType(position, agentType.getCode());
                    }

                    EventTracker.INSTANCE.selectAgentType(context, agentType.getDescription());
                    notifyDataSetChanged();
                }
            });
        }
    }

    private int getMarginDpInPixels(int margin) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return agentTypeList == null ? 0 : agentTypeList.size();
    }

    /**
     * Returns null when the list is null or the position is at or past its size, rather than
     * throwing.
     */
    public Item getItem(int position) {
        return agentTypeList != null && agentTypeList.size() > position ? agentTypeList.get(position) : null;
    }

    /**
     * Appends to any chips already present and creates the list on first use.
     */
    public void addAgentTypeList(List<Item> agentTypeList) {
        if (this.agentTypeList == null) {
            this.agentTypeList = new ArrayList<>();
        }

        this.agentTypeList.addAll(agentTypeList);

        notifyDataSetChanged();
    }

    /**
     * Always installs a fresh empty list, so getItemCount becomes 0 and later adds start from
     * empty.
     */
    public void removeList() {
        agentTypeList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<Item> getAgentTypeList() {
        return agentTypeList;
    }

}
