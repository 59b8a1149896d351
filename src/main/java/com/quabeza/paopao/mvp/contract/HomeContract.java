package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SelfHomeBean;

/**
 * Home tab of the older layout: the home page of a place (first page or a further page of shops)
 * and the filter choices of the shop list.
 */
public interface HomeContract {

    interface HomeContractView {
        void showHomeData(SelfHomeBean data);

        void appendHomeData(SelfHomeBean data);

        void hideRefresh();

        void showLoadError();

        void showNoNetwork();

        void showSelectData(SelectBean data);
    }
}
