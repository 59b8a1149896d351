/*
 * Lists map search results (PoiItem), showing each one's title and snippet. The row at adapter
 * position 0 gets a different name color from the others. The nested SearchViewHolder binds its
 * two fields through ButterKnife, but bindPoi looks its views up through BaseViewHolder by id.
 */
package com.quabeza.paopao.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;

public class SearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_txt_search);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {
        bindPoi(baseViewHolder, poiItem);
    }

    protected void bindPoi(BaseViewHolder baseViewHolder, PoiItem poiItem) {
        AppCompatTextView textView = baseViewHolder.getView(R.id.tv_poi_name);
        int position = baseViewHolder.getAdapterPosition();
        // Both branches set a color, because a recycled holder would otherwise keep the color of
        // its earlier position.
        if(position==0){
            baseViewHolder.setTextColor(R.id.tv_poi_name, Color.parseColor("#74c455"));
        }else{
            baseViewHolder.setTextColor(R.id.tv_poi_name, Color.parseColor("#999999"));
        }
        baseViewHolder.setText(R.id.tv_poi_name,poiItem.getTitle());
        baseViewHolder.setText(R.id.tv_poi_address,poiItem.getSnippet());
    }

    /**
     * This is an inner class and not a static nested one, so it needs an enclosing SearchAdapter
     * instance. ButterKnife.bind fills the annotated fields from the given view.
     */
    public class SearchViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_poi_name)
        AppCompatTextView tvPoiName;
        @BindView(R.id.tv_poi_address)
        AppCompatTextView tvPoiAddress;

        public SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
