package com.quabeza.paopao.bean.response.cate;

/**
 * One home activity icon; activityId 1..9 picks the name and picture, contentUrl the web page.
 */
public class ActivityListBean {
    private int activityId;
    private String contentUrl;

    public int getActivityId() {
        return activityId;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
