/*
 * Shows takeout orders as list rows and turns each row's three buttons into the actions that the
 * order's status and refund flag allow. convert fills the shop, product and price views, works out
 * whether a reminder may be sent, then picks button texts, visibility and click handlers for each
 * status. Clicks open confirmation or refund dialogs, launch activities, or call rePay and
 * operation. Those two show the holder's progress HUD and send the stored token to the server. On
 * replies that change the order, they post a RefreshEvent on EventBus so the list reloads. The
 * inner ViewHolder gets its views from ButterKnife and owns its HUD.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.bean.other.RequsetBean;
import com.quabeza.paopao.bean.request.DetailsReqs;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.personal.comment.goComm.CommentTakeoutActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.ui.personal.order.repay.RepayActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.quabeza.paopao.utils.Constants;

/**
 * 订单列表适配器（外卖）
 */
public class CateOrderAdapter extends BaseQuickAdapter<OrderBean.DataBean, CateOrderAdapter.CateOrderViewHolder> {

    /**
     * Context used for dialogs, Glide loads and activity launches, and read by each holder when it
     * builds its HUD. Because AlertDialogs are built from it, it has to be one that can show
     * dialogs.
     */
    private final Context context;
    /**
     * Currency formatter for the device's default locale, capped at two fraction digits. Used only
     * for the paid amount shown on each row.
     */
    private final NumberFormat nf;
    /**
     * Reused by the click handlers for whichever activity they last launched.
     */
    private Intent intent;
    /**
     * Set from the order at the start of each convert call and read only inside that call, so it
     * always describes the row currently being bound.
     */
    private List<OrderBean.DataBean.OrderDetailListBean> productList;
    private OrderBean.DataBean.ShopBean shop;
    /**
     * Whether the reminder button is enabled for the row being bound. convert derives it from
     * reminderTime and the order's reminder count before the status branches read it.
     */
    private boolean isReminder;
    /**
     * Reminder timestamp in milliseconds for the row being bound. operation also sets it to the
     * current time after a successful reminder.
     */
    private long reminderTime;
    /**
     * Operation codes sent as the type argument of cateOperation. operation also switches on them
     * to decide how to read the server's reply code.
     */
    private static final int DELETER_ORDER = 0;
    private static final int FINISH_ORDER = 1;
    private static final int REMINDER_ORDER = 2;
    private static final int REFOND_ORDER = 3;

    public CateOrderAdapter(Context context) {
        // Rows inflate item_cate_order, so its ids must match the holder's @BindView fields.
        super(R.layout.item_cate_order);
        this.context = context;
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);// 设置保留小数位
    }

    /**
     * Called for each row, with a holder that may be recycled from another order. Every status
     * branch below therefore sets the visibility of all three buttons explicitly.
     */
    @Override
    protected void convert(final CateOrderViewHolder helper, final OrderBean.DataBean item) {

        productList = item.getOrderDetailList();
        shop = item.getShop();
        // adtime is a millisecond value, rendered as year-month-day hour:minute.
        String adt = DateUtil.longToString(item.getAdtime(), "yyyy-MM-dd HH:mm");
        helper.tvAdTime.setText(adt);
        //加载商家数据
        if (shop != null) {
            //商家名称
            helper.tvShopName.setText(shop.getShopName());
            //商家logo
            String[] split = shop.getLogoImage().split(",");
            // The logo field may hold several comma-separated image paths. Only the first is
            // loaded, appended to the image base URL, center-cropped and given 5 dp rounded
            // corners, with a placeholder until it arrives.
            Glide.with(context).load(Constants.BASE_IMAGE_URL + split[0])
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, DensityUtils.dp2px(ImApplication.getContext(), 5), 0))
                    .dontAnimate()
                    .placeholder(R.mipmap.mbitmap)
                    .into(helper.ivShopIcon);
        }
        //加载商品数据
        if (productList != null && productList.size() != 0) {
            // The first product is always shown when the list is non-empty. Whether a second row
            // and the more marker appear depends on the list size.
            int num = productList.get(0).getProNum();
            helper.tvProName1.setText(productList.get(0).getProName());
            helper.tvProNum1.setText("×\t" + num);
            // Three or more items list the first two and show tvMore for the rest. For example, 4
            // items show items 1 and 2 plus the marker.
            if (productList.size() > 2) {
                int num2 = productList.get(1).getProNum();
                helper.tvMore.setVisibility(View.VISIBLE);
                helper.tvProName2.setVisibility(View.VISIBLE);
                helper.tvProNum2.setVisibility(View.VISIBLE);
                helper.tvProName2.setText(productList.get(1).getProName());
                helper.tvProNum2.setText("×\t" + num2);
            } else if (productList.size() == 2) {
                int num2 = productList.get(1).getProNum();
                helper.tvMore.setVisibility(View.GONE);
                helper.tvProName2.setVisibility(View.VISIBLE);
                helper.tvProNum2.setVisibility(View.VISIBLE);
                helper.tvProName2.setText(productList.get(1).getProName());
                helper.tvProNum2.setText("×\t" + num2);
            } else {//1
                helper.tvMore.setVisibility(View.GONE);
                helper.tvProName2.setVisibility(View.GONE);
                helper.tvProNum2.setVisibility(View.GONE);
            }
            // The total counts quantities, not lines. Items with quantities 2, 1 and 4 give sum 7
            // and the text 共7件商品.
            int sum = 0;
            for (OrderBean.DataBean.OrderDetailListBean orderDetailListBean : productList) {
                sum += orderDetailListBean.getProNum();
            }
            //加载总件数和实际价格数据
            helper.tvSum.setText("共" + sum + "件商品");
            // The paid amount goes through nf, so 12.5 becomes a currency string in the default
            // locale with at most two decimals.
            helper.tvPrice.setText("实付" + nf.format(item.getPayPrice()));
        }
        //订单状态
        final int status = item.getStatus();
        // refundApply 1 marks a pending refund request. The in-progress statuses 10, 22, 30, 31
        // and 32 each have one branch for 0 and one for 1.
        final int refundApply = item.getRefundApply();
        long time = System.currentTimeMillis();
        // reminderTime and reNum both come from the order data sent by the server.
        reminderTime = item.getReminderTime();//催单时间
        int reNum = item.getNum();//催单次数
        // With no reminder sent yet, reminderTime is the earliest allowed moment. The button
        // enables only once the clock is strictly past it.
        if (reNum == 0) {
            isReminder = time > reminderTime;
        } else {
            //间隔一分钟点击有效
            isReminder = time - reminderTime >= 60 * 1000;
        }

        //订单状态文字提示与按钮功能--根据不同状态设定
        if (status == 0) {
            // Status 0 (待确定): btn1 cancels after a confirmation, btn2 starts repayment, and btn3
            // is hidden.
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1f);
            helper.tvOrderType.setText("待确定");
            helper.btn1.setText("取消订单");
            helper.btn2.setVisibility(View.VISIBLE);
            // Cancelling goes through a confirmation dialog. Only its positive button sends
            // DELETER_ORDER; the negative one just closes the dialog.
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("onBindViewHolder", "onBindViewHolder: ");
                    new AlertDialog.Builder(context).setTitle("取消订单")
                            .setMessage("确认取消？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    operation(helper, item.getOrderNo(), DELETER_ORDER);//取消订单
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setText("去支付");

            // rePay checks the order with the server before RepayActivity opens.
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rePay(helper, item);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

        // Statuses 10, 22, 30, 31 and 32 without a refund request all show 进行中 with a reminder
        // button and a refund button; only 32 adds a third button. These checks are separate ifs
        // with disjoint conditions, so at most one block runs for a row.
        if (status == 10 && refundApply == 0) {

            helper.tvOrderType.setText("进行中");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            // When isReminder is false, the button is dimmed to 0.4 alpha and disabled. A disabled
            // button receives no clicks, so no listener is attached in that branch.
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setText("申请退款");
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refund requests go through showDialog. It sends REFOND_ORDER only after the
                    // user picks a refund method.
                    showDialog(helper, item);
                }
            });
            helper.btn3.setVisibility(View.GONE);

        }

        if (status == 22 && refundApply == 0) {

            helper.tvOrderType.setText("进行中");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setText("申请退款");
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(helper, item);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

        if (status == 30 && refundApply == 0) {

            helper.tvOrderType.setText("进行中");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setText("申请退款");
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(helper, item);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

        if (status == 31 && refundApply == 0) {
            helper.tvOrderType.setText("进行中");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setText("申请退款");
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(helper, item);
                }

            });
            helper.btn3.setVisibility(View.GONE);
        }

        if (status == 32 && refundApply == 0) {
            helper.tvOrderType.setText("进行中");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setText("申请退款");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(helper, item);
                }
            });
            // Status 32 without a refund request adds a third button. It finishes the order after
            // the received-goods confirmation in showAlertDialog.
            helper.btn3.setVisibility(View.VISIBLE);
            helper.btn3.setEnabled(true);
            helper.btn3.setAlpha(1f);
            helper.btn3.setText("完成订单");
            helper.btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(helper, item);
                }
            });

        }

        // With a refund request pending at status 10, 22, 30 or 31, the refund button is hidden
        // and only the reminder button remains.
        if (status == 10 && refundApply == 1) {
            helper.tvOrderType.setText("退款请求等待处理");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }

        if (status == 22 && refundApply == 1) {
            helper.tvOrderType.setText("退款请求等待处理");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }

        if (status == 30 && refundApply == 1) {
            helper.tvOrderType.setText("退款请求等待处理");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }


        if (status == 31 && refundApply == 1) {
            helper.tvOrderType.setText("退款请求等待处理");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);

                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }

        // Status 32 with a pending refund puts the finish action on btn2. It sends FINISH_ORDER at
        // once, without the confirmation dialog used at status 32 when no refund is pending.
        if (status == 32 && refundApply == 1) {
            helper.tvOrderType.setText("退款请求等待处理");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setText("催单");
            if (isReminder) {
                helper.btn1.setEnabled(true);
                helper.btn1.setAlpha(1f);
                helper.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operation(helper, item.getOrderNo(), REMINDER_ORDER);
                    }
                });
            } else {
                helper.btn1.setAlpha(0.4f);
                helper.btn1.setEnabled(false);
            }
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setText("完成订单");
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operation(helper, item.getOrderNo(), FINISH_ORDER);
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }


        // Status 4 (退款中, refund in progress) offers no actions, so all three buttons are hidden.
        if (status == 4) {
            helper.tvOrderType.setText("退款中");
            helper.btn1.setVisibility(View.GONE);
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }
        // Status 50 (退款失败, refund failed): btn1 reopens the same refund dialog used by the
        // in-progress statuses.
        if (status == 50) {
            helper.tvOrderType.setText("退款失败");
            helper.btn1.setText("再次退款");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1f);
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(helper, item);
                }
            });
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);
        }

        // Status 33 (completed): btn1 opens the comment screen with this order number, and btn2
        // reorders from the same shop.
        if (status == 33) {
            helper.tvOrderType.setText("已完成");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1f);
            helper.btn1.setText("去评价");
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(context, CommentTakeoutActivity.class);
                    String orderNo = item.getOrderNo();
                    intent.putExtra("orderNo", orderNo);
                    context.startActivity(intent);
                }
            });
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setText("再来一单");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reordering needs the shop id; without a shop, the click does nothing.
                    if (item.getShop() != null) {
                        toShop(item.getShop().getId());
                    }
                }
            });
            helper.btn3.setVisibility(View.GONE);

        }

        // Status 40 (completed) offers only reorder, placed on btn1.
        if (status == 40) {
            helper.tvOrderType.setText("已完成");
            helper.btn1.setVisibility(View.VISIBLE);
            helper.btn1.setEnabled(true);
            helper.btn1.setAlpha(1f);
            helper.btn1.setText("再来一单");
            helper.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getShop() != null) {
                        toShop(item.getShop().getId());
                    }
                }
            });
            helper.btn2.setVisibility(View.GONE);
            helper.btn3.setVisibility(View.GONE);

        }

        // Status 5 (退款完成, refund done): btn1 is hidden and reorder sits on btn2.
        if (status == 5) {
            helper.tvOrderType.setText("退款完成");
            helper.btn1.setVisibility(View.GONE);
            helper.btn2.setVisibility(View.VISIBLE);
            helper.btn2.setEnabled(true);
            helper.btn2.setAlpha(1f);
            helper.btn2.setText("再来一单");
            helper.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getShop() != null) {
                        toShop(item.getShop().getId());
                    }
                }
            });
            helper.btn3.setVisibility(View.GONE);
        }

        // The shop header and the product area are clickable for every status, outside the status
        // branches.
        helper.layoutShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getShop() != null) {
                    toShop(item.getShop().getId());
                }
            }
        });

        helper.layoutProList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, TakeDetailsActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                // The details screen receives '2' in the intent's MIME type slot, along with the
                // order number extra.
                intent.setType("2");
                context.startActivity(intent);
            }
        });

    }

    /**
     * Asks the server about the order before handing off to RepayActivity. The HUD covers the
     * screen until either callback dismisses it.
     */
    private void rePay(final CateOrderViewHolder helper, final OrderBean.DataBean item) {
        helper.kProgressHUD.show();

        // '-1' is the fallback value passed to SPUtil.getData for the token.
        String token = (String) SPUtil.getData(context, "token", "-1");
        DetailsReqs data = new DetailsReqs();
        data.setToken(token);
        data.setOrderNo(item.getOrderNo());
        // The request is serialized to JSON with Gson, passed through DeCodeUtil.encode with the
        // argument '22', and sent together with that same value.
        Call<DataResp> call = NetMethod.getInstance().getNet().repay(DeCodeUtil.encode(new Gson().toJson(data), "22"),"22");
        call.enqueue(new Callback<DataResp>() {
            @Override
            public void onResponse(Call<DataResp> call, Response<DataResp> response) {
                helper.kProgressHUD.dismiss();
                // A missing or non-2xx HTTP reply ends here with a generic toast.
                if (response == null || !response.isSuccessful()) {
                    Toast.makeText(ImApplication.getContext(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In this reply the code is an int. Only 1000 opens the repayment screen; any
                // other code is shown in the toast.
                switch (response.body().getCode()) {
                    case 1000:
                        Intent intent = new Intent(context, RepayActivity.class);
                        intent.putExtra("orderNo",item.getOrderNo());
                        context.startActivity(intent);

                        break;
                    default:
                        Toast.makeText(ImApplication.getContext(), "操作失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Call<DataResp> call, Throwable t) {
                helper.kProgressHUD.dismiss();
                Toast.makeText(ImApplication.getContext(), "操作失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirmation for finishing an order at status 32 without a refund. Only '收到了' sends
     * FINISH_ORDER; the other button just closes the dialog.
     */
    private void showAlertDialog(final CateOrderViewHolder helper, final OrderBean.DataBean dataBean) {
        new AlertDialog.Builder(context).setTitle("完成订单")
                .setMessage("商品收到了吗？")
                .setPositiveButton("收到了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        operation(helper, dataBean.getOrderNo(), FINISH_ORDER);
                    }
                }).setNegativeButton("没有", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Passes the shop id to ShopActivity as a string extra named id.
     */
    private void toShop(int id) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("id", String.valueOf(id));
        context.startActivity(intent);
    }

    //外卖退款申请
    public void showDialog(final CateOrderViewHolder helper, final OrderBean.DataBean dataBean) {
        // The refund dialog shows the paid amount as a plain number, for example 12.5, not through
        // nf. Cancel and the img_fill image both just close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.refund_dialog, null);
        builder.setView(inflate);
        // builder.show() both displays the dialog and returns it, so the listeners below can
        // dismiss it.
        final AlertDialog dialog = builder.show();
        AppCompatButton cancel = (AppCompatButton) inflate.findViewById(R.id.btn_cancel);
        AppCompatButton confirm = (AppCompatButton) inflate.findViewById(R.id.btn_confirm);
        AppCompatImageView fill = (AppCompatImageView) inflate.findViewById(R.id.img_fill);
        AppCompatTextView refund = (AppCompatTextView) inflate.findViewById(R.id.refund_price);
        final RadioButton rbYuanlu = (RadioButton) inflate.findViewById(R.id.rb_yuanlu);

        refund.setText(String.valueOf(dataBean.getPayPrice()));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rb_yuanlu is the only accepted refund method. If it is not checked, a toast asks
                // for a method and the dialog stays open. The request is sent before the dialog
                // closes, and its result arrives later through operation's callback.
                if (rbYuanlu.isChecked()) {
                    operation(helper, dataBean.getOrderNo(), REFOND_ORDER);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "请选择退款方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
        fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //订单的操作
    public void operation(final CateOrderViewHolder helper, String OrderNum, final int type) {
        // One endpoint serves cancel, finish, reminder and refund; type selects the server action
        // and how the string reply code is read. Code 1000 (success) and 1006 (status already
        // changed) post RefreshEvent(true) so subscribers reload the list. Code 1002 opens
        // LoginActivity.
        helper.kProgressHUD.show();
        String token = (String) SPUtil.getData(context, "token", "-1");
        Call<RequsetBean> call = NetMethod.getInstance().getNet().cateOperation(token, OrderNum, type);
        call.enqueue(new Callback<RequsetBean>() {
            @Override
            public void onResponse(Call<RequsetBean> call, Response<RequsetBean> response) {
                // The HUD is dismissed before any branch, so it closes whatever the reply is.
                helper.kProgressHUD.dismiss();
                if (response == null || !response.isSuccessful()) {
                    Toast.makeText(ImApplication.getContext(), "操作失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // type is the captured argument of this call, not a field of the reply.
                switch (type) {
                    case DELETER_ORDER:
                        switch (response.body().getCode()) {
                            case "1000"://取消订单操作成功
                                Toast.makeText(ImApplication.getContext(), "取消订单成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            case "1006"://订单状态已经改变
                                Toast.makeText(ImApplication.getContext(), "订单状态已经改变", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            case "1002"://登录信息改变，请重新登录
                                ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                context.startActivity(intent);
                                break;
                            default:
                                Toast.makeText(ImApplication.getContext(), "取消订单失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case FINISH_ORDER:
                        switch (response.body().getCode()) {
                            case "1000"://订单完成操作成功
                                Toast.makeText(ImApplication.getContext(), "订单完成", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            case "1006"://订单状态已经改变
                                Toast.makeText(ImApplication.getContext(), "订单状态已经改变", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            case "1002"://登录信息改变，请重新登录
                                ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                context.startActivity(intent);
                                break;
                            default:
                                Toast.makeText(ImApplication.getContext(), "操作失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case REMINDER_ORDER:
                        switch (response.body().getCode()) {
                            case "1000"://催单操作
                                // Marks the reminder as just sent. The refresh posted next rebinds
                                // rows, and convert then reloads reminderTime from the order data.
                                reminderTime = System.currentTimeMillis();
                                Toast.makeText(ImApplication.getContext(), "催单完成", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            // Codes 1007 and 1009 refuse the reminder without posting a refresh,
                            // so the row keeps its current state.
                            case "1007"://时间未到，不可以催单
                                Toast.makeText(ImApplication.getContext(), "时间未到，不可以催单", Toast.LENGTH_SHORT).show();
                                break;
                            case "1009"://闪递人还未接单，不可以催单
                                Toast.makeText(ImApplication.getContext(), "闪递人还未接单，请稍等哦", Toast.LENGTH_SHORT).show();
                                break;
                            case "1002"://登录信息改变，请重新登录
                                Toast.makeText(ImApplication.getContext(), "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ImApplication.getContext(), LoginActivity.class);
                                context.startActivity(intent);
                                break;
                            default:
                                Toast.makeText(ImApplication.getContext(), "催单失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    case REFOND_ORDER:
                        switch (response.body().getCode()) {
                            case "1000"://退款申请成功
                                Toast.makeText(ImApplication.getContext(), "退款申请成功，请等待商家同意", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            case "1006"://订单状态已经改变，退款失败
                                Toast.makeText(ImApplication.getContext(), "订单状态已经改变，退款失败", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new RefreshEvent(true));
                                break;
                            // Code 1008 reports a failed refund and does not post a refresh.
                            case "1008"://退款失败
                                Toast.makeText(ImApplication.getContext(), "退款失败，请联系客服", Toast.LENGTH_SHORT).show();
                                break;
                            case "1002"://登录信息改变，请重新登录
                                ToastUtils.showToast(ImApplication.getContext(), "登录信息改变，请重新登录！");
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                break;
                            default:
                                Toast.makeText(ImApplication.getContext(), "退款失败：" + response.body().getCode(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        break;
                    // Types other than the four codes do nothing beyond closing the HUD.
                    default:
                        break;

                }
            }

            @Override
            public void onFailure(Call<RequsetBean> call, Throwable t) {
                // Reached when the call fails without a reply. The HUD is dismissed and the
                // exception message is shown.
                helper.kProgressHUD.dismiss();
                Toast.makeText(ImApplication.getContext(), "操作失败：" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An inner class, so its constructor can use the adapter's context to build the HUD.
     */
    public class CateOrderViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_shop_icon)
        AppCompatImageView ivShopIcon;
        @BindView(R.id.tv_shop_name)
        AppCompatTextView tvShopName;
        @BindView(R.id.tv_ad_time)
        AppCompatTextView tvAdTime;
        @BindView(R.id.tv_order_type)
        AppCompatTextView tvOrderType;
        @BindView(R.id.layout_shop)
        RelativeLayout layoutShop;
        @BindView(R.id.tv_pro_name_1)
        AppCompatTextView tvProName1;
        @BindView(R.id.tv_pro_num_1)
        AppCompatTextView tvProNum1;
        @BindView(R.id.tv_pro_name_2)
        AppCompatTextView tvProName2;
        @BindView(R.id.tv_pro_num_2)
        AppCompatTextView tvProNum2;
        @BindView(R.id.tv_more)
        AppCompatTextView tvMore;
        @BindView(R.id.tv_sum)
        AppCompatTextView tvSum;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.layout_pro_list)
        LinearLayout layoutProList;
        @BindView(R.id.btn_1)
        AppCompatButton btn1;
        @BindView(R.id.btn_2)
        AppCompatButton btn2;
        @BindView(R.id.btn_3)
        AppCompatButton btn3;

        /**
         * One progress HUD per holder. rePay and operation show it, and both of their callbacks
         * dismiss it.
         */
        private final KProgressHUD kProgressHUD;

        public CateOrderViewHolder(View view) {
            super(view);
            // ButterKnife.bind assigns the annotated fields through
            // CateOrderAdapter$CateOrderViewHolder_ViewBinding, which throws if any id is missing
            // from the row.
            ButterKnife.bind(this, view);
            kProgressHUD = new KProgressHUD(context);
            // Not cancellable, so the user cannot close it; only the request callbacks do.
            kProgressHUD.setCancellable(false);
        }
    }
}
