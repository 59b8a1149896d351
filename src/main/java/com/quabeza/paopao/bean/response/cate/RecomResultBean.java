/*
 * Groups a title string, an int named showRecom and a list of RecomListBean entries, each stored
 * and returned as given by plain accessors.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

public class RecomResultBean {
    /**
     * recomTitle :
     * showRecom : 0
     * recomList : []
     */

    private String recomTitle;
    /**
     * showRecom is an int rather than a boolean, so it reads 0 until set.
     */
    private int showRecom;
    private List<RecomListBean> recomList;

    public String getRecomTitle() {
        return recomTitle;
    }

    public void setRecomTitle(String recomTitle) {
        this.recomTitle = recomTitle;
    }

    public int getShowRecom() {
        return showRecom;
    }

    public void setShowRecom(int showRecom) {
        this.showRecom = showRecom;
    }

    public List<RecomListBean> getRecomList() {
        return recomList;
    }

    public void setRecomList(List<RecomListBean> recomList) {
        this.recomList = recomList;
    }


}
