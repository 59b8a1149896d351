/*
 * Fetches the comment list from the shared API service and applies RxSchedulers.switchThread
 * before the presenter subscribes.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class CommentModel implements CommentContract.Model{


    @Override
    public Observable<DataResp> getComment(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().getComment(data, mtd).compose(RxSchedulers.<DataResp>switchThread());
    }
}
