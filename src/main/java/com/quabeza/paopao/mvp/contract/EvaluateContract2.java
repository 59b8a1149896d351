/*
 * Two callbacks for reviewing an order. Success and refusal both arrive through onCommitResult, so
 * only the text tells them apart.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.GoEvaluateBean;

/**
 * 评价订单：先取订单的评价信息（送达时间、骑手、商品），再提交评价。
 */
public interface EvaluateContract2 {

    interface EvaluateView {
        void showGoEvaluate(GoEvaluateBean bean);

        /** 提交有了结果（成功或服务器拒绝的原因） */
        void onCommitResult(String result);
    }
}
