/*
 * Shop reviews reuse MyEvaluateBean's review type through an empty subclass, so both screens read
 * the same fields. The overall score here is a double, unlike the string score on each review.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 商家评价：综合评分、评价数和一页评价。
 */
public class ShopEvaluateBean {
    private double syntheServiceScore;
    private int commentCount;
    private List<SellerCommentInfoBean> sellerCommentInfo;

    public double getSyntheServiceScore() {
        return syntheServiceScore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<SellerCommentInfoBean> getSellerCommentInfo() {
        return sellerCommentInfo;
    }

    /** One review, in the shape of a user's own (MyEvaluateBean.CommentInfoBean). */
    public static class SellerCommentInfoBean extends MyEvaluateBean.CommentInfoBean {
    }
}
