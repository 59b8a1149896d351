/*
 * Ties the QR screen's view, model and presenter together. The presenter's findRule calls the
 * model's findRule and reports the outcome through one of the three view callbacks.
 */
package com.quabeza.paopao.ui.personal.myQRCode;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface QRcodeContract {
    interface View extends BaseView{

        void onSuccess(String rule);

        void onFaild(String msg);

        void onEmpty();
    }

    interface Model extends BaseModel{

        Observable<DataResp> findRule(String cityCode);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void findRule(String cityCode);
    }
}
