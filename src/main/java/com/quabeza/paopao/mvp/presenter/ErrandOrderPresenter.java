/*
 * Loads the errand screen's data through ApiPresenter.call on the ApiEngine service, not the older
 * post path. It fetches the service types for the current city and the couriers near the map
 * centre. Each answer goes straight to the view. An empty or failed type list is shown as an
 * address error.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;
import com.quabeza.paopao.mvp.contract.ErrandOrderContract;

/**
 * 跑腿服务页：经程序的 errandsHome/home 取所在城市的服务类型（其他结果：城市未开通），经 errandsHome/coordinate
 * 取地图中心附近的闪递人（1006：附近没有闪递人）。
 */
public class ErrandOrderPresenter extends ApiPresenter<ErrandOrderContract.ErrandOrderView> {

    public ErrandOrderPresenter(ErrandOrderContract.ErrandOrderView view) {
        super(view);
    }

    public void getErrandTypes(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().getErrandType(data, mtd), ErrandTypeResp.class, new Answer<ErrandTypeResp>() {
            @Override
            public void onSuccess(ErrandTypeResp types, String message) {
                // A null list and an empty list are treated alike, so the view gets the address
                // error instead of an empty list of types.
                if (types.getErrandsList() == null || types.getErrandsList().isEmpty()) {
                    mView.showAddressError();
                } else {
                    mView.showErrandTypes(types.getErrandsList());
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the address error is shown before the server message, so the page
                // ends in the same state as for a city with no service.
                mView.showAddressError();
                mView.onRequestFailed(message);
            }
        });
    }

    public void getGuardLocations(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().getGuardLocation(data, mtd), GuardLoactionResp.class, new Answer<GuardLoactionResp>() {
            @Override
            public void onSuccess(GuardLoactionResp guards, String message) {
                mView.showGuards(guards.getGuardList());
            }

            @Override
            public void onError(int code, String message) {
                // Code 1006 only means nobody is nearby, so it shows a tip rather than going down
                // the request-failed path; every other code reports the server's message.
                if (code == 1006) {
                    mView.showTips("附近没有闪递人");
                } else {
                    mView.onRequestFailed(message);
                }
            }
        });
    }
}
