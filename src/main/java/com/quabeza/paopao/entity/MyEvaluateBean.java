/*
 * Holds one page of a user's reviews plus header data; commentCount is the total, so it can be
 * larger than the size of commentInfo, which holds only this page. ShopEvaluateBean's review type
 * extends CommentInfoBean, so any field added there also appears in shop reviews.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 我的评价：用户头像、昵称、评价总数和本页的评价
 */
public class MyEvaluateBean {
    private String userIcon;
    private String nickName;
    private int commentCount;
    private List<CommentInfoBean> commentInfo;

    public String getUserIcon() {
        return userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentInfoBean> getCommentInfo() {
        return commentInfo;
    }

    /**
     * 一条评价：commentTime 毫秒；serviceScore 1-5；satisfied 1 不满意，3 一般，5 满意；deliveryTime 送达用时（分钟）；
     * commentImage、praiseGoods 以逗号分隔
     */
    public static class CommentInfoBean {
        private String commentId;
        private String sellerName;
        /**
         * The author is repeated on each review, apart from the outer userIcon and nickName, so
         * every entry carries its own author when the type is reused for shop reviews.
         */
        private String userIcon;
        private String nickName;
        /**
         * Milliseconds as text; parse it to a long, because a value like 1500000000000 is far
         * beyond the int limit of 2147483647.
         */
        private String commentTime;
        private String serviceScore;
        private String satisfied;
        private String deliveryTime;
        private String commentContent;
        /**
         * Comma-separated: splitting "a.jpg,b.jpg" on "," gives two paths, but an empty string
         * gives one empty entry, not zero.
         */
        private String commentImage;
        private String praiseGoods;
        private String sellerReply;
        private String appendComment;

        public String getCommentId() {
            return commentId;
        }

        public String getSellerName() {
            return sellerName;
        }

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

        public String getSatisfied() {
            return satisfied;
        }

        public String getDeliveryTime() {
            return deliveryTime;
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

        public String getAppendComment() {
            return appendComment;
        }
    }
}
