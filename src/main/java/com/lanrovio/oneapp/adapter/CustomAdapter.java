/*
 * Gives list adapters a shared store of T items, with count, item and id lookups, a listener slot
 * and a dp-to-pixel helper. The list is null until the first addList, and while it is null
 * getCount returns 0 and getItem returns null. Subclasses supply only getView; the package-private
 * listener field lets subclasses in this package report taps.
 */
package com.lanrovio.oneapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T> extends BaseAdapter {

    public final Context context;
    private List<T> list;
    OnItemClickListener onItemClickListener;

    public CustomAdapter(Context context) {

        this.context = context;
    }

    /**
     * Appends rather than replaces, then notifies the view so it redraws. A null argument makes
     * addAll throw.
     */
    public void addList(List<T> list) {

        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        this.list.addAll(list);

        notifyDataSetChanged();
    }

    public void removeList() {

        // Resets to an empty list rather than null, so the count reads 0 and later addList calls
        // append to it.
        this.list = new ArrayList<>();

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {

        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return list == null ? 0 : list.get(position).hashCode();
    }

    public int getMarginDpInPixels(int dp) {

        // Converts dp to pixels using the screen density and then truncates. For example, 16 dp at
        // density 2.0 gives 32, and 3 dp at density 1.5 gives 4.5, which is cast to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the backing list itself, which is null before any addList call.
     */
    public List<T> getList() {

        return list;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object object);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }
}
