/*
 * Bundles four parts of one payload: activity, recommendation and nearby-shop results plus a
 * banner list. Every accessor just reads or replaces a field, so any part left unset stays null
 * and callers must check each one before use.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

public class CateBean {

    private ActivityResultBean activityResult;
    private RecomResultBean recomResult;
    private NearShopResultBean nearShopResult;
    private List<BannerListBean> bannerList;

    public ActivityResultBean getActivityResult() {
        return activityResult;
    }

    public void setActivityResult(ActivityResultBean activityResult) {
        this.activityResult = activityResult;
    }

    public RecomResultBean getRecomResult() {
        return recomResult;
    }

    public void setRecomResult(RecomResultBean recomResult) {
        this.recomResult = recomResult;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public NearShopResultBean getNearShopResult() {
        return nearShopResult;
    }

    public void setNearShopResult(NearShopResultBean nearShopResult) {
        this.nearShopResult = nearShopResult;
    }

}
