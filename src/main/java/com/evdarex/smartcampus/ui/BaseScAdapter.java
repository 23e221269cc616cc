package com.evdarex.smartcampus.ui;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ListView/GridView adapters. It keeps its own copy of the list, so clearList never
 * empties the caller's list; every mutator redraws.
 */
public abstract class BaseScAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mItems = new ArrayList<>();

    public BaseScAdapter(Context context, List<T> items) {
        mContext = context;
        if (items != null) {
            mItems.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getList() {
        return mItems;
    }

    public void addList(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
