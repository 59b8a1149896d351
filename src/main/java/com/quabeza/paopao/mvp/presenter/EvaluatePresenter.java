/*
 * Fetches one page of a shop's reviews through HttpPresenter.post and routes it by loadType: 0
 * replaces the list, and any other value appends it.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.ShopEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract;

/**
 * 商家评价列表（分页）。
 */
public class EvaluatePresenter extends HttpPresenter<EvaluateContract.EvaluateView> {

    public EvaluatePresenter(EvaluateContract.EvaluateView view) {
        super(view);
    }

    /** loadType 0 为第一页，1 为下一页 */
    public void requestEvaluates(String data, String mtd, final int loadType) {
        post("/uicp/qa/selfComment/shopList", data, mtd, ShopEvaluateBean.class,
                new Answer<ShopEvaluateBean>() {
                    @Override
                    public void onSuccess(ShopEvaluateBean bean, String message) {
                        // Only 0 counts as the first page; every other loadType, not just 1, goes
                        // to onMoreEvaluateLoaded.
                        if (loadType == 0) {
                            mView.onEvaluateLoaded(bean);
                        } else {
                            mView.onMoreEvaluateLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Both code and message reach the view, so it decides what to show and how
                        // to end its loading state.
                        mView.onLoadFailed(code, message);
                    }
                });
    }
}
