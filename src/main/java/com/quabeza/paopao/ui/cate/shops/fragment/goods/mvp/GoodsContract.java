/*
 * Declares the model, view and presenter roles for loading a shop's goods list: the presenter
 * passes an encoded data string and its mtd value to the model's getGoodInfo, then reports back to
 * the view with a list, an empty result or an error message.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.GoodsDatabean;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface GoodsContract {
    interface Model extends BaseModel {
        Observable<DataResp> getGoodInfo(String data, String mtd);
    }

    interface View extends BaseView {


        void getList(GoodsDatabean data);

        void onError(String msg);

        void showProgress();

        void onEmpty();

        void onLoading();

        void hidenProgress();

        void toLogin();
    }

    abstract  class Presenter extends BasePresenter<View, Model> {
        public abstract void getGoodInfo(String data, String mtd);
    }
}
