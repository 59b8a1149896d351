/*
 * Shows the goods entries of one order as rows in a RecyclerView, with at most three rows, each
 * showing the goods name and an "x"-prefixed quantity. The activity passed in supplies the layout
 * inflater. The goods list is held by reference, so the view changes only when the RecyclerView is
 * notified of changes to it. A click listener can be set with setOnItemClickLitener; it is
 * attached to each row as that row is bound.
 */
package com.quabeza.paopao.entity;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabeza.paopao.R;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemAdapterViewholder>{

    private final  List<OrderBean.OrderListBean.OrderGoodsListBean> list;
    private final FragmentActivity mContext;

    public OrderItemAdapter(FragmentActivity mContext, List<OrderBean.OrderListBean.OrderGoodsListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public OrderItemAdapterViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_order_item for each new holder; the holder then caches that view's two
        // text fields.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
        OrderItemAdapterViewholder orderItemAdapterViewholder = new OrderItemAdapterViewholder(inflate);
        return orderItemAdapterViewholder;
    }

    @Override
    public void onBindViewHolder(final OrderItemAdapterViewholder holder, final int i) {
        holder.tv_goods_name.setText(list.get(i).getGoodsName());
        // Prefixes the quantity with "x", so a goodsNum of "2" shows as "x2".
        holder.tv_goods_num.setText("x"+list.get(i).getGoodsNum());
        // Checked at bind time, so a listener set after rows are bound reaches those rows only
        // once they are bound again.
        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The position is read when the click happens rather than taken from i, so it
                // follows the row if it moved after binding.
                int layoutPosition=holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of 5 shows 3 rows, a list of 2 shows 2, and an empty
        // list shows none.
        if (list.size()>=3){
            return  3;
        }else {
            return list.size();
        }
    }
    private OnItemClickLitener  mOnItemClickLitener;

    /**
     * 设置Item的监听事件的接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Looks up the two TextViews once per holder, so binding can reuse them without searching the
     * view again.
     */
    public class OrderItemAdapterViewholder extends RecyclerView.ViewHolder{
         private final TextView tv_goods_name;
         private final TextView tv_goods_num;

        public OrderItemAdapterViewholder(View itemView) {
            super(itemView);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
        }
    }
}
