/*
 * Supplies the update check by taking the checkUpdate Observable from the shared ApiEngine service
 * and composing RxSchedulers.switchThread onto it before returning it to the presenter.
 */
package com.quabeza.paopao.ui.common.main.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class MainModel implements MainContract.Model {
    @Override
    public Observable<UpdateBean> checkUpdate() {
        return ApiEngine.getInstance().getApiService()
                .checkUpdate().compose(RxSchedulers.<UpdateBean>switchThread());

    }
}
