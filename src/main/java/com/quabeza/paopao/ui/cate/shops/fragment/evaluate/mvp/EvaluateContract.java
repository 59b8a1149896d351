/*
 * Declares the MVP contract for a shop's comment list: the View callbacks a presenter drives, a
 * Model that returns DataResp replies for an encoded payload and an mtd value, and an abstract
 * Presenter tied to both through BasePresenter.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.ShopCommentResp;
import com.quabeza.paopao.bean.response.common.DataResp;

import java.util.List;

import rx.Observable;

public interface EvaluateContract {
    /**
     * Callbacks come in two groups: first-load ones and paging ones (the getMore... methods), each
     * with its own success and failure method. getTotol carries the summary info that accompanies
     * a first load.
     */
    interface View extends BaseView {
        void hidenProgress();

        void showProgress();

        void onEmpty();

        void onError(String msg);

        void getTotol(ShopCommentResp.ShopCommentInfoBean shopCommentInfo);

        void getMoreShopComment(int page);

        void getShopComment(int page);

        void getShopCommentSuccess(List<ShopCommentResp.CommentBean> comment);

        void onFaild();

        void onRefreshSuccess();

        void getMoreFaild();

        void getMoreShopCommentSuccess(List<ShopCommentResp.CommentBean> comment);
    }

    interface Model extends BaseModel {
        Observable<DataResp> getShopComment(String encode, String mtd);

        Observable<DataResp> getMoreShopComment(String encode, String mtd);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getShopComment(String encode, String mtd);

        public abstract void getMoreShopComment(String encode, String mtd);
    }
}
