/*
 * Shows one child view per adapter item and keeps the set of selected positions. onChanged, run by
 * setAdapter and by the adapter's setSelectedList, rebuilds every child and recomputes the
 * selection from the adapter. Taps then change that selection through select, which repaints all
 * children and hands the listener a copy.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap selects the tapped tag (one tag at a time; a tap on
 * the selected tag clears it), reports the selection, then reports the tap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * The adapter must be non-null, since attach and onChanged use it at once; attach lets
     * setSelectedList call back into onChanged.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    @SuppressWarnings("unchecked")
    void onChanged() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Object item = adapter.getItem(i);
            final View tagView = adapter.getView(this, i, item);
            // A position counts as selected if the adapter's checked set holds it or setSelected
            // returns true, so several tags can start selected together.
            if (adapter.getCheckedPositions().contains(i) || adapter.setSelected(i, item)) {
                selected.add(i);
            }
            tagView.setSelected(selected.contains(i));
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // select runs before the click listener, so that listener already sees the new
                    // selection; its boolean result is ignored.
                    select(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void select(int position) {
        // E.g. with selection {2}, tapping 2 gives {} and then tapping 4 gives {4}; if several
        // started selected, tapping one of them removes only that one.
        if (selected.contains(position)) {
            selected.remove(position);
        } else {
            selected.clear();
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onSelectListener != null) {
            // A copy, so a listener that keeps the set doesn't see later taps.
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
