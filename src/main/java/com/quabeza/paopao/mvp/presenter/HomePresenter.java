package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SelfHomeBean;
import com.quabeza.paopao.mvp.contract.HomeContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * Home tab of the older layout: the home page of a place by page, sort and filter, and the filter
 * choices of its city.
 */
public class HomePresenter extends HttpPresenter<HomeContract.HomeContractView> {

    public HomePresenter(HomeContract.HomeContractView view) {
        super(view);
    }

    /** loadMode 0 replaces the page (first page), 1 appends a further page of shops. */
    public void getHomeData(String data, String mtd, final int loadMode) {
        post("/uicp/qa/selfHome/show", data, mtd, SelfHomeBean.class, new Answer<SelfHomeBean>() {
            @Override
            public void onSuccess(SelfHomeBean home, String message) {
                if (loadMode == 0) {
                    mView.showHomeData(home);
                } else {
                    mView.appendHomeData(home);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showLoadError();
            }
        });
    }

    public void getSelectData(String data, String mtd) {
        post("/uicp/qa/selfHome/sieve", data, mtd, SelectBean.class, new Answer<SelectBean>() {
            @Override
            public void onSuccess(SelectBean select, String message) {
                mView.showSelectData(select);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }
}
