/*
 * Declares the three roles of the errand screen in an MVP split: a Model that issues five requests
 * and returns each as an Observable of DataResp, a View that receives results, failures and
 * progress signals, and a Presenter base bound to both. Each presenter method has a Model method
 * of the same name and the same (data, mtd) argument pair, and the implementation relays each
 * Model response to the matching View callbacks.
 */
package com.quabeza.paopao.ui.running.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;

import java.util.List;

import rx.Observable;

public interface ErrandContract {

    /**
     * Every call takes the same two strings and returns the raw response; decoding the payload and
     * choosing a View callback are left to the presenter.
     */
    interface Model extends BaseModel{
        Observable<DataResp>getOrderNumber(String data,String mtd);
        Observable<DataResp>goRunAlipay(String data,String mtd);
        Observable<DataResp>goRunWeChatpay(String data,String mtd);
        Observable<DataResp>getGuardLocation(String data,String mtd);
        Observable<DataResp>getErrandType(String data,String mtd);
    }

    interface View extends BaseView{
        void onSuccess(ErrandOrderResp data);
        void onFaild(String msg);
        void showProgress();
        void hidenProgress();
        void toLogin();
        void goAliPaySign(String sign);
        void goWeChatPaySign(WeChatSign sign);
        void serverStop(String msg);
        void getGuardLocationSuccess(List<GuardLoactionResp.GuardListBean> list);
        void getGuardLocationFaild(String msg);
        void getErrandTypeSuccess(List<ErrandTypeResp.ErrandsListBean> list);
        void getErrandTypeFaild();
        void getErrandTypeEmpty();

    }
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getOrderNumber(String data,String mtd);
        public abstract void goRunAlipay(String data,String mtd);
        public abstract void goRunWeChatpay(String data,String mtd);
        public abstract void getGuardLocation(String data,String mtd);
        public abstract void getErrandType(String data,String mtd);
    }
}
