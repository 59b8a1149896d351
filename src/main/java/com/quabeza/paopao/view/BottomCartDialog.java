/*
 * Shows the cart lines in list as a bottom sheet and keeps them in step with the
 * ShoppingCartEntity singleton. The +, - and clear buttons only call the cart; the rows are
 * redrawn through update(), which the cart calls as an Observer. The dialog is registered with the
 * cart only between onStart and onStop. Each notification either redraws every row or dismisses
 * the dialog once list is empty. The dialog never edits list itself, so rows change only when the
 * list's owner changes its contents.
 */
package com.quabeza.paopao.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.utils.DensityUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Cart sheet at the bottom of the shop and goods screens: one row per cart line with +/-, and a
 * button that empties the cart. It follows the cart while showing and closes once the cart is
 * empty.
 */
public class BottomCartDialog extends Dialog implements Observer {
    /**
     * Read again on every bind, count and update and never modified here, so it must be the list
     * the cart changes for the sheet to follow the cart.
     */
    private final List<GoodsListBean> list;
    /**
     * Shared cart singleton: row buttons and the clear button write to it, and its notifications
     * drive update().
     */
    private final ShoppingCartEntity cartEntity = ShoppingCartEntity.getInstance();
    /**
     * Set in onCreate. Dialog runs onCreate before onStart registers the observer, so update()
     * always finds it set.
     */
    private CartAdapter adapter;

    public BottomCartDialog(Context context, List<GoodsListBean> list) {
        super(context, R.style.CommonDialog);
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_cart);
        // Window attributes are changed after setContentView so the sheet spans the full width and
        // sits at the bottom edge instead of the dialog style's centred default.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        RecyclerView rvCart = (RecyclerView) findViewById(R.id.rv_cart);
        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CartAdapter();
        rvCart.setAdapter(adapter);
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the cart. The resulting notification reaches update(), which
                // dismisses the sheet because list is then empty.
                cartEntity.clearList();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on start and removed on stop, so the singleton does not keep a hidden dialog
        // and no update reaches it after it closes.
        cartEntity.addObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cartEntity.deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // An empty list closes the sheet rather than showing zero rows, e.g. after the last item's
        // count goes down to nothing or after clear.
        if (list.isEmpty()) {
            dismiss();
        } else {
            // A full refresh, because one cart change can alter counts, prices, or which rows
            // exist.
            adapter.notifyDataSetChanged();
        }
    }

    private class CartAdapter extends RecyclerView.Adapter<CartAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Captured by the listeners below, which are set again on every bind, so a recycled
            // holder always acts on the item now in its position.
            final GoodsListBean item = list.get(position);
            holder.tvName.setText(item.getGroupName(item.getGroupId()));
            // Line price comes from the cart for this item, rounded by DensityUtils.getRounding
            // and prefixed with the yen sign.
            holder.tvPrice.setText("￥" + DensityUtils.getRounding(cartEntity.getMoneyItem(item)));
            holder.tvCount.setText(String.valueOf(item.getCount()));
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is not updated here; the count and price change when the cart
                    // notifies and update() rebinds.
                    cartEntity.addGoods(item);
                }
            });
            holder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartEntity.removeGoods(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvPrice;
            final TextView tvCount;
            final View ivMinus;
            final View ivAdd;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_cart_name);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_cart_price);
                tvCount = (TextView) itemView.findViewById(R.id.tv_cart_count);
                ivMinus = itemView.findViewById(R.id.iv_cart_minus);
                ivAdd = itemView.findViewById(R.id.iv_cart_add);
            }
        }
    }
}
