/*
 * Binds exchangeable vouchers in the points mall: each row shows the voucher image, its points
 * cost and a label for the voucher type. The exchange button sends a signed request to the
 * integral operation endpoint. On a success code, the row reloads whichever IntegralMallActivity
 * is held in IntegralMallActivity.current and shows a toast.
 */
package com.quabeza.paopao.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.callback.HttpResponseCallback;
import com.quabeza.paopao.entity.IntegralMallBean;
import com.quabeza.paopao.entity.IntegralOperationBean;
import com.quabeza.paopao.utils.HttpClient;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.IntegralOperationResq;
import com.quabeza.paopao.ui.activity.IntegralMallActivity;

import okhttp3.Response;
import com.quabeza.paopao.utils.Constants;

/**
 * Extends the raw BaseQuickAdapter, so convert receives Object, and every item must be an
 * ExchangeDataListBean for the cast to work.
 */
public class IntegralVoucherAdapter extends BaseQuickAdapter {
    private IntegralMallActivity activity;

    @Override
    protected void convert(BaseViewHolder helper, final Object o) {
        // The cast here is the only type check: any other item type throws a ClassCastException at
        // bind time.
        bindVoucherItem(helper, (IntegralMallBean.ExchangeDataListBean) o);
    }

    public IntegralVoucherAdapter(int layoutResId, IntegralMallActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    protected void bindVoucherItem(BaseViewHolder helper,
                                   final IntegralMallBean.ExchangeDataListBean bean) {
        AppCompatImageView iv = helper.getView(R.id.iv_vocher);
        String url = Constants.BASE_IMAGE_URL + bean.getSelfExchangeRule().getImgUrl();
        Glide.with(activity)
                .load(url)
                .placeholder(R.drawable.plhold)
                .into(iv);
        helper.setText(R.id.tv_jifen_num, "" + bean.getSelfExchangeRule().getRuleRule());
        // The voucher type is turned into text before comparing, and types 1 to 4 each get a
        // label. Any other value leaves the label from the recycled row.
        if ("1".equals("" + bean.getSelfVoucher().getVoucherType())) {
            helper.setText(R.id.tv_voucher_content, "通用券");
        } else if ("2".equals("" + bean.getSelfVoucher().getVoucherType())) {
            helper.setText(R.id.tv_voucher_content, "商家券");
        } else if ("3".equals("" + bean.getSelfVoucher().getVoucherType())) {
            helper.setText(R.id.tv_voucher_content, "新用户券");
        } else if ("4".equals("" + bean.getSelfVoucher().getVoucherType())) {
            helper.setText(R.id.tv_voucher_content, "跑腿券");
        }
        Button btDuihuan = (Button) helper.getView(R.id.bt_go_duihuan);
        btDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the token, the current points total read from
                // IntegralMallActivity, and the rule id and rule value. The body is serialized to
                // JSON, signed with "22", and sent with that same "22".
                int integral = IntegralMallActivity.getIntegral2();
                IntegralOperationResq data = new IntegralOperationResq();
                data.setToken(ImApplication.getToken());
                data.setIntegral(integral + "");
                data.setRuleId(bean.getSelfExchangeRule().getRuleId() + "");
                data.setRuleRule(bean.getSelfExchangeRule().getRuleRule() + "");
                String result = RequestSigner.sign(new Gson().toJson(data), "22");
                HttpClient.request(Constants.BASE_URL + "/uicp/qa/selfIntegral/integralOperation",
                        result, "22",
                        new HttpResponseCallback() {
                            @Override
                            public void onResponse(String resp, int code, Response response) {
                                // Only an HTTP 200 response is parsed, and any other status ends
                                // the callback with no message to the user.
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    // This local bean shadows the captured item bean inside the
                                    // callback, so the code and message below refer to the
                                    // response.
                                    IntegralOperationBean bean = gson.fromJson(resp, IntegralOperationBean.class);
                                    // Code 1000 triggers a reload and a success toast, and any
                                    // other code shows the server's message.
                                    if (bean.getCode() == 1000) {
                                        // The reload runs only when a mall activity is currently
                                        // held, so it is skipped if none is registered.
                                        if (IntegralMallActivity.current != null) {
                                            IntegralMallActivity.current.reload();
                                        }
                                        ToastUtils.show(activity, "兑换成功");

                                    } else {
                                        ToastUtils.show(activity, bean.getMsg());
                                    }
                                }
                            }
                        });
            }
        });
    }
}
