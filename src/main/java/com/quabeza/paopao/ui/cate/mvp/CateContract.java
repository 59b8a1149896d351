/*
 * Defines the MVP contract for the cate listing. The Presenter takes an encrypted data/mtd pair
 * for a first load or for a further page of nearby shops, and the Model returns DataResp
 * observables. The View receives a CateBean through setData or onLoadMoreSuccess, or is told the
 * result is empty or failed.
 */
package com.quabeza.paopao.ui.cate.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.CateBean;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface CateContract {

    abstract class Presenter extends BasePresenter<CateContract.View, CateContract.Model> {
        public abstract void getDataForNet(String data, String mtd);

        public abstract void loadMoreNearByShops(String data, String mtd);
    }

    interface Model extends BaseModel {
        Observable<DataResp> getDataForNet(String aesData, String aesKey);

        Observable<DataResp> loadMoreNearByShops(String aesData, String aesKey);
    }

    interface View extends BaseView {
        void getDataForNet (int id);

        void setData(CateBean cateBean);

        void getLoadMoreNearByShops(int page);

        void onLoadMoreSuccess(CateBean cateBean);

        void onLoadMoreFaild(String s);

        void onEmpty();

        void onFaild(String msg);

        void onLoading();
    }
}
