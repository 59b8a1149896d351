/*
 * Connects SearchGoodsActivity's annotated view fields and its onClick handler to a view tree, and
 * undoes that in unbind. The constructor looks up each view by id and casts it to the field's
 * type. The three clickable views are kept in fields and given a DebouncingOnClickListener that
 * forwards to target.onClick, whose switch tells them apart by id. unbind nulls every field,
 * removes those listeners and can run only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.FlowLayout;
import com.quabeza.paopao.view.HistoryFlowLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SearchGoodsActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View ivAboutBackView;
    private View deleteHistoryView;
    private View searchView;

    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_about_back, "field 'ivAboutBack' and method 'onClick'");
        // Looked up as a plain View first because the same view also takes the listener; castView
        // then checks its type for the field.
        target.ivAboutBack = Utils.castView(view, R.id.iv_about_back, "field 'ivAboutBack'", AppCompatImageView.class);
        ivAboutBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and type-checked in one call.
        target.etFindText = Utils.findRequiredViewAsType(source, R.id.et_find_text, "field 'etFindText'", EditText.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
        target.historyFlowalyout = Utils.findRequiredViewAsType(source, R.id.history_flowalyout, "field 'historyFlowalyout'", HistoryFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onClick'");
        target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
        deleteHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A second unbind fails here instead of running into the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAboutBack = null;
        target.etFindText = null;
        target.flowlayout = null;
        target.historyFlowalyout = null;
        target.ivDeleteHistory = null;
        target.tvSearch = null;
        target.llHistory = null;
        target.llHot = null;
        target.recyleview = null;
        target.layoutRefresh = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        ivAboutBackView.setOnClickListener(null);
        ivAboutBackView = null;
        deleteHistoryView.setOnClickListener(null);
        deleteHistoryView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
