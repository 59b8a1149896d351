/*
 * Callbacks for a seller's review list, with one for a first page and one for each further page.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.ShopEvaluateBean;

/**
 * 商家评价列表：第一页替换列表，之后的页追加。
 */
public interface EvaluateContract {

    interface EvaluateView {
        void onEvaluateLoaded(ShopEvaluateBean list);

        void onMoreEvaluateLoaded(ShopEvaluateBean list);

        /**
         * Failure of any page, with the server code before the message.
         */
        void onLoadFailed(int code, String msg);
    }
}
