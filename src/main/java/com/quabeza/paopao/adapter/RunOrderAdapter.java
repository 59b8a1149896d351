/*
 * Shows errand orders in a list whose rows use one of three layouts, chosen by each bean's item
 * type as registered in the constructor. Every row is bound in two passes inside bindOrder. First,
 * the status code sets the status label, its color, and which of four action buttons are visible.
 * Then the item type decides which layout-specific fields are filled. All four buttons are
 * registered as child click targets, so the hosting screen tells them apart by view id.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.RunOrderListBean;
import com.quabeza.paopao.utils.DateUtils;

import java.util.List;

//跑腿
public class RunOrderAdapter extends BaseMultiItemQuickAdapter<RunOrderListBean.ErrandOrderListBean, BaseViewHolder> {

    private Context context;

    /**
     * Each bean's getItemType value picks the layout its row uses: 1 is the purchase layout, 2 the
     * take layout and 3 the sort layout.
     */
    public RunOrderAdapter(Context context, List<RunOrderListBean.ErrandOrderListBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_run_order_purchase);
        addItemType(2, R.layout.item_run_order_take);
        addItemType(3, R.layout.item_run_order_sort);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RunOrderListBean.ErrandOrderListBean runOrderListBean) {
        // Binding is delegated to bindOrder, which a subclass can override.
        bindOrder(baseViewHolder, runOrderListBean);
    }

    /**
     * Sets the status section first and the type-specific fields second. Both passes write into a
     * recycled holder, so any field a pass skips keeps its earlier text.
     */
    protected void bindOrder(BaseViewHolder helper, RunOrderListBean.ErrandOrderListBean item) {
        //根据状态判断显示的按钮状态
        helper.addOnClickListener(R.id.tv_bt1);
        helper.addOnClickListener(R.id.tv_bt2);
        helper.addOnClickListener(R.id.tv_bt3);
        helper.addOnClickListener(R.id.tv_bt4);
        String status = item.getStatus();
        String userErrandStatus = item.getRefundStatus();
        // All buttons are hidden and the label is cleared first, because a recycled holder still
        // carries the button visibility of the row it showed before. Without this reset, a row
        // could show a button that belongs to another status. For BaseViewHolder, setGone(id,
        // false) hides a view and setGone(id, true) shows it.
        helper.setGone(R.id.tv_bt1, false);
        helper.setGone(R.id.tv_bt2, false);
        helper.setGone(R.id.tv_bt3, false);
        helper.setGone(R.id.tv_bt4, false);
        helper.setText(R.id.tv_order_type, "");
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. Color arguments are ARGB int literals.
        switch (status) {
            case "1":
                helper.setText(R.id.tv_order_type, "接单中");
                helper.setGone(R.id.tv_bt1, true);
                helper.setTextColor(R.id.tv_order_type, 0xFF0080EB);
                break;
            case "29":
                helper.setText(R.id.tv_order_type, "处理中");
                helper.setTextColor(R.id.tv_order_type, 0xFF86339A);
                // A refund status of "1" stops tv_bt2 from showing. For example, status "29" with
                // refund status "1" shows only the label and no buttons. A null refund status does
                // not equal "1", so the button shows.
                if (!"1".equals(userErrandStatus)) {
                    helper.setGone(R.id.tv_bt2, true);
                }

                break;
            case "30":
                helper.setText(R.id.tv_order_type, "处理中");
                helper.setTextColor(R.id.tv_order_type, 0xFF86339A);
                if (!"1".equals(userErrandStatus)) {
                    helper.setGone(R.id.tv_bt2, true);
                }
                break;
            // Status "10" differs from "29" and "30" only in that it also shows tv_bt3, under the
            // same refund condition.
            case "10":
                helper.setText(R.id.tv_order_type, "处理中");
                helper.setTextColor(R.id.tv_order_type, 0xFF86339A);
                if (!"1".equals(userErrandStatus)) {
                    helper.setGone(R.id.tv_bt2, true);
                    helper.setGone(R.id.tv_bt3, true);
                }
                break;
            // Statuses "2" and "40" share the completed label. Status "5" shows a refund-success
            // label. Each of these three shows only tv_bt4.
            case "2":
                helper.setText(R.id.tv_order_type, "已完成");
                helper.setGone(R.id.tv_bt4, true);
                helper.setTextColor(R.id.tv_order_type, 0xFFF68E31);
                break;
            case "40":
                helper.setText(R.id.tv_order_type, "已完成");
                helper.setGone(R.id.tv_bt4, true);
                helper.setTextColor(R.id.tv_order_type, 0xFFF68E31);
                break;
            case "5":
                helper.setText(R.id.tv_order_type, "退款成功");
                helper.setGone(R.id.tv_bt4, true);
                helper.setTextColor(R.id.tv_order_type, 0xFF009946);
                break;
            // An unknown status code leaves the label empty and every button hidden.
            default:
                helper.setGone(R.id.tv_bt1, false);
                helper.setGone(R.id.tv_bt2, false);
                helper.setGone(R.id.tv_bt3, false);
                helper.setGone(R.id.tv_bt4, false);
                helper.setText(R.id.tv_order_type, "");
                break;



        }

        //设置不同布局中空间的显示状态
        switch (item.getItemType()) {
            case 1:
                double goodsEstimatePrice = item.getGoodsEstimatePrice();
                // An estimate of zero or less is shown as 0.0. For example, -3.5 shows "¥ 0.0",
                // while 12.5 is joined as a double and shows "¥ 12.5".
                if (goodsEstimatePrice > 0) {
                    helper.setText(R.id.tv_Estimate_money, "商品费预估：¥ " + goodsEstimatePrice);
                } else {
                    helper.setText(R.id.tv_Estimate_money, "商品费预估：¥ " + 0.0);
                }
                // An empty begin address, or "-1", means the buyer buys nearby, so both the
                // address-type label and the address field get that same text.
                if (TextUtils.isEmpty(item.getBeginAddress()) || "-1".equals(item.getBeginAddress())) {
                    helper.setText(R.id.tv_pay_address_type, "就近购买");
                    helper.setText(R.id.tv_address, "就近购买");
                } else {
                    helper.setText(R.id.tv_pay_address_type, "指定地址");
                    helper.setText(R.id.tv_address, item.getBeginAddress());
                }

                helper.setText(R.id.tv_user_name, item.getEndName());
                helper.setText(R.id.tv_user_phone, item.getEndPhone());
                helper.setText(R.id.tv_send_address, item.getEndAddress());
                // adtime must be a numeric string, because Long.parseLong throws
                // NumberFormatException for anything else, including null.
                helper.setText(R.id.tv_time, DateUtils.formatTime(Long.parseLong(item.getAdtime()), "yyyy-MM-dd HH:mm:ss"));
                break;
            case 2:
                helper.setText(R.id.tv_good_type, item.getGoodsName());
                helper.setText(R.id.tv_good_weight, item.getGoodsWeight() + "kg");
                helper.setText(R.id.tv_start_address, item.getBeginAddress());
                helper.setText(R.id.tv_start_user_name, item.getBeginName());
                helper.setText(R.id.tv_start_phone, item.getBeginPhone());
                helper.setText(R.id.tv_end_address, item.getEndAddress());
                helper.setText(R.id.tv_end_user_name, item.getEndName());
                helper.setText(R.id.tv_end_user_phone, item.getEndPhone());
                helper.setText(R.id.tv_time, DateUtils.formatTime(Long.parseLong(item.getAdtime()), "yyyy-MM-dd HH:mm:ss"));
                String takeTime = item.getStartTime();
                // An empty start time, or "-1", means no start time is set, and then tv_start_time
                // and tv_take_time are not written.
                if (!TextUtils.isEmpty(takeTime) && !"-1".equals(takeTime)) {
                    takeTime = DateUtils.formatTime(Long.parseLong(takeTime), "yyyy-MM-dd HH:mm:ss");
                    // These substrings depend on the "yyyy-MM-dd HH:mm:ss" pattern. Characters 5
                    // to 15 give "MM-dd HH:mm", and characters 0 to 15 give "yyyy-MM-dd HH:mm", so
                    // both drop the seconds.
                    helper.setText(R.id.tv_start_time, takeTime.substring(5, 16));
                    helper.setText(R.id.tv_take_time, takeTime.substring(0, 16));
                }
                break;
            case 3:
                String lineUpType = item.getLineUpType();
                // Codes "1" to "5" map to queue-type labels. Any other code leaves tv_sort_type as
                // it was, and a null code throws NullPointerException in the switch.
                switch (lineUpType) {
                    case "1":
                        helper.setText(R.id.tv_sort_type, "万能排队");
                        break;
                    case "2":
                        helper.setText(R.id.tv_sort_type, "办事排队");
                        break;
                    case "3":
                        helper.setText(R.id.tv_sort_type, "抢购排队");
                        break;
                    case "4":
                        helper.setText(R.id.tv_sort_type, "占座排队");
                        break;
                    case "5":
                        helper.setText(R.id.tv_sort_type, "医院排队");
                        break;


                }
                // The line-up length is shown as its raw value with an hours suffix.
                helper.setText(R.id.tv_line_time, item.getLineLongTime() + "小时");
                helper.setText(R.id.tv_sort_address, item.getEndAddress());
                helper.setText(R.id.tv_sort_name, item.getEndName());
                helper.setText(R.id.tv_sort_phone, item.getEndPhone());
                String sortTime = item.getStartTime();
                // This uses the same not-set rule as the take layout. When a start time is set,
                // tv_sort_time gets the format up to the minute.
                if (!TextUtils.isEmpty(sortTime) && !"-1".equals(sortTime)) {
                    sortTime = DateUtils.formatTime(Long.parseLong(sortTime), "yyyy-MM-dd HH:mm:ss");
                    helper.setText(R.id.tv_sort_time, sortTime.substring(0, 16));
                }
                helper.setText(R.id.tv_time, DateUtils.formatTime(Long.parseLong(item.getAdtime()), "yyyy-MM-dd HH:mm:ss"));
                break;
        }

    }

}
