/*
 * Serves the my-reviews screen: getEvaluateList loads a page, appendEvaluate adds a follow-up
 * review and deleteEvaluate removes one. Each uses HttpPresenter.post to its own selfComment path.
 * Successes go to view callbacks, while each failure only raises a toast with the server's message
 * and never reaches the view.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.MyEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract3;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 我的评价：分页列表（type 0 第一页替换列表，1 下一页追加），追加评价，删除评价。
 * 被拒绝时提示服务器给出的原因。
 */
public class EvaluatePresenter3 extends HttpPresenter<EvaluateContract3.EvaluateCallback> {

    public EvaluatePresenter3(EvaluateContract3.EvaluateCallback view) {
        super(view);
    }

    public void getEvaluateList(String data, String mtd, final int type) {
        post("/uicp/qa/selfComment/myList", data, mtd, MyEvaluateBean.class, new Answer<MyEvaluateBean>() {
            @Override
            public void onSuccess(MyEvaluateBean bean, String message) {
                // Only type 0 replaces the list; any other value, not just 1, appends the page.
                if (type == 0) {
                    mView.onEvaluateFetched(bean);
                } else {
                    mView.onMoreEvaluateFetched(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                // No view callback on failure, so any loading state on the screen is left for the
                // view to clear.
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }

    public void appendEvaluate(String data, String mtd) {
        post("/uicp/qa/selfComment/append", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // On success two callbacks fire in order with the same message: first the append
                // confirmation, then onCommentChanged.
                mView.onAppendSuccess(message);
                mView.onCommentChanged(message);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }

    public void deleteEvaluate(String data, String mtd) {
        post("/uicp/qa/selfComment/delete", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // Unlike appendEvaluate, a deletion calls only onDeleteSuccess and not
                // onCommentChanged.
                mView.onDeleteSuccess(message);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }
}
