/*
 * Fetches vouchers through the shared API service with the caller's already-encoded params and
 * mtd, applying RxSchedulers.switchThread before returning the Observable.
 */
package com.quabeza.paopao.ui.personal.vouchers.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class VoucherModel implements VoucherContract.Model {
    @Override
    public Observable<DataResp> getVoucher(String params, String mtd) {
        return ApiEngine.getInstance().getApiService().getVoucher(params, mtd).compose(RxSchedulers.<DataResp>switchThread());
    }
}
