/*
 * Shows a user's errand orders in a list and turns each order's status and refund flag into up to
 * three action buttons and a status message. convert fills a recycled RunOrderViewHoler for one
 * item. Button taps open other screens, open a refund dialog through ShowDialog, or call
 * operation, which sends the token, order number and an action code to the server. Replies are
 * reported by toasts, and success or changed-order replies post a RefreshEvent on EventBus so
 * subscribers can reload. Each holder owns a progress HUD that operation shows for the length of
 * one request.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.bean.other.RequsetBean;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.comment.goComm.CommentErrandActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.running.activity.RuningPayActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over OrderBean.DataBean items whose holder type is RunOrderViewHoler, so every view the
 * binding code touches is a typed field rather than a lookup by id.
 */
public class RunOrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, RunOrderAdapter.RunOrderViewHoler> {

    /**
     * Used to start activities, build the dialogs and inflate the refund layout; the holder also
     * reads it to create its progress HUD.
     */
    private final Context context;

    /**
     * Action codes. Each value is both the key that operation switches on and the third argument
     * sent to runOperation, so changing a number changes the request the server receives.
     */
    private static final int DELETER_ORDER = 0;
    private static final int FINISH_ORDER = 1;
    private static final int REMINDER_ORDER = 2;
    private static final int REFOND_ORDER = 3;
    /**
     * Shared by goComment and commitAgain; each call replaces it with a new intent, so it holds
     * only the last one built.
     */
    private Intent intent;
    /**
     * Shared across all rows and overwritten by every convert call, so it describes only the most
     * recently bound item; the reminder button's state is fixed from it during binding, not when
     * the button is tapped.
     */
    private boolean isReminder;
    /**
     * Also written by operation after a successful reminder, but the next convert replaces it with
     * the item's own reminder time.
     */
    private long reminderTime;

    public RunOrderAdapter(Context context) {
        super(R.layout.item_running_order);
        this.context = context;
    }

    /**
     * Called for each row as it is bound. Holders are recycled, so every view whose content
     * differs between items has to be set here rather than left over from an earlier item. The
     * order is: plain texts, the type switch, the reminder gate, then the status blocks that
     * configure btn1 to btn3 and tvMessege.
     */
    @Override
    protected void convert(RunOrderViewHoler helper, final OrderBean.DataBean item) {
        helper.tvGetAddress.setText(item.getGetAddress());
        helper.tvSendAddress.setText(item.getSendAddress());
        String time = DateUtil.longToString(item.getAdtime(), "yyyy-MM-dd HH:mm:ss");
        helper.tvOrderTime.setText(time);
        // tvMoney holds a phone number labelled by tvPhoneType; case 3 below replaces it with the
        // send phone.
        helper.tvMoney.setText(item.getGetPhone());



        // Tapping the row opens the detail screen with the order number and status in a bundle.
        // The listener captures this item, and each rebinding replaces it.
        helper.layoutRunOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RunOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", item.getOrderNum());
                bundle.putInt("status", item.getStatus());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // Case 3 relabels tvSend and tvGet, so both are first reset to the layout's original texts
        // captured in the holder constructor. Without this reset, a recycled row that once showed
        // a queueing order would keep those labels for other types.
        helper.tvSend.setText(helper.defaultSendLabel);
        helper.tvGet.setText(helper.defaultGetLabel);
        // Types 0, 1 and 2 differ only in the order-model text. Type 3 rearranges the fields to
        // show duration and address instead of send and get addresses.
        switch (item.getType()) {
            case 0:
                helper.orderModel.setText("送东西");
                helper.tvPhoneType.setText("收货电话: ");
                break;
            case 1:
                helper.orderModel.setText("取东西");
                helper.tvPhoneType.setText("收货电话: ");
                break;
            case 2:
                helper.orderModel.setText("买东西");
                helper.tvPhoneType.setText("收货电话: ");
                break;
            case 3:
                helper.tvPhoneType.setText("联系电话: ");
                helper.tvMoney.setText(item.getSendPhone());
                helper.orderModel.setText("代排队");
                helper.tvSend.setText("时长");
                helper.tvGet.setText("地址");
                helper.tvGetAddress.setText(item.getSendAddress());
                // For example, a line time of 2 shows as 排队时长为2小时.
                helper.tvSendAddress.setText("排队时长为" + item.getLineLongTime() + "小时");
                break;
        }



        // The blocks below are independent ifs, but each status/refundApply pair matches at most
        // one of them. Every block sets the visibility of all three buttons itself, so a matched
        // row never inherits buttons from a previous item.
        int status = item.getStatus();
        int refundApply = item.getRefundApply();
        long timeNow = System.currentTimeMillis();
        reminderTime = item.getReminderTime();
        isReminder = timeNow - reminderTime >= 10 * 60 * 1000;  //十分钟

        // Reminder gate. With getNum() of 0 the button is enabled as soon as the current time
        // passes the stored reminder time; otherwise a full 60 000 ms must have passed since it.
        // For example, with a reminder time 30 000 ms ago, num 0 enables the button, and num 1
        // disables it because 30 000 is below 60 000.
        if(item.getNum() == 0){
            isReminder = timeNow > reminderTime;
        }else {
            isReminder = timeNow - reminderTime >= 60 * 1000;
        }

        // Status 6 offers cancel (confirmed first, then DELETER_ORDER) and pay, and shows the same
        // buttons whatever refundApply is.
        if (status == 6) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1.0f);
            helper.btn1.setText("取消订单");
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("onBindViewhelper", "onBindViewhelper: ");
                    // DELETER_ORDER is sent only from the positive button; the negative button
                    // just closes the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("取消订单")
                            .setMessage("确认取消？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    operation(helper, item.getOrderNum(), DELETER_ORDER);
                                }
                            })
                            .setNegativeButton("不", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("去支付");
            // Opens payment in repay mode with the order number and amount. startActivity is used
            // without a result, so this row reflects the payment only when it is bound again.
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(context, RuningPayActivity.class);
                        intent.putExtra("repay",1);
                        intent.putExtra("orderNo",item.getOrderNum());
                        intent.putExtra("pay_money",item.getPayMoney());
                        intent.putExtra("pay_content","轮到专送——跑腿");
                        context.startActivity(intent);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }
        // For status 1, 0, 31 and 10 with no refund requested, btn1 is the reminder and btn2 opens
        // the refund dialog; the four blocks repeat the same setup.
        if (status == 1 && refundApply == 0) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            // When the gate is closed no listener is installed here. The button is disabled
            // instead, so a listener left from an earlier binding cannot fire.
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        // The button is dimmed at once, before the server replies, and stays
                        // dimmed whatever the reply until the row is bound again.
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }

            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("申请退款");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The refund button is disabled as soon as the dialog opens. Cancelling the
                    // dialog does not re-enable it, so it stays disabled until the next binding.
                    ShowDialog(helper,item.getPayMoney(),item.getOrderNum());
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn3.setVisibility(View.GONE);

        }
        if (status == 0 && refundApply == 0) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("申请退款");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(helper,item.getPayMoney(),item.getOrderNum());
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }
        if (status == 31 && refundApply == 0) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setText("申请退款");
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(helper,item.getPayMoney(),item.getOrderNum());
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 10 also shows btn3, which sends FINISH_ORDER directly without a confirmation
        // dialog.
        if (status == 10 && refundApply == 0) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setText("申请退款");
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(helper,item.getPayMoney(),item.getOrderNum());
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn3.setVisibility(View.VISIBLE);
            helper.btn3.setText("完成订单");
            helper.btn3.setEnabled(true);
            helper.btn3.setAlpha(1.0f);
            helper.btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(helper, item.getOrderNum(), FINISH_ORDER);
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
        }
        // Once a refund is requested (refundApply 1), statuses 1, 0 and 31 hide the refund button
        // and keep only the reminder.
        if (status == 1 && refundApply == 1) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }
        if (status == 0 && refundApply == 1) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }
        if (status == 31 && refundApply == 1) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 10 with a refund requested keeps the finish action but moves it to btn2.
        if (status == 10 && refundApply == 1) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if(isReminder){
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1.0f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNum(), REMINDER_ORDER);
                        v.setEnabled(false);
                        v.setAlpha(0.4f);
                    }
                });
            }else{
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("完成订单");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(helper, item.getOrderNum(), FINISH_ORDER);
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 4 only shows a message and hides all three buttons, so the row offers no action.
        if (status == 4) {
            helper.tvMessege.setText("退款中");
            helper.tvMessege.setVisibility(View.VISIBLE);
            helper.btn1.setVisibility(View.GONE);
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 5 shows a message and a repeat-order button that goes through commitAgain.
        if (status == 5) {
            helper.tvMessege.setText("退款成功");
            helper.tvMessege.setVisibility(View.VISIBLE);
            helper.btn1.setVisibility(View.GONE);
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("再来一单");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitAgain();
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 50 shows a message and lets the user open the refund dialog again from btn1.
        if (status == 50) {
            helper.tvMessege.setVisibility(View.VISIBLE);
            helper.tvMessege.setText("退款失败");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1.0f);
            helper.btn1.setText("再次退款");
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(helper,item.getPayMoney(),item.getOrderNum());
                    v.setEnabled(false);
                    v.setAlpha(0.4f);
                }
            });
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }

        // Status 2 offers a repeat order on btn1 and the comment screen on btn2.
        if (status == 2) {
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1.0f);
            helper.btn1.setText("再来一单");
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitAgain();
                }
            });
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("去评价");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goComment(item);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

        // Status 40 offers only a repeat order, on btn2, with btn1 hidden.
        if(status == 40){
            helper.tvMessege.setVisibility(View.GONE);
            helper.btn1.setVisibility(View.GONE);
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1.0f);
            helper.btn2.setText("再来一单");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitAgain();
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

    }


    /**
     * Opens the comment screen for one order, passing only its order number.
     */
    private void goComment(OrderBean.DataBean item) {
        intent = new Intent(context, CommentErrandActivity.class);
        intent.putExtra("orderNo", item.getOrderNum());
        context.startActivity(intent);
    }

    /**
     * Posts a RefreshEvent before opening MainActivity so subscribers can reload. The intent is
     * built with the application context but started through the adapter's context.
     */
    private void commitAgain() {
        intent = new Intent(ImApplication.getContext(), MainActivity.class);
        EventBus.getDefault().post(new RefreshEvent(true));
        context.startActivity(intent);
    }

    /**
     * Shows the refund dialog for one order. It displays the amount, and it calls operation with
     * REFOND_ORDER only after the user checks the refund method and presses confirm.
     */
    public void ShowDialog(RunOrderViewHoler helper, double payPrice, String orderNum) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.refund_dialog, null);
        builder.setView(inflate);
        // builder.show() both creates and displays the dialog; its result is kept so the listeners
        // below can dismiss it.
        final AlertDialog dialog = builder.show();

        final RadioButton btn = inflate.findViewById(R.id.rb_yuanlu);
        final AppCompatButton cancel = inflate.findViewById(R.id.btn_cancel);
        final AppCompatButton confirm = inflate.findViewById(R.id.btn_confirm);
        final AppCompatImageView fill = inflate.findViewById(R.id.img_fill);
        final AppCompatTextView refund = inflate.findViewById(R.id.refund_price);

        // String.valueOf on a double keeps the decimal form, so 12.5 shows as 12.5 and 10 shows as
        // 10.0.
        refund.setText(String.valueOf(payPrice));

        // the confirm button only becomes active once a refund method is checked
        btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes right after the request is queued. The row's HUD
                            // covers the wait, and the reply arrives as a toast.
                            operation(helper, orderNum, REFOND_ORDER);
                            dialog.dismiss();
                        }
                    });

                }else {
                    Toast.makeText(context, "请选择退款方式", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Both the cancel button and img_fill only close the dialog; no request is sent.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }



    /**
     * Sends one order action to the server and reports the result. The holder's HUD is shown here
     * and dismissed in both callbacks. Retrofit on Android delivers these callbacks on the main
     * thread, so they can show toasts and start activities directly.
     */
    public void operation(final RunOrderViewHoler helper, final String OrderNum, final int type) {
        helper.progressHUD.show();
        // When no token is stored, the string "-1" is sent in its place.
        final String token = (String) SPUtil.getData(context, "token", "-1");
        NetMethod.getInstance().getNet()
                .runOperation(token, OrderNum, type)
                .enqueue(new Callback<RequsetBean>() {
                    @Override
                    public void onResponse(Call<RequsetBean> call, Response<RequsetBean> response) {
                        helper.progressHUD.dismiss();
                        // An unsuccessful HTTP response ends here with a generic toast; the
                        // per-action handling below runs only for successful responses.
                        if (null==response || !response.isSuccessful()) {
                            Toast.makeText(ImApplication.getContext(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each action reads the body's code on its own. 1000 reports success and
                        // posts a RefreshEvent, and 1002 opens the login screen. 1006 posts a
                        // refresh for cancel, finish and refund, and any other code is shown in a
                        // toast.
                        switch (type) {
                            case DELETER_ORDER:
                                switch (response.body().getCode()) {
                                    case "1000":
                                        Toast.makeText(ImApplication.getContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    case "1002":   //用户未登陆
                                        ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                        Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                        context.startActivity(intent);

                                        break;
                                    case "1006":  //订单已改变
                                        Toast.makeText(ImApplication.getContext(), "订单状态已经改变", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));

                                        break;
                                    default:
                                        Toast.makeText(ImApplication.getContext(), "取消订单失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();

                                        break;
                                }
                                break;
                            case FINISH_ORDER:
                                switch (response.body().getCode()) {
                                    case "1000":
                                        Toast.makeText(ImApplication.getContext(), "订单完成", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    case "1002":   //用户未登陆
                                        ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                        Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case "1006":  //订单已改变
                                        Toast.makeText(ImApplication.getContext(), "订单状态已经改变", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    default:
                                        Toast.makeText(ImApplication.getContext(), "操作失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                        break;
                                }
                                break;
                            case REMINDER_ORDER:
                                switch (response.body().getCode()) {
                                    case "1000":
                                        reminderTime = System.currentTimeMillis();
                                        Toast.makeText(ImApplication.getContext(), "催单完成", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    case "1002":  //用户未登陆
                                        Toast.makeText(ImApplication.getContext(), "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                        context.startActivity(intent);
                                        break;

                                    // 1007 and 1009 produce only a toast. The reminder button
                                    // stays dimmed because its click handler disabled it before
                                    // the request.
                                    case "1007" : //时间未到，不可以催单
                                        Toast.makeText(ImApplication.getContext(), "时间未到，不可以催单", Toast.LENGTH_SHORT).show();
                                        break;
                                    case "1009" : //闪送人还未接单
                                        Toast.makeText(ImApplication.getContext(), "闪送人还未接单，请稍等哦", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        Toast.makeText(ImApplication.getContext(), "催单失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();

                                        break;
                                }
                                break;
                            // A successful refund request is reported as waiting for the courier's
                            // agreement. 1008 has its own message, and unknown codes are shown raw
                            // after the failure text.
                            case REFOND_ORDER:
                                switch (response.body().getCode()) {
                                    case "1000":
                                        Toast.makeText(ImApplication.getContext(), "退款申请成功，请等待闪送人同意", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    case "1002":   //用户未登陆
                                        ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case "1006":  //订单状态已改变
                                        Toast.makeText(ImApplication.getContext(), "订单状态已经改变，退款失败", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new RefreshEvent(true));
                                        break;
                                    case "1008":
                                        Toast.makeText(ImApplication.getContext(), "退款失败，请联系客服", Toast.LENGTH_SHORT).show();
                                        break;
                                    default:
                                        Toast.makeText(ImApplication.getContext(), "退款失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                        break;
                                }
                                break;
                        }
                    }

                    // Network or conversion failures end here: the HUD is dismissed and the
                    // exception message is shown, while the button the user tapped stays disabled.
                    @Override
                    public void onFailure(Call<RequsetBean> call, Throwable t) {
                        helper.progressHUD.dismiss();
                        Toast.makeText(ImApplication.getContext(), "操作失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Holder for one row; ButterKnife.bind fills its view fields through the _ViewBinding class.
     * As an inner class it reads the adapter's context for its HUD.
     */
    public class RunOrderViewHoler extends BaseViewHolder {

        @BindView(R.id.order_model)
        AppCompatTextView orderModel;
        @BindView(R.id.tv_order_time)
        AppCompatTextView tvOrderTime;
        @BindView(R.id.tv_send)
        AppCompatTextView tvSend;
        @BindView(R.id.tv_get)
        AppCompatTextView tvGet;
        @BindView(R.id.tv_phone_type)
        AppCompatTextView tvPhoneType;
        @BindView(R.id.tv_send_address)
        AppCompatTextView tvSendAddress;
        @BindView(R.id.tv_get_address)
        AppCompatTextView tvGetAddress;
        @BindView(R.id.tv_money)
        AppCompatTextView tvMoney;
        @BindView(R.id.layout_run_order_item)
        LinearLayout layoutRunOrderItem;
        @BindView(R.id.order_linear)
        LinearLayout orderLinear;
        @BindView(R.id.btn_1)
        AppCompatButton btn1;
        @BindView(R.id.btn_2)
        AppCompatButton btn2;
        @BindView(R.id.btn_3)
        AppCompatButton btn3;
        /**
         * One HUD per row; operation shows the HUD of the row whose button was tapped.
         */
        private final KProgressHUD progressHUD;
        /**
         * The inflated texts of tvSend and tvGet, kept so convert can undo the relabelling done
         * for type 3.
         */
        private final CharSequence defaultSendLabel;
        private final CharSequence defaultGetLabel;
        @BindView(R.id.tv_messege)
        AppCompatTextView tvMessege;

        /**
         * ButterKnife.bind must come first: the label fields read tvSend and tvGet, which stay
         * null until the binding fills them.
         */
        public RunOrderViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultSendLabel = tvSend.getText();
            defaultGetLabel = tvGet.getText();
            progressHUD = new KProgressHUD(context);
        }
    }
}
