/*
 * Loads the user's favourite goods and deletes the chosen ones through two posted calls. Both
 * calls report failures through the same onLoadError, so the view cannot tell a failed load from a
 * failed delete by the callback alone.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.ShopCollectResp;
import com.quabeza.paopao.mvp.contract.CollectContract;

/**
 * 商品收藏列表：加载和删除。
 */
public class CollectPresenter extends HttpPresenter<CollectContract.CollectView> {

    public CollectPresenter(CollectContract.CollectView view) {
        super(view);
    }

    public void getCollectList(String data, String mtd) {
        post("/uicp/qa/selfCollect/list", data, mtd, ShopCollectResp.class,
                new Answer<ShopCollectResp>() {
                    @Override
                    public void onSuccess(ShopCollectResp bean, String message) {
                        // A null response, a null goodsCollect list and an empty list all count as
                        // no favourites. As a result, onCollectLoaded always receives at least one
                        // entry.
                        if (bean == null || bean.getGoodsCollect() == null || bean.getGoodsCollect().isEmpty()) {
                            mView.onEmpty();
                        } else {
                            mView.onCollectLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mView.onLoadError(message, code);
                    }
                });
    }

    /** 删除收藏：data 中 goodsId 为逗号分隔的商品 id */
    public void deleteCollect(String data, String mtd) {
        // The type is Object.class because only the server's message is used and the payload is
        // ignored.
        post("/uicp/qa/selfCollect/cancel", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // The list is not reloaded here; the view only receives the server's message.
                mView.onDeleteSuccess(message);
            }

            @Override
            public void onError(int code, String message) {
                // A failed delete reaches the same callback as a failed load.
                mView.onLoadError(message, code);
            }
        });
    }
}
