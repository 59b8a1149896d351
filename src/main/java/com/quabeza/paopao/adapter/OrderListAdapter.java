/*
 * Fills one order row in a list with the shop name, item count, amount paid and time. It then sets
 * a status label, a refund label and up to three buttons whose visibility and captions depend on
 * the order's status code, refund status and delivery type. Rows are recycled by the base adapter,
 * so each branch sets the buttons it uses, and the third button's styling is reset before
 * branching. Each bind also builds a nested vertical list of the order's goods, whose item clicks
 * open one of two detail screens keyed by the order number. Clicks on the buttons and the goods
 * list are registered as child clicks.
 */
package com.quabeza.paopao.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.OrderBean;
import com.quabeza.paopao.entity.OrderItemAdapter;
import com.quabeza.paopao.ui.activity.OrderDetailActivity;
import com.quabeza.paopao.ui.activity.TakeOrderDetailActivity;

public class OrderListAdapter extends BaseQuickAdapter {

    /**
     * Host screen: it is the context for the nested goods list and its layout manager, and the
     * activity that starts the detail screens.
     */
    private FragmentActivity activity;

    /**
     * No data is passed here, so the adapter starts with an empty list and rows appear only once
     * data is supplied through the base adapter's data methods.
     */
    public OrderListAdapter(int layoutResId, FragmentActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be an OrderBean.OrderListBean; any other type fails this cast with
        // ClassCastException.
        OrderBean.OrderListBean orderBean = (OrderBean.OrderListBean) item;
        bindOrder(helper, orderBean);

    }

    /**
     * The order's goods list must be non-null, because its size is read below and it is handed to
     * the nested adapter. The status fields are held in final locals so that the item-click
     * listener built at the end can read them later.
     */
    protected void bindOrder(BaseViewHolder helper, final OrderBean.OrderListBean order) {
        helper.setText(R.id.tv_shop_name, order.getSellerName());

        // For example, num 2 and payPrice 15.5 give "共2件商品," and "实付15.5元"; the values are
        // concatenated as the getters return them, with no formatting.
        helper.setText(R.id.tv_order_number, "共" + order.getNum() + "件商品,");
        helper.setText(R.id.tv_order_price, "实付" + order.getPayPrice() + "元");
        helper.setText(R.id.tv_adTime, order.getAdtime());
        // setGone(id, true) makes a view visible and false makes it gone, so the extra text view
        // shows only for more than three goods: four items show it, three hide it.
        if (order.getOrderGoodsList().size() > 3) {
            helper.setGone(R.id.text, true);
        } else {
            helper.setGone(R.id.text, false);
        }
        // order status, refund status and delivery type decide the labels and the visible buttons
        final String status = order.getStatus();
        // Every comparison puts the literal first, so a null status, refund status or type matches
        // no branch instead of throwing. An unmatched value leaves the labels and buttons as the
        // previous binding of this recycled row set them.
        final String refundStatus = order.getRefundStatus();
        final String type = order.getType();
        final AppCompatTextView bt3 = (AppCompatTextView) helper.getView(R.id.tv_bt3);
        // Only status 33 gives the third button a filled background and white text, so the normal
        // background and dark text are restored here on every bind. Without this, a recycled row
        // that once showed status 33 would keep that styling.
        bt3.setBackgroundResource(R.drawable.goods_item_btn_normal);
        helper.setTextColor(R.id.tv_bt3, 0xff333333);
        // Status 10: the refund label is empty and only the third button shows, captioned for a
        // refund.
        if ("10".equals(status)) {
            helper.setText(R.id.tv_order_status, "支付完成");
            helper.setText(R.id.tv_refundStatus, "");
            helper.setGone(R.id.tv_bt1, false);
            helper.setGone(R.id.tv_bt2, false);
            helper.setGone(R.id.tv_bt3, true);
            helper.setText(R.id.tv_bt3, "退款");
        } else if ("20".equals(status)) {
            // Status 20: the refund status picks the label. Refund status 1 hides all three
            // buttons, while 2, 4 and 0 show only the third button for a refund.
            helper.setText(R.id.tv_order_status, "商家接单中");

            if ("1".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "申请退款中");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, false);
            } else if ("2".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "部分退款拒绝");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("4".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "拒绝退款");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("0".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "退款");
            }
        } else if ("22".equals(status)) {//已接单
            helper.setText(R.id.tv_order_status, "商家已接单");
            if ("1".equals(refundStatus)) {//申请退款
                // With status 22 and refund status 1, type 1 and type 3 differ only in the third
                // button's caption; any other type sets neither the refund label nor the buttons.
                if ("1".equals(type)) {
                    helper.setText(R.id.tv_refundStatus, "申请退款中");
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, false);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt3, "催单");
                } else if ("3".equals(type)) {
                    helper.setText(R.id.tv_refundStatus, "申请退款中");
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, false);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt3, "完成订单");
                }
            } else if ("2".equals(refundStatus)) {//退款拒绝
                helper.setText(R.id.tv_refundStatus, "部分退款拒绝");
                // Refund status 2 and 4 share one layout under status 22, with the second and
                // third buttons shown. Type 1 puts the urge caption on the second button and
                // refund on the third, and type 3 puts refund on the second and complete order on
                // the third.
                if ("1".equals(type)) {
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "催单");
                    helper.setText(R.id.tv_bt3, "退款");
                } else if ("3".equals(type)) {
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "退款");
                    helper.setText(R.id.tv_bt3, "完成订单");
                }
            } else if ("4".equals(refundStatus)) {//拒绝退款
                helper.setText(R.id.tv_refundStatus, "拒绝退款");
                if ("1".equals(type)) {
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "催单");
                    helper.setText(R.id.tv_bt3, "退款");
                } else if ("3".equals(type)) {
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "退款");
                    helper.setText(R.id.tv_bt3, "完成订单");
                }
            } else if ("0".equals(refundStatus)) {
                // Unlike the other refund values under status 22, refund status 0 treats type 2
                // the same as type 1.
                if ("1".equals(order.getType()) || "2".equals(order.getType())) {
                    helper.setText(R.id.tv_refundStatus, "");
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "催单");
                    helper.setText(R.id.tv_bt3, "退款");
                } else if ("3".equals(order.getType())) {
                    helper.setText(R.id.tv_refundStatus, "");
                    helper.setGone(R.id.tv_bt1, false);
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                    helper.setText(R.id.tv_bt2, "退款");//退款
                    helper.setText(R.id.tv_bt3, "完成订单");//完成订单

                }
            }
        } else if ("21".equals(status)) {//商家拒单
            // Status 21 here, and statuses 40 and 5 below, show only the third button captioned to
            // reorder, with an empty refund label.
            helper.setText(R.id.tv_order_status, "商家拒单");
            helper.setText(R.id.tv_refundStatus, "");
            helper.setGone(R.id.tv_bt1, false);
            helper.setGone(R.id.tv_bt2, false);
            helper.setGone(R.id.tv_bt3, true);
            helper.setText(R.id.tv_bt3, "再来一单");
        } else if ("30".equals(status)) {
            // Status 30: refund status 1 shows only the third button, captioned to urge the order.
            // Refund status 2, 4 and 0 show the second button to urge and the third to refund.
            helper.setText(R.id.tv_order_status, "闪递人接单");
            if ("1".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "申请退款中");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "催单");
            } else if ("2".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "部分退款拒绝");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("4".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "拒绝退款");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("0".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            }
        } else if ("31".equals(status)) {//闪递人到店
            // Same label and button layout as status 30; only the status text differs.
            helper.setText(R.id.tv_order_status, "闪递人到店");
            if ("1".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "申请退款中");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "催单");
            } else if ("2".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "部分退款拒绝");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("4".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "拒绝退款");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("0".equals(refundStatus)) {
                helper.setText(R.id.tv_refundStatus, "");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");//催单
                helper.setText(R.id.tv_bt3, "退款");
            }
        } else if ("32".equals(status)) {//闪递人派送中
            helper.setText(R.id.tv_order_status, "闪递人派送中");
            // Under status 32, refund status 1 and 2 follow the status 30 layout.
            if ("1".equals(refundStatus)) {//申请退款中
                helper.setText(R.id.tv_refundStatus, "申请退款中");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "催单");
            } else if ("2".equals(refundStatus)) {//部分退款拒绝
                helper.setText(R.id.tv_refundStatus, "部分退款拒绝");
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, true);
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt2, "催单");
                helper.setText(R.id.tv_bt3, "退款");
            } else if ("4".equals(refundStatus)) {//拒绝退款
                helper.setText(R.id.tv_refundStatus, "拒绝退款");
                // Refund status 4 and 0 under status 32 are the only cases that show all three
                // buttons: urge, refund and complete order.
                helper.setGone(R.id.tv_bt1, true);
                helper.setText(R.id.tv_bt1, "催单");
                helper.setGone(R.id.tv_bt2, true);
                helper.setText(R.id.tv_bt2, "退款");//退款
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "完成订单");//完成订单
            } else if ("0".equals(refundStatus)) {
                helper.setGone(R.id.tv_bt1, true);
                helper.setText(R.id.tv_bt1, "催单");
                helper.setGone(R.id.tv_bt2, true);
                helper.setText(R.id.tv_bt2, "退款");//退款
                helper.setGone(R.id.tv_bt3, true);
                helper.setText(R.id.tv_bt3, "完成订单");//完成订单
                helper.setText(R.id.tv_refundStatus, "");
            }
        } else if ("33".equals(status)) {//完成订单
            // Status 33 shares its status label with status 40, but shows reorder on the second
            // button and the review action on the third.
            helper.setText(R.id.tv_order_status, "订单完成");
            helper.setText(R.id.tv_refundStatus, "");
            helper.setGone(R.id.tv_bt1, false);
            helper.setGone(R.id.tv_bt2, true);
            helper.setText(R.id.tv_bt2, "再来一单");
            helper.setGone(R.id.tv_bt3, true);
            helper.setText(R.id.tv_bt3, "去评价");
            // This styling stays on the recycled view until the reset before the branches runs on
            // its next bind.
            bt3.setBackgroundResource(R.drawable.bg_button_shape);
            helper.setTextColor(R.id.tv_bt3, 0xffffffff);
        } else if ("40".equals(status)) {
            helper.setText(R.id.tv_order_status, "订单完成");
            helper.setText(R.id.tv_refundStatus, "");
            helper.setGone(R.id.tv_bt1, false);
            helper.setGone(R.id.tv_bt2, false);
            helper.setGone(R.id.tv_bt3, true);
            helper.setText(R.id.tv_bt3, "再来一单");
        } else if ("5".equals(status)) {//退款
            helper.setText(R.id.tv_order_status, "退款成功");
            helper.setText(R.id.tv_refundStatus, "");
            helper.setGone(R.id.tv_bt1, false);
            helper.setGone(R.id.tv_bt2, false);
            helper.setGone(R.id.tv_bt3, true);
            helper.setText(R.id.tv_bt3, "再来一单");
        }
        // These ids are registered as child clicks, so taps reach the base adapter's item-child
        // click listener with the view id and row position. The caption chosen above is not passed
        // along.
        helper.addOnClickListener(R.id.rv_goods_list);
        helper.addOnClickListener(R.id.tv_bt1);
        helper.addOnClickListener(R.id.tv_bt2);
        helper.addOnClickListener(R.id.tv_bt3);

        // A new nested adapter and layout manager are created on every bind and replace whatever
        // the recycled row held, so the nested list always shows this order's goods.
        RecyclerView goodsList = helper.getView(R.id.rv_goods_list);
        OrderItemAdapter adapter = new OrderItemAdapter(activity, order.getOrderGoodsList());
        goodsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        goodsList.setAdapter(adapter);
        // The inner list is kept from taking part in nested scrolling with a scrolling parent.
        goodsList.setNestedScrollingEnabled(false);
        adapter.setOnItemClickLitener(new OrderItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the status and order captured at bind time. Statuses 33, 40 and 5 open
                // TakeOrderDetailActivity, and every other status opens OrderDetailActivity. Both
                // get the order number under the extra key orderNo; for example, status 40 starts
                // TakeOrderDetailActivity.
                if ("33".equals(status) || "40".equals(status) || "5".equals(status)) {
                    Intent intent1 = new Intent(activity, TakeOrderDetailActivity.class);
                    intent1.putExtra("orderNo", order.getOrderNo());
                    activity.startActivity(intent1);
                } else {
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    intent.putExtra("orderNo", order.getOrderNo());
                    activity.startActivity(intent);
                }
            }
        });
    }
}
