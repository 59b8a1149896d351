/*
 * Loads the member page in one HttpPresenter.post to selfUser/info. On success it shows the
 * result. A failure only raises a toast with the server's message and leaves the view untouched.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.MineUserInfoResp;
import com.quabeza.paopao.mvp.contract.MineContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * "Mine" tab of the older layout: the member's page.
 */
public class MinePresenter extends HttpPresenter<MineContract.MineView> {

    public MinePresenter(MineContract.MineView view) {
        super(view);
    }

    public void requestUserInfo(String data, String mtd) {
        post("/uicp/qa/selfUser/info", data, mtd, MineUserInfoResp.class, new Answer<MineUserInfoResp>() {
            @Override
            public void onSuccess(MineUserInfoResp info, String message) {
                // The bean goes to the view as returned, with no null check here.
                mView.showUserInfo(info);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }
}
