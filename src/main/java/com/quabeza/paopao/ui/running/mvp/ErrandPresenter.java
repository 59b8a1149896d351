/*
 * Turns user actions on the errand screen into requests through ErrandModel and reports each
 * outcome to the View it was built with. Each public method subscribes to one Model Observable and
 * reads the response's numeric code in onNext. For code 1000 it passes the data and the response's
 * mtd to DeCodeUtil and, where a typed object is needed, parses the returned JSON with Gson; other
 * codes map to login, failure or pause callbacks, while transport errors arrive in onError. Every
 * Subscription goes to addSubscibe from the base presenter. The order, Alipay and WeChat calls
 * bracket the request with showProgress and hidenProgress, and the guard and type lookups show no
 * progress.
 */
package com.quabeza.paopao.ui.running.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class ErrandPresenter extends ErrandContract.Presenter {
    /**
     * mView and mModel are inherited from BasePresenter; the model is always a new ErrandModel, so
     * only the view comes from the caller.
     */
    public ErrandPresenter(ErrandContract.View view) {
        this.mView = view;
        this.mModel = new ErrandModel();
    }

    @Override
    public void getOrderNumber(String data,String mtd) {
        // Fetches the price for an order: showProgress in onStart runs when subscribe is called,
        // and hidenProgress runs from whichever of onCompleted or onError ends the stream, since
        // RxJava delivers only one of them.
        Subscription subscription = mModel.getOrderNumber(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava's subscribe also routes here any exception thrown inside onNext,
                        // so a decoding or Gson failure ends in this same onFaild message.
                        mView.hidenProgress();
                        e.printStackTrace();
                        mView.onFaild("获取价格失败："+e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Only code 1000 carries a payload to decode; 1002 sends the user to
                        // login, 1006 gets its own fixed message, and any other code is shown
                        // after the failure prefix, so a code of 1005 appears as the prefix
                        // followed by 1005.
                        switch (dataResp.getCode()){
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                ErrandOrderResp ErrandOrderResp = new Gson().fromJson(decode,
                                        ErrandOrderResp.class);
                                mView.onSuccess(ErrandOrderResp);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            case 1006:
                                mView.onFaild("该城市暂未开放");
                                break;
                            default:
                                mView.onFaild("获取价格失败："+dataResp.getCode());

                        }



                    }
                });


        addSubscibe(subscription);
    }

    @Override
    public void goRunAlipay(String data, String mtd) {
        // Requests an Alipay order string; unlike the order and lookup calls, it adds
        // subscribeOn(Schedulers.newThread()) after the model's composed stream.
        Subscription subscription = mModel.goRunAlipay(data,mtd)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFaild("支付失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp data) {
                        // For code 1000 the decoded text goes to goAliPaySign as it is, with no
                        // JSON parsing; 1007 goes to serverStop rather than onFaild.
                        switch (data.getCode()){
                            case 1000:
                                String alipaySign = DeCodeUtil.decode(data.getData(),
                                        data.getMtd());
                                mView.goAliPaySign(alipaySign);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            case 1007:
                                mView.serverStop("当前业务已经暂停");
                                break;
                            default:
                                mView.onFaild("支付失败："+data.getCode());
                        }
                    }
                });


        addSubscibe(subscription);

    }

    @Override
    public void goRunWeChatpay(String data, String mtd) {
        // Mirrors goRunAlipay, including the extra newThread subscribeOn and the same 1002 and
        // 1007 handling, but Gson parses the decoded text into a WeChatSign before goWeChatPaySign
        // is called.
        Subscription subscription = mModel.goRunWeChatpay(data,mtd)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFaild("支付失败："+e.getLocalizedMessage());
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(DataResp data) {
                        switch (data.getCode()){
                            case 1000:
                                String decode = DeCodeUtil.decode(data.getData(), data.getMtd());
                                WeChatSign weChatSign = new Gson().fromJson(decode,WeChatSign.class);
                                mView.goWeChatPaySign(weChatSign);
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            case 1007:
                                mView.serverStop("当前业务已经暂停");
                                break;
                            default:
                                mView.onFaild("支付失败："+data.getCode());
                        }
                    }
                });

        addSubscibe(subscription);
    }

    @Override
    public void getGuardLocation(String data, String mtd) {
        // Loads nearby guard positions without any progress indicator, so the empty onCompleted
        // has nothing to hide when the stream ends.
        Subscription subscription = mModel.getGuardLocation(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.getGuardLocationFaild("获取闪递人位置失败");
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Three outcomes reach getGuardLocationFaild: a code 1000 whose guard list
                        // is empty, code 1006, which gives the same no-one-nearby message as the
                        // empty list, and any other code, which gives the general failure message;
                        // only a non-empty list reaches getGuardLocationSuccess.
                        switch (dataResp.getCode()){
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                GuardLoactionResp guardLoactionResp = new Gson().fromJson(decode,
                                        GuardLoactionResp.class);
                                if(guardLoactionResp.getGuardList().isEmpty()){
                                    mView.getGuardLocationFaild("附近没有闪递人");
                                }else {
                                    mView.getGuardLocationSuccess(guardLoactionResp.getGuardList());
                                }
                                break;
                            case 1006:
                                mView.getGuardLocationFaild("附近没有闪递人");
                                break;
                            default:
                                mView.getGuardLocationFaild("获取闪递人位置失败");

                        }

                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void getErrandType(String data, String mtd) {
        // Loads the errand type list with no progress indicator; a transport error calls
        // getErrandTypeFaild, while every response code except 1000 calls getErrandTypeEmpty, so
        // the view is never told which code came back.
        Subscription subscription = mModel.getErrandType(data,mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.getErrandTypeFaild();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()){
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                ErrandTypeResp errandTypeResp = new Gson().fromJson(decode,
                                        ErrandTypeResp.class);
                                // Unlike getGuardLocation, the parsed list is handed on without an
                                // emptiness check, so an empty list goes to getErrandTypeSuccess
                                // rather than getErrandTypeEmpty.
                                mView.getErrandTypeSuccess(errandTypeResp.getErrandsList());
                                break;
                                default:
                                    mView.getErrandTypeEmpty();
                        }
                    }
                });

        addSubscibe(subscription);
    }
}
