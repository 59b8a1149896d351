/*
 * Flattens the promotion entries of an ActiShopResultBean into a list of ActListBean, each built
 * from one entry's activity id and detail text. getActivityList checks ten optional entries in a
 * fixed order and appends only those that are not null. The list order therefore follows the order
 * of the checks, not any order in the source bean.
 */
package com.quabeza.paopao.utils;

import com.quabeza.paopao.bean.other.ActListBean;
import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;

import java.util.ArrayList;
import java.util.List;

public class ActivtiysUtils {


    /**
     * Returns a new, possibly empty list on every call, holding at most ten items, one per
     * non-null entry. For example, if only the shop cut and the voucher to take are set, the
     * result is [shopCut, takeVoucher]. dataBean itself must not be null, since its getters are
     * called without a check.
     */
    public static List<ActListBean> getActivityList(ActiShopResultBean dataBean) {
        List<ActListBean> list = new ArrayList<>();
        if (dataBean.getFullCut() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getFullCut().getActiId(),dataBean.getFullCut().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getShopCut() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getShopCut().getActiId(),dataBean.getShopCut().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getPlatCut() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getPlatCut().getActiId(),dataBean.getPlatCut().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getDiscount() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getDiscount().getActiId(),dataBean.getDiscount().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getWaywardEat() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getWaywardEat().getActiId(),dataBean.getWaywardEat().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getNewSpike()!= null) {
            ActListBean actListBean = new ActListBean(dataBean.getNewSpike().getActiId(),dataBean.getNewSpike().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getSecondHalf()!= null) {
            ActListBean actListBean = new ActListBean(dataBean.getSecondHalf().getActiId(),dataBean.getSecondHalf().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getTakeVoucher() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getTakeVoucher().getActiId(),dataBean.getTakeVoucher().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getGiveVoucher() != null) {
            ActListBean actListBean = new ActListBean(dataBean.getGiveVoucher().getActiId(),dataBean.getGiveVoucher().getDetail());
            list.add(actListBean);
        }

        if (dataBean.getAheadOrder()!= null) {
            ActListBean actListBean = new ActListBean(dataBean.getAheadOrder().getActiId(),dataBean.getAheadOrder().getDetail());
            list.add(actListBean);
        }
        return list;
    }
}
