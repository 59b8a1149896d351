/*
 * Loads errand data for two screens and two form helpers. getRunLegInfo and requestRunLegInfo post
 * the same settings request and differ only in their view callbacks; the latter also hides the
 * loading indicator on both outcomes. getErrandFee and getAddressList instead go through
 * ApiService observables and the private call helper, which switches threads, checks the response
 * code and turns the encoded payload into the requested type.
 */
package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.api.ApiService;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.RxSchedulers;
import com.quabeza.paopao.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * The older errand screens: the errand settings of the city (selfErrand/home), and through the
 * program's calls a price quote (errands/cost) and the saved addresses (address/customerAddress).
 */
public class RunLegPresenter extends HttpPresenter<RunLegContract.RunLegView> {

    public RunLegPresenter(RunLegContract.RunLegView view) {
        super(view);
    }

    /**
     * Fetched from the ApiEngine singleton on every use instead of being kept in a field.
     */
    private static ApiService api() {
        return ApiEngine.getInstance().getApiService();
    }

    /** The errand tab (RunLegFragment). */
    public void getRunLegInfo(String data, String mtd) {
        post("/uicp/qa/selfErrand/home", data, mtd, RunLegBean.class, new Answer<RunLegBean>() {
            @Override
            public void onSuccess(RunLegBean runLeg, String message) {
                mView.showRunLeg(runLeg);
            }

            @Override
            public void onError(int code, String message) {
                mView.onLoadError(message, code);
            }
        });
    }

    /** The errand screen (RunLegActivity). */
    public void requestRunLegInfo(String data, String mtd) {
        post("/uicp/qa/selfErrand/home", data, mtd, RunLegBean.class, new Answer<RunLegBean>() {
            @Override
            public void onSuccess(RunLegBean runLeg, String message) {
                // Loading is hidden first on both branches, so the indicator is removed whatever
                // the reply.
                mView.hideLoading();
                mView.showRunLegInfo(runLeg);
            }

            @Override
            public void onError(int code, String message) {
                mView.hideLoading();
                mView.onError(message, code);
            }
        });
    }

    /** A quote for the form's errand; a refusal (city not served, not logged in) is shown as a toast. */
    public void getErrandFee(String data, String mtd) {
        call(api().getRunSettle(data, mtd), ErrandFeeBean.class, new Answer<ErrandFeeBean>() {
            @Override
            public void onSuccess(ErrandFeeBean fee, String message) {
                mView.onErrandFeeLoaded(fee);
            }

            @Override
            public void onError(int code, String message) {
                // The toast uses the application context, so the server's reason appears even if
                // the view's own onError shows nothing.
                ToastUtils.show(ImApplication.getContext(), message);
                mView.onError(message, code);
            }
        });
    }

    public void getAddressList(String data, String mtd) {
        call(api().getAddress(data, mtd), AddressEntity.class, new Answer<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity addresses, String message) {
                // Only the inner list is passed on; the wrapper's other fields are dropped.
                mView.onAddressListLoaded(addresses.getData());
            }

            @Override
            public void onError(int code, String message) {
                mView.onAddressError(message, code);
            }
        });
    }

    /** A call of the program's ApiService: code 1000 carries the payload encoded by mtd. */
    private <T> void call(Observable<DataResp> call, final Class<T> type, final Answer<T> answer) {
        // Threads are switched before subscribing, and the subscription is handed to addSubscibe
        // so it is tracked with the presenter's others.
        addSubscibe(call.compose(RxSchedulers.<DataResp>switchThread()).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures carry no server code, so 0 stands for them, with a fixed
                // network-failure message; server refusals keep the server's own code.
                answer.onError(0, "网络连接失败");
            }

            @Override
            public void onNext(DataResp resp) {
                // Only 1000 decodes the payload: data is passed with its mtd to DeCodeUtil.decode
                // and the resulting JSON is parsed by Gson into type. Any other code, e.g. 1002,
                // goes to onError with the server's msg and nothing is parsed.
                if (resp.getCode() == 1000) {
                    answer.onSuccess(new Gson().fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), type), resp.getMsg());
                } else {
                    answer.onError(resp.getCode(), resp.getMsg());
                }
            }
        }));
    }
}
