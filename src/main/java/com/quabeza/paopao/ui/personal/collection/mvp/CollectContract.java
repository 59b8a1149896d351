/*
 * Defines the MVP contract for the collected-shops screen: the Model returns a response stream for
 * a token and mtd, and the Presenter subscribes to it and reports each result through the View's
 * callbacks.
 */
package com.quabeza.paopao.ui.personal.collection.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.RecomListBean;
import com.quabeza.paopao.bean.response.common.DataResp;

import java.util.List;

import rx.Observable;

public interface CollectContract {

    interface View extends BaseView {

        void onLoading();

        void onEmpty();

        void onError();

        void onSuccess(List<RecomListBean> shops);

        void onFailde(String msg);

        void toLogin();

    }

    interface Model extends BaseModel {

        Observable<DataResp> getCollectShops(String token, String mtd);

    }

    /**
     * Fixes the View and Model types for BasePresenter; implementations set mView and mModel
     * themselves, as CollectPresenter does in its constructor.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getCollectShops(String token, String mtd);

    }

}
