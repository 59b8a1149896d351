package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.MineUserInfoResp;

/**
 * "Mine" tab of the older layout.
 */
public interface MineContract {

    interface MineView {
        void showUserInfo(MineUserInfoResp userInfoResp);
    }
}
