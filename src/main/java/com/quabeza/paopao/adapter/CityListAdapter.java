/*
 * Feeds a ListView from a list of Contacts, showing only each entry's name in an item_city_name
 * row and reusing rows the list hands back. setData swaps the whole list and asks the list to
 * redraw, so new search results replace the old ones in place.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Contacts;

import java.util.List;

/**
 * Rows of the city search results, one city name each.
 */
public class CityListAdapter extends BaseAdapter {

    private List<Contacts> cities;
    private final LayoutInflater inflater;

    public CityListAdapter(List<Contacts> cities, Context context) {
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, not copied, and must not be null, since getCount calls size
     * on it.
     */
    public void setData(List<Contacts> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Contacts getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different city after setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_name, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(cities.get(position).getName());
        return convertView;
    }
}
