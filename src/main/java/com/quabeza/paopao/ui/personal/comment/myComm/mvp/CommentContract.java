/*
 * Defines the MVP contract for the comment-list screen. The Model returns an Observable of the raw
 * response. The Presenter offers a first-load request and a load-more request. The View gets
 * separate callbacks for each of those two paths.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.comment.CommentResp;

import java.util.List;

import rx.Observable;

public interface CommentContract {

    interface View extends BaseView {

        void onLoding();

        /**
         * CommentPresenter sends first-load results here and load-more results to onLoadSuccess.
         */
        void onSuccess(List<CommentResp.CommentListBean> list);

        void onEmpty();

        void onError(String error);

        void onLoadSuccess(List<CommentResp.CommentListBean> list);

        void onFaild(String error);

        void toLogin();
    }

    interface Model extends BaseModel {

        Observable<DataResp> getComment(String data, String mtd);

    }


    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getComment(String data, String mtd);

        public abstract void getMoreComment(String data, String mtd);

    }

}
