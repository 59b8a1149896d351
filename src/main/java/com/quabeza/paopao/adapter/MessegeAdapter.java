/*
 * Lists message strings in the platform's simple_list_item_1 layout, writing each into its text1
 * view. Recycled rows are always refilled, so no text from an earlier position stays. The context
 * is kept only to get an inflater when a new row is needed.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 消息列表 Adapter: one text row per message.
 */
public class MessegeAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> messeges;

    public MessegeAdapter(Context context, List<String> messeges) {
        this.context = context;
        this.messeges = messeges;
    }

    @Override
    public int getCount() {
        return messeges.size();
    }

    @Override
    public String getItem(int position) {
        return messeges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // LayoutInflater.from looks the inflater up from the context on each new row rather
            // than caching it.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));
        return convertView;
    }
}
