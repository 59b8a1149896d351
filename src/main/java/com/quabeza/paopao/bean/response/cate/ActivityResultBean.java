/*
 * Carries one activity section: a title, an int flag named showActivity and a list of
 * ActivityListBean entries, all of which start as null or 0 and are only read or replaced, with
 * the list shared by reference.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

public class ActivityResultBean {
    private String activityTitle;

    private int showActivity;

    private List<ActivityListBean> activityList;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getShowActivity() {
        return showActivity;
    }

    public void setShowActivity(int showActivity) {
        this.showActivity = showActivity;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

}
