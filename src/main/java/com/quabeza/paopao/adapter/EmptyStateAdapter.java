/*
 * Stands in for a real adapter when a list has no results: it always reports exactly one row,
 * inflated from item_city_empty or reused when the list passes one back, with no item behind it.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quabeza.paopao.R;

/**
 * The one row a list shows when a search finds nothing; the row cannot be picked.
 */
public class EmptyStateAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    public EmptyStateAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning false here and in isEnabled keeps the list from treating the placeholder row as
     * clickable or selectable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : inflater.inflate(R.layout.item_city_empty, parent, false);
    }
}
