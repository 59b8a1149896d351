/*
 * Drives the goods detail screen through HttpPresenter.post: the detail itself, whether the goods
 * are collected, and adding or cancelling the collection. Each call is independent and reports to
 * the view. Failures go to showError, except that the collect-state request stays silent on code
 * 1002.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.GoodsCollectResp;
import com.quabeza.paopao.entity.GoodsDetailResp;
import com.quabeza.paopao.mvp.contract.GoodInfoContract;

/**
 * 商品详情：详情、收藏状态、收藏、取消收藏。
 */
public class GoodInfoPresenter extends HttpPresenter<GoodInfoContract.View> {

    public GoodInfoPresenter(GoodInfoContract.View view) {
        super(view);
    }

    /**
     * The detail and the collect state are separate asynchronous requests, so their answers may
     * arrive in either order.
     */
    public void getGoodsDetail(String data, String mtd) {
        post("/uicp/qa/selfGoods/detail", data, mtd, GoodsDetailResp.class,
                new Answer<GoodsDetailResp>() {
                    @Override
                    public void onSuccess(GoodsDetailResp bean, String message) {
                        mView.onGoodsDetailLoaded(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        mView.showError(message);
                    }
                });
    }

    /** 收藏状态；未登录时不显示错误，保持“收藏” */
    public void getCollectState(String data, String mtd) {
        post("/uicp/qa/selfCollect/state", data, mtd, GoodsCollectResp.class,
                new Answer<GoodsCollectResp>() {
                    @Override
                    public void onSuccess(GoodsCollectResp bean, String message) {
                        mView.onCollectResult(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // For code 1002 neither showError nor onCollectResult is called, so the
                        // view keeps its default state; every other code is shown.
                        if (code != 1002) {
                            mView.showError(message);
                        }
                    }
                });
    }

    public void addCollect(String data, String mtd) {
        post("/uicp/qa/selfCollect/add", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // Success is reported with a fixed 1000 because post's success callback passes
                // only the result and the message, not a code.
                mView.onCollectSuccess(1000, message);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(message);
            }
        });
    }

    public void cancelCollect(String data, String mtd) {
        post("/uicp/qa/selfCollect/cancel", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // Cancelling passes no message to the view, unlike addCollect.
                mView.onCancelCollectSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(message);
            }
        });
    }
}
