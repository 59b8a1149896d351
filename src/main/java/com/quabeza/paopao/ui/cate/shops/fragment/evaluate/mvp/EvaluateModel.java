/*
 * Supplies the shop-comment requests for the evaluate screen. Each method fetches the comment
 * endpoint through ApiEngine with the caller's encoded payload and mtd, then applies the shared
 * RxSchedulers.switchThread transformer.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class EvaluateModel implements EvaluateContract.Model {
    @Override
    public Observable<DataResp> getShopComment(String encode, String mtd) {
        return ApiEngine.getInstance().getApiService()
                .getShopsComment(encode, mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> getMoreShopComment(String encode, String mtd) {
        // Issues the same request as getShopComment, so which page comes back depends only on the
        // encode argument.
        return ApiEngine.getInstance().getApiService()
                .getShopsComment(encode, mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
