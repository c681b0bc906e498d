/*
 * Shows agents in a ListView and supports text search through a Filter. It keeps two lists:
 * agentFilterList holds every agent added, while agentList holds the ones shown. ValueFilter
 * builds a new list from the full set, matching name or address without regard to case.
 * publishResults makes that list the shown one, passes its size to the host fragment's updateUI
 * and redraws. Tapping a row serializes the agent to JSON with Gson and opens
 * StoreDetailsActivity.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.activity.kotlin.BaseActivity;
import com.lanrovio.oneapp.activity_support.StoreDetailsActivity;
import com.lanrovio.oneapp.fragment_store_locator.AgentTypeFragment;
import com.lanrovio.oneapp.fragment_store_locator.DistanceFragment;
import com.lanrovio.oneapp.listener.SingleClickListener;
import com.lanrovio.oneapp.model.Agent;
import com.lanrovio.oneapp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentsListViewAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private Fragment fragment;
    private List<Agent> agentList;
    /**
     * The full set of added agents, which filtering reads from but never changes.
     */
    private List<Agent> agentFilterList;
    private ValueFilter valueFilter;
    /**
     * Controls whether distances are shown and which fragment class publishResults casts the host
     * to: DistanceFragment when true, AgentTypeFragment when false.
     */
    private Boolean showDistance;

    public AgentsListViewAdapter(Context context, Fragment fragment, Boolean showDistance) {
        this.context = context;
        this.fragment = fragment;
        this.showDistance = showDistance;
        // Creates the single ValueFilter up front; later getFilter calls return the same instance.
        getFilter();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_list_view_agents, parent, false);
            viewHolder.agentNameTextView = (TextView) convertView.findViewById(R.id.textView_agent_name);
            viewHolder.addressTextView = (TextView) convertView.findViewById(R.id.textView_agent_address);
            viewHolder.agentTypeTextView = (TextView) convertView.findViewById(R.id.textView_agent_type);
            viewHolder.distancePanel = (LinearLayout) convertView.findViewById(R.id.panel_distance);
            viewHolder.distanceTextView = (TextView) convertView.findViewById(R.id.textView_distance);
            viewHolder.topSpacingView = convertView.findViewById(R.id.view_spacing_top);
            viewHolder.bottomSpacingView = convertView.findViewById(R.id.view_spacing_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Agent agent = (Agent) getItem(position);
        if (agent != null) {
            viewHolder.agentNameTextView.setText(agent.getName());
            viewHolder.addressTextView.setText(agent.getAddress());
            viewHolder.agentTypeTextView.setText(agent.getAgentTypeName(context));

            // The distance panel appears only when distances are enabled and the agent has a
            // non-empty distance, formatted through the km string resource.
            if (showDistance && !StringUtil.isNullOrEmpty(agent.getDistance())) {
                viewHolder.distancePanel.setVisibility(View.VISIBLE);
                viewHolder.distanceTextView.setText(context.getString(R.string.km, agent.getDistance()));
            } else {
                viewHolder.distancePanel.setVisibility(View.GONE);
            }

            // Spacer rule: top spacer on the first row, bottom spacer on the last, neither in
            // between. A one-row list shows only the top spacer.
            if (position == 0 || position == getCount() - 1) {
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

            convertView.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    // The agent is passed as a Gson JSON string under "agent", along with the
                    // showDistance flag, so the details screen can rebuild it.
                    intent.putExtra("agent", new Gson().toJson(agent));
                    intent.putExtra("showDistance", showDistance);
                    ((BaseActivity) context).startNewActivity(intent, false, true, false);
                }
            });
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return agentList == null ? 0 : agentList.size();
    }

    @Override
    public Object getItem(int position) {
        return agentList == null ? null : agentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the agent's hashCode.
        return agentList == null ? 0 : agentList.get(position).hashCode();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new AgentsListViewAdapter.ValueFilter();
        }
        return valueFilter;
    }

    private class ViewHolder {
        private TextView agentNameTextView;
        private TextView addressTextView;
        private TextView agentTypeTextView;
        private LinearLayout distancePanel;
        private TextView distanceTextView;
        private View topSpacingView;
        private View bottomSpacingView;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty constraint keeps agents whose lower-cased name or address contains it.
            // For example, "jaya" matches the name "Kedai Jaya". This reads agentFilterList
            // directly, so addList must have run first. Android's Filter runs this method off the
            // UI thread.
            if (constraint != null && constraint.length() > 0) {
                List<Agent> filterList = new ArrayList<Agent>();
                for (int i = 0; i < agentFilterList.size(); i++) {
                    if (agentFilterList.get(i).getName().toLowerCase().contains(constraint.toString().toLowerCase())
                            || agentFilterList.get(i).getAddress().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(agentFilterList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // An empty or null constraint returns a copy of every agent, which undoes any
                // earlier search.
                List<Agent> filterList = new ArrayList<>(agentFilterList);
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the filter's new list, separate from the full set, and later
            // addList calls append to both. Android's Filter delivers this method on the UI
            // thread, so the fragment update and redraw happen there.
            agentList = (List<Agent>) results.values;
            if (agentList != null) {
                if (showDistance) {
                    ((DistanceFragment) fragment).updateUI(agentList.size());
                } else {
                    ((AgentTypeFragment) fragment).updateUI(agentList.size());
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the same agents to both the shown and the full list. This keeps a later empty search
     * consistent with what was added.
     */
    public void addList(List<Agent> agentList) {
        if (this.agentList == null) {
            this.agentList = new ArrayList<>();
        }

        if (this.agentFilterList == null) {
            this.agentFilterList = new ArrayList<>();
        }

        this.agentList.addAll(agentList);
        this.agentFilterList.addAll(agentList);

        notifyDataSetChanged();
    }

    /**
     * Empties both lists, so a search after this matches nothing until new agents are added.
     */
    public void removeList() {
        agentList = new ArrayList<>();
        agentFilterList = new ArrayList<>();
        notifyDataSetChanged();
    }

}
