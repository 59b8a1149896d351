/*
 * Builds each dialog in code with AlertDialog.Builder and views created on the spot, and reports
 * the user's choice through the listener or callback passed in. The filter, price and goods type
 * dialogs attach their button handlers only after show(), because getButton returns the buttons
 * only once the dialog is showing. A handler set this way replaces the builder's close-on-click,
 * so those buttons leave the dialog open until the listener dismisses it. The two logistics
 * dialogs fill a quick adapter and share showList for the list dialog itself.
 */
package com.quabeza.paopao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.HomeSelectAdapter;
import com.quabeza.paopao.adapter.OrderStatusAdapter;
import com.quabeza.paopao.adapter.RunOrderStatusAdapter;
import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.RunOrderStatusBean;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.listener.ConfirmCallback;
import com.quabeza.paopao.listener.SelectDialogListener;
import com.quabeza.paopao.listener.SortDialogListener;

import java.util.List;

/**
 * The dialogs of the older screens: sort and filter of shop lists, the estimated price and the
 * goods type of an errand, and an order's logistics.
 */
public class DialogUtils {
    /**
     * Order matters: the index of each label is the which that showSortDialog maps to a listener
     * option.
     */
    private static final String[] SORTS = {"综合排序", "评分最高", "起送价最低", "配送费最低"};
    /**
     * A type's id is its index plus one, so the first entry is id 1 and the sixth id 6;
     * showGoodsTypeDialog relies on this both to preselect a button and to map the checked button
     * back to a name.
     */
    private static final String[] GOODS_TYPES = {"文件", "食品", "鲜花", "蛋糕", "数码产品", "其他"};

    /** Sort choices; the n-th choice calls the n-th option of the listener. */
    public static void showSortDialog(Activity activity, final SortDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("排序")
                .setItems(SORTS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Dialog dialog = (Dialog) dialogInterface;
                        // which is 0 to 3 for the four labels; the final else takes 3 and any
                        // other value.
                        if (which == 0) {
                            listener.onFirstOption(dialog);
                        } else if (which == 1) {
                            listener.onSecondOption(dialog);
                        } else if (which == 2) {
                            listener.onThirdOption(dialog);
                        } else {
                            listener.onFourthOption(dialog);
                        }
                    }
                })
                .show();
    }

    /** Filter groups of bean as check boxes; confirm hands back the checked ids joined by commas. */
    public static void showSelectDialog(Activity activity, SelectBean bean, final SelectDialogListener listener) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds the bean's filter groups and their check state; confirm reads that
        // state back through joinSelectedIds.
        final HomeSelectAdapter adapter = new HomeSelectAdapter(R.layout.base_item_select, bean.getSelfSieveList());
        list.setAdapter(adapter);
        // Both buttons get null listeners here and their real handlers below, once show() has
        // created them.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("筛选")
                .setView(list)
                .setNegativeButton("重置", null)
                .setPositiveButton("确定", null)
                .show();
        // Reset only notifies the listener; the dialog stays open and nothing here clears the
        // checks.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReset(dialog);
            }
        });
        // Confirm does not dismiss either; the listener gets the dialog so it can close it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(dialog, adapter.joinSelectedIds());
            }
        });
    }

    /** Asks for the estimated price of the goods to buy; confirm hands back the typed amount. */
    public static void showSelectDialog(Activity activity, final SelectDialogListener listener) {
        final EditText input = new EditText(activity);
        // Digits with a decimal point and no sign, so the text is a non-negative amount or empty.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setHint("请输入商品预估价（元）");
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("预估商品价格")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Cancel is overridden as well, so the dialog closes only if onCancel dismisses it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(dialog);
            }
        });
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed as is, so an empty field reaches the listener as ""
                // and checking it is up to the listener.
                listener.onConfirm(dialog, input.getText().toString().trim());
            }
        });
    }

    /**
     * Goods type and weight of an errand; the current choice is preselected. Confirm hands back
     * (type id, type name, weight in kg); it needs a type and a weight.
     */
    public static void showGoodsTypeDialog(final Activity activity, String typeId, String typeName, String weight,
                                           final ConfirmCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp turned into pixels for this screen, e.g. 32 at density 2; the top gets half of it
        // and the bottom none.
        int padding = DensityUtils.dp2px(activity, 16);
        content.setPadding(padding, padding / 2, padding, 0);
        final RadioGroup types = new RadioGroup(activity);
        for (int i = 0; i < GOODS_TYPES.length; i++) {
            RadioButton button = new RadioButton(activity);
            // Ids start at 1 because RadioGroup reports -1 when nothing is checked, and each id
            // then equals the type id.
            button.setId(i + 1);
            button.setText(GOODS_TYPES[i]);
            types.addView(button);
            // Matches by id text or by name; e.g. typeId "2" checks the second type. When id and
            // name point to different buttons, the later one in the loop ends up checked, since
            // check() moves the group's single selection.
            if (String.valueOf(i + 1).equals(typeId) || GOODS_TYPES[i].equals(typeName)) {
                types.check(i + 1);
            }
        }
        final EditText weightInput = new EditText(activity);
        // Whole numbers only, so the weight is in whole kilograms.
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        weightInput.setHint("物品重量（公斤）");
        // A null weight starts the field empty.
        weightInput.setText(weight == null ? "" : weight);
        content.addView(types);
        content.addView(weightInput);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("物品类型")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Only the positive button is replaced; the negative one keeps its default of closing the
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = types.getCheckedRadioButtonId();
                String kg = weightInput.getText().toString().trim();
                // Nothing checked gives -1, which fails here.
                if (checked < 1) {
                    ToastUtils.show(activity, "请选择物品类型");
                } else if (kg.matches("0*")) {
                    ToastUtils.show(activity, "请填写物品重量");
                } else {
                    // The name comes from the same array at checked - 1, e.g. id 3 gives the third
                    // entry. The dialog stays open until the callback dismisses it.
                    callback.onConfirm(dialog, String.valueOf(checked), GOODS_TYPES[checked - 1], kg);
                }
            }
        });
    }

    /** Logistics entries of a takeout order, newest first. */
    public static void showLogisticsDialog(Activity activity, List<CusOrderResp.LogisticsListBean> logistics,
                                           ConfirmCallback callback) {
        OrderStatusAdapter adapter = new OrderStatusAdapter(R.layout.item_order_status);
        // Replaces the adapter's items with the given entries before the list is shown.
        adapter.setNewData(logistics);
        showList(activity, adapter, callback);
    }

    /** Logistics entries of an errand order, newest first. */
    public static void showLogistics(Activity activity, List<RunOrderStatusBean.ErrandOrderLogisticsBean> logistics,
                                     ConfirmCallback callback) {
        RunOrderStatusAdapter adapter = new RunOrderStatusAdapter(R.layout.item_order_status);
        adapter.setNewData(logistics);
        showList(activity, adapter, callback);
    }

    /**
     * Shows the filled adapter in a vertical list with a single confirm button.
     */
    private static void showList(Activity activity, BaseQuickAdapter adapter, final ConfirmCallback callback) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        new AlertDialog.Builder(activity)
                .setTitle("订单状态")
                .setView(list)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // There is nothing to choose in this dialog, so the callback gets three
                        // empty strings, and the dialog is closed after it returns.
                        callback.onConfirm((Dialog) dialog, "", "", "");
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
