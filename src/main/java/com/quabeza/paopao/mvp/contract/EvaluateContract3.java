/*
 * Callbacks for the user's own reviews. Each success carries either page data or the server's
 * message text, and no failure callback is declared.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.MyEvaluateBean;

/**
 * 我的评价：列表（第一页替换，之后的页追加）、追加评价、删除评价。
 */
public interface EvaluateContract3 {

    interface EvaluateCallback {
        void onEvaluateFetched(MyEvaluateBean data);

        void onMoreEvaluateFetched(MyEvaluateBean data);

        /**
         * Carries the server's text for a review that was added to.
         */
        void onAppendSuccess(String message);

        /** 评价有了变化，列表要重新加载 */
        void onCommentChanged(String message);

        void onDeleteSuccess(String message);
    }
}
