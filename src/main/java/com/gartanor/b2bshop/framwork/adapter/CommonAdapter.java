package com.gartanor.b2bshop.framwork.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over mList. setData keeps the caller's list itself (no copy), so later changes to
 * that list show after notifyDataSetChanged; addData appends to it.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();

    public void setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
