package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrovio.oneapp.R;
import com.lanrovio.oneapp.model.Item;
import com.lanrovio.oneapp.widget.ExpandableHeightListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One group per supplementary line (its caller id). Each child is a line's usage rows serialized
 * as one JSON array of Item, shown as key/value rows.
 */
public class SupLinesExpandableListViewAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> supLinesList;
    private final HashMap<String, List<String>> supLinesUsageList;

    public SupLinesExpandableListViewAdapter(Context context, List<String> supLinesList, HashMap<String, List<String>> supLinesUsageList) {
        this.context = context;
        this.supLinesList = supLinesList;
        this.supLinesUsageList = supLinesUsageList;
    }

    @Override
    public int getGroupCount() {
        return supLinesList == null ? 0 : supLinesList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> children = supLinesUsageList.get(getGroup(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return supLinesList.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return supLinesUsageList.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView = convertView;
        if (groupView == null) {
            groupView = LayoutInflater.from(context).inflate(R.layout.content_expandable_list_view_group, parent, false);
        }
        TextView supLineTextView = groupView.findViewById(R.id.textView_sup_line);
        ImageView actionIconImageView = groupView.findViewById(R.id.imageView_action_icon);
        supLineTextView.setText(getGroup(groupPosition));
        actionIconImageView.setImageResource(isExpanded ? R.mipmap.icon_chev_black_up : R.mipmap.icon_chev_black_down);
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView = convertView;
        if (childView == null) {
            childView = LayoutInflater.from(context).inflate(R.layout.content_expandable_list_view_child, parent, false);
        }
        ExpandableHeightListView usageListView = childView.findViewById(R.id.expandableHeightListView_sup_usage);
        PlanDetailsExpandableHeightListViewAdapter adapter = new PlanDetailsExpandableHeightListViewAdapter(context);
        adapter.addList(Arrays.asList(new Gson().fromJson(getChild(groupPosition, childPosition), Item[].class)));
        usageListView.setAdapter(adapter);
        usageListView.setExpanded(true);
        return childView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
