/*
 * Collects the fields of an evaluation submission: order number, type, seller and guard IDs,
 * satisfaction and service-score values, comment text, delivery time, an anonymity value and a
 * list of per-goods EvaluateGoodsInfoBean entries, plus token and integrateCrm. Every value except
 * the list is a string, and each setter stores exactly what it receives, so numeric-looking fields
 * such as serviceScore get no range or format check here. The goodsInfo list is kept by reference,
 * so later changes to the caller's list show through getGoodsInfo.
 */
package com.quabeza.paopao.request;

import com.quabeza.paopao.entity.EvaluateGoodsInfoBean;

import java.util.List;

public class CommintEvaluateResq {

    private String token;
    private String orderNo;
    private String type;
    private String sellerId;
    private String guardId;
    private String satisfied;
    private String serviceScore;
    private String commentContent;
    private String deliveryTime;
    private String anonymity;
    private List<EvaluateGoodsInfoBean> goodsInfo;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getToken() {
        return token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setGuardId(String guardId) {
        this.guardId = guardId;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    /**
     * Null is accepted, and getGoodsInfo then returns null, so code reading the list has to handle
     * its absence.
     */
    public void setGoodsInfo(List<EvaluateGoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getGuardId() {
        return guardId;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public List<EvaluateGoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }
}
