// Stand-in for GroupedRecyclerViewAdapter 1.x (com.donkingliang:GroupedRecyclerViewAdapter),
// com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter: a RecyclerView adapter over groups,
// each an optional header row, its children and an optional footer row; subclasses give the counts,
// layouts and bindings, and a child click is reported with its group and child position.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0x7f0a0001;
    private static final int TYPE_FOOTER = 0x7f0a0002;
    private static final int TYPE_CHILD = 0x7f0a0003;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;

    /** Per group: {hasHeader, childrenCount, hasFooter}, rebuilt whenever the data changes. */
    private final List<int[]> mStructures = new ArrayList<>();
    private boolean isDataChanged;
    private int mTempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                isDataChanged = true;
            }
        });
    }

    // ---------------------------------------------------------------- what subclasses give

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    // ---------------------------------------------------------------- notify / listener

    /** The data changed: the group structure is read again. */
    public void notifyDataChanged() {
        isDataChanged = true;
        notifyDataSetChanged();
    }

    /** Rebinds one group: its header, children and footer. */
    public void notifyGroupChanged(int groupPosition) {
        int index = positionOfGroup(groupPosition);
        int itemCount = countGroupItem(groupPosition);
        if (index >= 0 && itemCount > 0) {
            notifyItemRangeChanged(index, itemCount);
        }
    }

    /** Rebinds the footer of one group. */
    public void notifyFooterChanged(int groupPosition) {
        if (groupPosition < mStructures.size() && mStructures.get(groupPosition)[2] == 1) {
            notifyItemChanged(positionOfGroup(groupPosition) + countGroupItem(groupPosition) - 1);
        }
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * Only child clicks are reported here; the library also has header and footer click listeners,
     * set with setOnHeaderClickListener and setOnFooterClickListener, which this stub lacks.
     */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    // ---------------------------------------------------------------- structure

    private void structureChanged() {
        mStructures.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            mStructures.add(new int[]{hasHeader(i) ? 1 : 0, getChildrenCount(i), hasFooter(i) ? 1 : 0});
        }
        isDataChanged = false;
    }

    private int countGroupItem(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return 0;
        }
        int[] s = mStructures.get(groupPosition);
        return s[0] + s[1] + s[2];
    }

    /** Adapter position of the first row of a group, or -1. */
    private int positionOfGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= mStructures.size()) {
            return -1;
        }
        int index = 0;
        for (int i = 0; i < groupPosition; i++) {
            index += countGroupItem(i);
        }
        return index;
    }

    /** {type, groupPosition, childPosition} of an adapter position. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < mStructures.size(); g++) {
            int[] s = mStructures.get(g);
            int offset = position - start;
            if (offset < countGroupItem(g)) {
                if (s[0] == 1 && offset == 0) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                int child = offset - s[0];
                if (child < s[1]) {
                    return new int[]{TYPE_CHILD, g, child};
                }
                return new int[]{TYPE_FOOTER, g, -1};
            }
            start += countGroupItem(g);
        }
        throw new IndexOutOfBoundsException("no item at position " + position);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        structureChanged();
    }

    @Override
    public int getItemCount() {
        if (isDataChanged) {
            structureChanged();
        }
        int count = 0;
        for (int g = 0; g < mStructures.size(); g++) {
            count += countGroupItem(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        mTempPosition = position;
        int[] at = locate(position);
        if (at[0] == TYPE_HEADER) {
            return getHeaderViewType(at[1]);
        } else if (at[0] == TYPE_CHILD) {
            return getChildViewType(at[1], at[2]);
        }
        // Footers always get TYPE_FOOTER in this stub, whereas the library asks an overridable
        // getFooterViewType(groupPosition), so a subclass here cannot give footers their own view
        // types.
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = locate(mTempPosition)[0];
        int layout = type == TYPE_HEADER ? getHeaderLayout(viewType)
                : type == TYPE_CHILD ? getChildLayout(viewType) : getFooterLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int[] at = locate(position);
        final BaseViewHolder h = (BaseViewHolder) holder;
        if (at[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(h, at[1]);
        } else if (at[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(h, at[1]);
        } else {
            if (mOnChildClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnChildClickListener != null) {
                            mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, h, at[1], at[2]);
                        }
                    }
                });
            }
            onBindChildViewHolder(h, at[1], at[2]);
        }
    }
}
