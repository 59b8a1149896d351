/*
 * Base RxJava observer for server replies wrapped in BaseResponse. Codes 1000 and 4000 go to
 * onSuccess; any other code is turned into a ServerException and sent through onError. onError
 * logs the failure, runs the app-wide ErrorHandler, then calls noNetwork for code 9002 or the
 * onError(message, code) hook otherwise, and finally disposes the subscription. Subclasses must
 * implement onSuccess and may override the two hooks, which do nothing by default.
 */
package com.quabeza.paopao.base;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.net.ErrorHandler;
import com.quabeza.paopao.net.RetrofitException;
import com.quabeza.paopao.net.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<BaseResponse<T>> {

    /**
     * Saved in onSubscribe so that both terminal paths can dispose it.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ErrorHandler.handle(ImApplication.getInstance(), e);

        // 9002: no network connection
        if(RetrofitException.handleException(e).code== 9002){
            noNetwork();
        }else{
            onError(e.getMessage(), RetrofitException.handleException(e).code);
        }
        // Disposal comes after the hooks have run, and the isDisposed check skips a subscription
        // that was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(BaseResponse<T> result) {
        int code = result.getCode();
        if (code == 1000||code==4000) {
            onSuccess(result.getData(), result.getMessage(), result.getCode());
        } else {
            // Server-side failures take the same path as network errors, so subclasses see a
            // single onError hook for both.
            onError(new ServerException(result.getCode(), result.getMessage()));
        }
    }

    public void onError(String message, int code) {}

    public void noNetwork() {}

    public abstract void onSuccess(T o, String message, int code);
}
