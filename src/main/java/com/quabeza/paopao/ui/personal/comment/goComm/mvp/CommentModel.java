/*
 * Implements the comment Model by sending both calls to the shared API service. Each resulting
 * Observable goes through RxSchedulers.switchThread, so callers receive a DataResp on whichever
 * threads that transformer picks.
 */
package com.quabeza.paopao.ui.personal.comment.goComm.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class CommentModel implements CommentContract.Model {
    @Override
    public Observable<DataResp> getDetails(String token, String orderNo) {
        return ApiEngine.getInstance().getApiService().getDetails(token, orderNo)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> commitCommont(String token, String orderNo, RequestBody commentType, RequestBody shopScore, RequestBody skillScore, RequestBody expressScore, RequestBody expressSkillScore, RequestBody content, RequestBody kindness, RequestBody arrivalTime, RequestBody packageQuality, RequestBody flavor, RequestBody picturesStamp, MultipartBody.Part part) {
        // Arguments pass through in the order they arrive, so this order must match the service
        // method's parameters. Swapping two RequestBody scores would still compile but send the
        // wrong values.
        return ApiEngine.getInstance().getApiService().commitCommont(token
                , orderNo, commentType, shopScore, skillScore, expressScore, expressSkillScore, content, kindness
                        , arrivalTime, packageQuality, flavor, picturesStamp, part)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
