/*
 * Two callbacks for the points mall: all of its data in one object, or an error tip.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.IntegralMallBean;

/**
 * 积分商城：积分、可兑换的券和兑换记录。
 */
public interface IntegralMallContract {

    interface IntegralMallView {
        void showMallData(IntegralMallBean data);

        void showError(String tip);
    }
}
