package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.base.BasePresenter;

import java.lang.reflect.Type;

/**
 * A presenter of the older screens whose calls go through SelfCall (utils.HttpClient to a path on
 * the server setting). Answers that arrive after the screen is gone (unSubscribe) are dropped.
 */
abstract class HttpPresenter<V> extends BasePresenter<V, Object> {
    private boolean detached;

    interface Answer<T> {
        void onSuccess(T data, String message);

        void onError(int code, String message);
    }

    HttpPresenter(V view) {
        mView = view;
    }

    <T> void post(String path, String data, String mtd, Type dataType, final Answer<T> answer) {
        SelfCall.post(path, data, mtd, dataType, new SelfCall.Result<T>() {
            @Override
            public void onSuccess(T result, String message) {
                if (!detached) {
                    answer.onSuccess(result, message);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!detached) {
                    answer.onError(code, message);
                }
            }
        });
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
        detached = true;
    }
}
