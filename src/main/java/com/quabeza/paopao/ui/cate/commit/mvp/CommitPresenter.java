/*
 * Drives the order-commit screen: each public method sends an encrypted request through
 * CommitModel, shows progress when the subscription starts, and maps the response code to one View
 * callback. On code 1000 the payload is decoded with DeCodeUtil using the response's mtd value.
 * The result is then either parsed with Gson (address, WeChat sign) or passed on as a plain string
 * (Alipay sign). Code 1002 sends the user to login, and every subscription is handed to
 * addSubscibe from the base presenter.
 */
package com.quabeza.paopao.ui.cate.commit.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class CommitPresenter extends CommitContract.Presenter {

    public CommitPresenter(CommitContract.View view) {
        mView = view;
        mModel = new CommitModel();
    }

    @Override
    public void getAddress(String aesData, String aesKey) {
        Subscription s = mModel.getAddress(aesData, aesKey).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs when subscribe is called, before any response arrives, so the
                // progress indicator shows for the whole request.
                mView.showProgress();
            }

            @Override
            public void onCompleted() {
                mView.hiddenProgress();
            }

            @Override
            public void onError(Throwable e) {
                mView.hiddenProgress();
                mView.onFailed("获取收货地址失败：" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(DataResp resp) {
                // Unlike the pay methods, this handler does not hide progress itself and leaves
                // that to onCompleted or onError. An unlisted code such as 2002 shows
                // "获取收货地址失败：2002".
                switch (resp.getCode()) {
                    case 1000:
                        // The data field is decoded with its mtd value, and the resulting JSON
                        // text becomes an AddressResp.
                        String decode = DeCodeUtil.decode(resp.getData(), resp.getMtd());
                        AddressResp addressResp = new Gson().fromJson(decode, AddressResp.class);
                        mView.getAddSuccessed(addressResp);
                        break;
                    case 1002:
                        mView.toLogin();
                        break;
                    default:
                        mView.onFailed("获取收货地址失败：" + resp.getCode());
                        break;
                }
            }
        });
        // Passes the Subscription to addSubscibe from BasePresenter, the same final step as in
        // both pay methods.
        addSubscibe(s);
    }

    @Override
    public void goAlipay(String aesData, String aesKey) {
        Subscription s = mModel.goAlipay(aesData, aesKey).subscribe(new Subscriber<DataResp>() {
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
                mView.onFailed("支付失败：" + e.getLocalizedMessage());
                // The stack trace is printed in addition to the onFailed text, which carries only
                // the localized message.
                e.printStackTrace();
            }

            @Override
            public void onNext(DataResp data) {
                // Progress is hidden as soon as a response arrives, and onCompleted hides it
                // again, so hiddenProgress can run twice per request.
                mView.hiddenProgress();
                switch (data.getCode()) {
                    case 1000:
                        // For Alipay the decoded text is passed on as the sign string itself,
                        // without Gson parsing.
                        String alipaySign = DeCodeUtil.decode(data.getData(), data.getMtd());
                        mView.goAliPaySign(alipaySign);
                        break;
                    case 1002:  //登录失效
                        mView.toLogin();
                        break;
                    // Codes 1004, 5005, 5007 and 5008 show the server's msg text as is, while 2005
                    // shows a fixed message asking for another address. Any other code, for
                    // example 9999, shows "支付失败：9999".
                    case 1004:
                        mView.onFailed(data.getMsg());
                        break;
                    case 2005:
                        mView.onFailed("不在配送范围,请重新选择地址");
                        break;
                    case 5005:
                        mView.onFailed(data.getMsg());
                        break;
                    case 5007:
                        mView.onFailed(data.getMsg());
                        break;
                    case 5008:
                        mView.onFailed(data.getMsg());
                        break;
                    default:
                        mView.onFailed("支付失败：" + data.getCode());
                        break;
                }
            }
        });
        addSubscibe(s);
    }

    @Override
    public void goWeChatPay(String aesData, String aesKey) {
        Subscription s = mModel.goWeChatPay(aesData, aesKey).subscribe(new Subscriber<DataResp>() {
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
                mView.onFailed("支付失败：" + e.getLocalizedMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(DataResp data) {
                mView.hiddenProgress();
                switch (data.getCode()) {
                    case 1000:
                        String decode = DeCodeUtil.decode(data.getData(), data.getMtd());
                        // Unlike Alipay, the decoded WeChat payload is JSON and is parsed into a
                        // WeChatSign before it reaches the view.
                        WeChatSign weChatSign = new Gson().fromJson(decode, WeChatSign.class);
                        mView.goWeChatPaySign(weChatSign);
                        break;
                    case 1002:
                        mView.toLogin();
                        break;
                    // The cases from 1002 through 5008 match goAlipay's one for one, so both pay
                    // methods report the same message for the same code.
                    case 1004:
                        mView.onFailed(data.getMsg());
                        break;
                    case 2005:
                        mView.onFailed("不在配送范围,请重新选择地址");
                        break;
                    case 5005:
                        mView.onFailed(data.getMsg());
                        break;
                    case 5007:
                        mView.onFailed(data.getMsg());
                        break;
                    case 5008:
                        mView.onFailed(data.getMsg());
                        break;
                    default:
                        mView.onFailed("支付失败：" + data.getCode());
                        break;
                }
            }
        });
        addSubscibe(s);
    }
}
