/*
 * Handles the order-review screen in two steps. getEvaluateInfo loads what the form needs through
 * HttpPresenter.post, and addComment uploads the finished review with one image part through
 * HttpClient.upload. The upload does not go through post. Its answer is therefore not filtered by
 * the detach flag, and its body is parsed here with Gson.
 */
package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseResponse;
import com.quabeza.paopao.callback.HttpResponseCallback;
import com.quabeza.paopao.entity.GoEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract2;
import com.quabeza.paopao.utils.HttpClient;
import com.quabeza.paopao.utils.ToastUtils;

import okhttp3.MultipartBody;
import okhttp3.Response;

/**
 * 评价订单：取订单的评价信息；把评价（data、mtd 和照片）以 multipart 提交到页面给出的地址。
 * 提交的结果（成功或拒绝的原因）都交给页面。
 */
public class EvaluatePresenter2 extends HttpPresenter<EvaluateContract2.EvaluateView> {

    public EvaluatePresenter2(EvaluateContract2.EvaluateView view) {
        super(view);
    }

    public void getEvaluateInfo(String data, String mtd) {
        post("/uicp/qa/selfComment/toComment", data, mtd, GoEvaluateBean.class, new Answer<GoEvaluateBean>() {
            @Override
            public void onSuccess(GoEvaluateBean bean, String message) {
                mView.showGoEvaluate(bean);
            }

            @Override
            public void onError(int code, String message) {
                // A failure only raises a toast and the view gets no callback, so the form stays
                // as it was.
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }

    public void addComment(String url, String data, String mtd, MultipartBody.Part imagePart) {
        HttpClient.upload(url, data, mtd, imagePart, new HttpResponseCallback() {
            @Override
            public void onResponse(String body, int code, Response response) {
                String message;
                try {
                    // Parsed against the raw BaseResponse class because only its message is read;
                    // the type of the data payload does not matter here.
                    BaseResponse<?> resp = new Gson().fromJson(body, BaseResponse.class);
                    // The server's message is used only for HTTP 200 with a parsed body; otherwise
                    // the status is shown, e.g. a 500 gives 评价失败(500). The view gets one string
                    // either way.
                    message = code == 200 && resp != null ? resp.getMessage() : "评价失败(" + code + ")";
                } catch (JsonParseException e) {
                    // A malformed body falls back to the same status text as a non-200 reply, so
                    // onCommitResult is still called once.
                    message = "评价失败(" + code + ")";
                }
                mView.onCommitResult(message);
            }
        });
    }
}
