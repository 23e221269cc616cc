package com.evdarex.smartcampus.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items; every mutator notifies, because some lists sit in a
 * plain RecyclerView whose screen never calls notify itself.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mItems;

    public BaseRecyclerAdapter(Context context, List<T> items) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public List<T> getList() {
        return mItems;
    }

    /**
     * Appends; a null list (presenters pass one for an empty page) is ignored.
     */
    public void addList(List<T> list) {
        if (list != null) {
            mItems.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item, int index) {
        mItems.add(index, item);
        notifyDataSetChanged();
    }

    public void clearList() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeAll() {
        clearList();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
