/*
 * Declares the model, view and presenter roles for the transaction history screen. The model
 * returns one Rx request for a page of data. The presenter offers two entry points over that
 * request, one for a first page and one for further pages, and the view receives their results
 * through onSuccess and onLoadSuccess.
 */
package com.quabeza.paopao.ui.personal.transaction;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.ui.personal.transaction.bean.TransDetails;

import java.util.List;

import rx.Observable;

public interface TransDetailsContract {
  interface Model extends BaseModel {
    /**
     * 获取交易明细
     */
    Observable<DataResp> getTransDetails(String request, String mtd);

  }

  interface View extends BaseView {
    void onloading();

    void onSuccess(List<TransDetails.DataBean> list);

    void onLoadSuccess(List<TransDetails.DataBean> list);

    void onEmpty();

    void onFailed(String msg);

    /**
     * The presenter calls onErrro when a first-page load fails, and onFailed for load-more
     * failures and the login-expired reply.
     */
    void onErrro(String msg);

    void toLogin();
  }

  abstract class Presenter extends BasePresenter<View, Model> {
    public abstract void getTransDetails(String request, String mtd);

    public abstract void getMoreTransDetails(String request, String mtd);

  }
}
