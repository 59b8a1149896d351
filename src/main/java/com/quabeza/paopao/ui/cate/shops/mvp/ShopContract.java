/*
 * Declares the contract for the shop page: the model offers four encoded requests (shop info,
 * collection status, toggling collection and order submission), and the view receives the shop
 * bean, the collection state, messages, login redirects and the order number.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface ShopContract {

    interface Model extends BaseModel {
        Observable<DataResp> getShopInfo(String data, String mtd);
        Observable<DataResp> getShopIsCollect(String data, String mtd);
        Observable<DataResp> collectShop(String data, String mtd);
        Observable<DataResp> submit(String data, String mtd);
    }

    interface View extends BaseView {
        void getShopInfo(String id);

        void hidenProgress();

        void showProgress();

        void onFailed(String c);

        void share();

        void bindView(ShopBean bean);

        void getCollectInfo();

        void goLogin();

        void collectShop();

        void isCollected();

        void unCollected();

        void showMessege(String msg);

        void goCommit(OrderNumberBean orderNumberBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopInfo(String data, String mtd);

        /**
         * This method is named setShopIsCollect, but ShopPresenter implements it by calling the
         * model's getShopIsCollect query and then reporting isCollected or unCollected to the
         * view.
         */
        public abstract void setShopIsCollect(String data, String mtd);

        public abstract void collectShop(String data, String mtd);

        public abstract void submit(String data, String mtd);
    }
}
