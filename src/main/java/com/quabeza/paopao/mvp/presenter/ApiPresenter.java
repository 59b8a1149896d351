package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;
import rx.Subscriber;

/**
 * An older presenter that also uses the program's ApiService: code 1000 carries the payload
 * encoded by mtd (a String payload is handed over as decoded text), any other code is a refusal.
 */
abstract class ApiPresenter<V> extends HttpPresenter<V> {

    ApiPresenter(V view) {
        super(view);
    }

    <T> void call(Observable<DataResp> call, final Class<T> type, final Answer<T> answer) {
        addSubscibe(call.compose(RxSchedulers.<DataResp>switchThread()).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                answer.onError(0, "网络连接失败");
            }

            @Override
            public void onNext(DataResp resp) {
                if (resp.getCode() == 1000) {
                    String text = DeCodeUtil.decode(resp.getData(), resp.getMtd());
                    answer.onSuccess(type == String.class ? type.cast(text) : new Gson().fromJson(text, type), resp.getMsg());
                } else {
                    answer.onError(resp.getCode(), resp.getMsg());
                }
            }
        }));
    }

    /** What the older screens show for a refused order operation (the codes of the program's order operations). */
    static String refusal(int code, String message) {
        switch (code) {
            case 1002:
                return "登录信息改变，请重新登录！";
            case 1006:
                return "订单状态已经改变";
            case 1007:
                return "时间未到，不可以催单";
            case 1008:
                return "退款申请失败";
            case 1009:
                return "闪递人还未接单，不可以催单";
            default:
                return message;
        }
    }
}
