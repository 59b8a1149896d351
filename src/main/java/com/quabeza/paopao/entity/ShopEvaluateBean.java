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

    public static class SellerCommentInfoBean {
        private String userIcon;
        private String nickName;
        /** 评价时间（毫秒） */
        private String commentTime;
        /** 评分 1-5 */
        private String serviceScore;
        private String commentContent;
        /** 评价图片，逗号分隔 */
        private String commentImage;
        /** 点赞的商品，逗号分隔 */
        private String praiseGoods;
        private String sellerReply;

        public String getUserIcon() {
            return userIcon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentImage() {
            return commentImage;
        }

        public String getPraiseGoods() {
            return praiseGoods;
        }

        public String getSellerReply() {
            return sellerReply;
        }
    }
}
