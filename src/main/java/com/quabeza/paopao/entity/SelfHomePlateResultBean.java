/*
 * Pairs an advert list with a content list for one entry of SelfHomeBean's plate results; setters
 * keep the passed list references and getters return them, null until set.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 自营店数据
 */

public class SelfHomePlateResultBean {

    private List<SelfHomeAdvertListBean> selfHomeAdvertList;
    private List<SelfHomeContentListBean> selfHomeContentList;

    public List<SelfHomeAdvertListBean> getSelfHomeAdvertList() {
        return selfHomeAdvertList;
    }

    public void setSelfHomeAdvertList(List<SelfHomeAdvertListBean> selfHomeAdvertList) {
        this.selfHomeAdvertList = selfHomeAdvertList;
    }

    public List<SelfHomeContentListBean> getSelfHomeContentList() {
        return selfHomeContentList;
    }

    public void setSelfHomeContentList(List<SelfHomeContentListBean> selfHomeContentList) {
        this.selfHomeContentList = selfHomeContentList;
    }
}
