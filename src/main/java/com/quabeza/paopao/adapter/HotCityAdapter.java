/*
 * Shows each city name of a fixed list in an item_city_hot grid cell, refilling cells the grid
 * passes back. getItem returns the name itself, so a click handler can read the chosen city
 * straight from the adapter. The list is held by reference, so later edits show only after
 * notifyDataSetChanged.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabeza.paopao.R;

import java.util.List;

/**
 * Grid cells of the hot cities; each item is the city name.
 */
public class HotCityAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<String> cities;

    public HotCityAdapter(Context context, List<String> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; a city carries no id of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_hot, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_hot_city)).setText(cities.get(position));
        return convertView;
    }
}
