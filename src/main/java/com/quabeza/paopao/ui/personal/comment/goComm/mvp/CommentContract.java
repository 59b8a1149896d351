/*
 * Declares the roles of the order-comment screen. The View shows progress, order details and
 * outcome messages. The Model returns Observables for the detail query and for the comment upload.
 * The Presenter, typed on BasePresenter with both, turns view requests into model calls and
 * reports the results back.
 */
package com.quabeza.paopao.ui.personal.comment.goComm.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.comment.DetailsResp;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface CommentContract {
    interface View extends BaseView {
        void bindData(DetailsResp details);

        void showProgress();

        /**
         * The presenter calls this from onNext, onCompleted and onError alike, so implementations
         * should cope with being called more than once per request.
         */
        void hidenProgress();

        void toLogin();

        void onSuccessed(String message);

        void onFailed(String message);

        void commit();
    }

    interface Model extends BaseModel {
        Observable<DataResp> getDetails(String token, String orderNo);
        /**
         * Apart from token and orderNo, every field is a multipart RequestBody, and the photo is a
         * single MultipartBody.Part. The Presenter method repeats this parameter order exactly.
         */
        Observable<DataResp> commitCommont(String token, String orderNo, RequestBody commentType
        , RequestBody shopScore, RequestBody skillScore, RequestBody expressScore, RequestBody expressSkillScore
                , RequestBody content, RequestBody kindness, RequestBody arrivalTime, RequestBody packageQuality, RequestBody flavor
                , RequestBody picturesStamp, MultipartBody.Part part);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDetails(String token, String orderNo);
        public abstract void commitCommont(String token, String orderNo, RequestBody commentType
                , RequestBody shopScore, RequestBody skillScore, RequestBody expressScore, RequestBody expressSkillScore
                , RequestBody content, RequestBody kindness, RequestBody arrivalTime, RequestBody packageQuality, RequestBody flavor
                , RequestBody picturesStamp, MultipartBody.Part part);

    }
}
