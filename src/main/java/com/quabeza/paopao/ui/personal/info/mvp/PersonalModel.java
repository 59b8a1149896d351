/*
 * Implements the contract's Model by forwarding each call to the shared API service from
 * ApiEngine. It applies RxSchedulers.switchThread() to every returned Observable, so the presenter
 * subscribes to the already-composed stream. It holds no state of its own.
 */
package com.quabeza.paopao.ui.personal.info.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.Data;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import okhttp3.MultipartBody;

import rx.Observable;

public class PersonalModel implements PersonalContract.Model {

    @Override
    public Observable<DataResp> getUserInfo(String data, String mtd) {
        return ApiEngine.getInstance().getApiService()
                .userInfo(data,mtd)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<Data> updateUserIcon(String userId, String imgType, MultipartBody.Part image) {
        return ApiEngine.getInstance().getApiService()
                .updateUserIcon(userId, imgType, image)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> update(String userUpInfo,String token) {
        // The contract's update maps onto the service method named updata.
        return ApiEngine.getInstance().getApiService()
                .updata(userUpInfo,token)
                .compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<DataResp> unregisterWechat(String userId, String userToken) {
        return ApiEngine.getInstance().getApiService()
                .unregisterWechat(userId,userToken)
                .compose(RxSchedulers.switchThread());
    }


}
