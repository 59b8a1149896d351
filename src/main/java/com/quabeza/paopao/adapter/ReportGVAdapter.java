/*
 * Grid adapter that shows the chosen photos plus one trailing "add" tile, with room for at most
 * six cells. getCount sizes the grid from the bitmap list, and getView shows a photo at every
 * index below that list's size and the add tile at exactly that index. Each photo's delete button
 * removes the same index from both the bitmap list and the file list, so the two lists must stay
 * in matching order. The caller's lists are changed in place, and the grid redraws itself after
 * each delete.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quabeza.paopao.R;

import java.io.File;
import java.util.List;

public class ReportGVAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Bitmap> bitmaps;
    private final List<File> files;

    public ReportGVAdapter(Context context, List<Bitmap> bitmaps, List<File> files) {
        mContext = context;
        this.bitmaps = bitmaps;
        this.files = files;
    }

    @Override
    public int getCount() {
        // With no list there are no cells; 3 bitmaps give 4 cells, the last being the add tile; 6
        // or more give exactly 6, with no add tile.
        if (bitmaps == null) {
            return 0;
        } else if (bitmaps.size() < 6) {
            return bitmaps.size() + 1;
        } else {
            return 6;
        }

    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the index equal to the bitmap count is the add tile; every lower index is a photo.
        if (position != bitmaps.size()) {
            viewHolder.img_comment_photo.setImageBitmap(bitmaps.get(position));
            viewHolder.img_delete_photo.setVisibility(View.VISIBLE);
            viewHolder.img_delete_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing by the bound position stays correct because notifyDataSetChanged
                    // rebinds every cell, and that attaches new listeners with the shifted
                    // positions.
                    bitmaps.remove(position);
                    files.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.img_comment_photo.setImageResource(R.mipmap.comment_grid);
            viewHolder.img_delete_photo.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        AppCompatImageView img_comment_photo;
        AppCompatImageView img_delete_photo;

        public ViewHolder(View v) {
            img_comment_photo = (AppCompatImageView) v.findViewById(R.id.img_comment_photo);
            img_delete_photo = (AppCompatImageView) v.findViewById(R.id.img_delete_photo);
        }
    }
}
