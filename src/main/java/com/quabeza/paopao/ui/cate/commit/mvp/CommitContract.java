/*
 * Defines the MVP contract for committing an order. The Presenter takes an encrypted request pair
 * (aesData, aesKey), and the Model turns each pair into an Observable of DataResp. The View gets
 * showProgress and hiddenProgress around each request, then one outcome callback such as
 * goAliPaySign, goWeChatPaySign, getAddSuccessed, toLogin or onFailed.
 */
package com.quabeza.paopao.ui.cate.commit.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;

import rx.Observable;

public interface CommitContract {

    abstract class Presenter extends BasePresenter<CommitContract.View, CommitContract.Model> {
        public abstract void getAddress(String aesData, String aesKey);

        public abstract void goAlipay(String aesData, String aesKey);

        public abstract void goWeChatPay(String aesData, String aesKey);
    }

    interface View extends BaseView {
        void getAddress();

        void goAliPay();

        void goAliPaySign(String sign);

        void goUnionPay();

        void goWeChatPaySign(WeChatSign weChatSign);

        boolean canGoWechatPay();

        void goWechatPay();

        void commit();

        void toOrderDetails();

        void toLogin();

        void onFailed(String msg);

        void getAddSuccessed(AddressResp address);

        void showProgress();

        void hiddenProgress();
    }

    /**
     * Each method returns the raw DataResp, and decoding and code checks are left to the
     * presenter.
     */
    interface Model extends BaseModel {

        Observable<DataResp> getAddress(String aesData, String aesKey);

        Observable<DataResp> goAlipay(String aesData, String aesKey);

        Observable<DataResp> goWeChatPay(String aesData, String aesKey);
    }

}
