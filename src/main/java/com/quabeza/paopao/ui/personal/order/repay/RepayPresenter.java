/*
 * Sends four requests through the model: shipping address, order detail, Alipay signing and WeChat
 * signing. It turns each response into a call on the view. Every response carries a code: on 1000
 * the `data` string is decoded with its `mtd` by `DeCodeUtil`, parsed by Gson into a bean and
 * handed to the view. On 1002 the view is sent to login; other codes and stream errors are
 * reported through `onFailed`. Each subscription goes to the inherited `addSubscibe`, and all
 * requests except the order detail show a progress indicator for their duration.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.AliSign;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.bean.response.personal.RepayOrder;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class RepayPresenter extends RepayContract.Presenter {
    /**
     * `mView` and `mModel` are inherited fields. The casts to `RepayContract.Model` in every
     * request rely on the model created here.
     */
    public RepayPresenter(RepayContract.View view) {
        mView = view;
        mModel = new RepayModel();
    }

    @Override
    public void getAddress(String data, String mtd) {
        Subscription subscription=
                ((RepayContract.Model)mModel).getAddress(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hiddenProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error `onCompleted` is not called, so the indicator must be
                        // hidden here as well.
                        mView.hiddenProgress();
                        mView.onFailed("获取收货地址失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()){
                            case 1000:
                                // The payload is decoded with the `mtd` from the same response
                                // before it can be parsed as JSON.
                                String decode = DeCodeUtil.decode(dataResp.getData(),dataResp.getMtd());
                                // An exception thrown while decoding or parsing inside `onNext` is
                                // passed to `onError`, which hides the indicator and reports the
                                // address failure.
                                AddressResp addressResp = new Gson().fromJson(decode, AddressResp.class);
                                mView.getAddSuccessed(addressResp);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;

                            default:
                                // Only the numeric code is appended, e.g. code 1003 gives
                                // "获取收货地址失败：1003".
                                mView.onFailed("获取收货地址失败："+dataResp.getCode());
                                break;

                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void getOrder(String data, String mtd) {
        // No progress indicator here and `onCompleted` does nothing, so the view hears only the
        // parsed order or a failure.
        Subscription subscription =
        ((RepayContract.Model)mModel).getOrder(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onFailed("获取订单详情失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()){
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(),dataResp.getMtd());
                                RepayOrder repayOrderBean = new Gson().fromJson(decode, RepayOrder.class);
                                // The view receives the whole parsed order, whose product list can
                                // then feed the row adapter.
                                mView.bindview(repayOrderBean);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("获取订单详情失败："+dataResp.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void goAliRepay(String data, String mtd) {
        Subscription subscription=
        ((RepayContract.Model)mModel).goAliRepay(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hiddenProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hiddenProgress();
                        mView.onFailed("支付失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp data) {
                        // Hidden before branching, so the indicator is gone even when the view
                        // goes to login or shows a message. `onCompleted` hides it again
                        // afterwards.
                        mView.hiddenProgress();
                        switch (data.getCode()){
                            case 1000:
                                // The decoded text is the signing data the view passes on to start
                                // Alipay.
                                String alipaySign= DeCodeUtil.decode(data.getData(),data.getMtd());
                                AliSign aliSign = new Gson().fromJson(alipaySign, AliSign.class);
                                mView.goAliPaySign(aliSign);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            // 2005 means the chosen address is outside the delivery area, and the
                            // user is asked to pick another one.
                            case 2005:
                                mView.onFailed("不在配送范围,请重新选择地址");
                                break;
                            default:
                                // Code and server message are joined with no separator, e.g. code
                                // 3001 with message "X" gives "支付失败：3001X".
                                mView.onFailed("支付失败："+data.getCode()+data.getMsg());
                                break;

                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void goWeChatRepay(String data, String mtd) {
        Subscription subscription=
                ((RepayContract.Model)mModel).goWeChatRepay(data,mtd)
                        .subscribe(new Subscriber<DataResp>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                mView.showProgress();
                            }

                            @Override
                            public void onCompleted() {
                                mView.hiddenProgress();

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.hiddenProgress();
                                mView.onFailed("支付失败："+e.getLocalizedMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(DataResp data) {
                                // As in the Alipay request, the indicator is hidden before any
                                // branch runs.
                                mView.hiddenProgress();
                                switch (data.getCode()){
                                    case 1000:
                                        String weChatSign= DeCodeUtil.decode(data.getData(),data.getMtd());
                                        WeChatSign weChatSign1 = new Gson().fromJson(weChatSign, WeChatSign.class);
                                        // Only the 1000 branch hands a parsed WeChat signing bean
                                        // to the view. Every other code ends in login or a failure
                                        // message.
                                        mView.goWeChatPaySign(weChatSign1);
                                        break;
                                    case 1002:
                                        mView.toLogin();
                                        break;
                                    case 2005:
                                        mView.onFailed("不在配送范围,请重新选择地址");
                                        break;
                                    default:
                                        // Same message format as the Alipay failure, so the two
                                        // payment paths cannot be told apart by their text.
                                        mView.onFailed("支付失败："+data.getCode()+data.getMsg());
                                        break;

                                }
                            }
                        });
        addSubscibe(subscription);

    }
}
