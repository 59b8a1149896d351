/*
 * Defines the voucher screen's MVP contract: the Presenter is tied to a View and a Model through
 * BasePresenter, and the Model returns an Observable of DataResp built from an encoded params
 * string and its mtd. The Presenter's getVoucher triggers the Model call and then reports the
 * outcome through the View callbacks.
 */
package com.quabeza.paopao.ui.personal.vouchers.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.voucher.VoucherList;

import java.util.List;

import rx.Observable;

public interface VoucherContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 优惠券
         * @param params        参数
         * @param mtd           加密类型
         */
        public abstract void getVoucher(String params, String mtd);

    }

    interface Model extends BaseModel {
        /**
         * 优惠券
         * @param params            参数
         * @param mtd               加密类型
         * @return                  Observable<DataResp>
         */
        Observable<DataResp> getVoucher(String params, String mtd);
    }

    /**
     * VoucherPresenter calls onError for stream failures, onFaild with a readable message, onEmpty
     * for a success with no vouchers, and toLogin after a login-change code.
     */
    interface View extends BaseView {
        /**
         * 加载
         */
        void onLoading();

        void onFaild(String msg);

        void onError();

        void onEmpty();

        void onScuuess(List<VoucherList> list);

        void toLogin();
    }
}
