/*
 * Lists the user's comments. Each entry may carry a shop part (name, logo, delivery way, taste and
 * pack scores, reply and reply time) and a runner part (id, image, name, send time, reply and
 * reply time), beside the shared text, date, images and delivery score.
 */
package com.quabeza.paopao.bean.response.personal.comment;

import java.util.List;

/**
 * My comments. shopId -1 = no shop part (errand); empty guardId = no runner part.
 */
public class CommentResp {
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        /**
         * shopId is an int, so the errand case is tested as shopId == -1 rather than by comparing
         * strings.
         */
        private int shopId;
        private String shopName;
        private String logoImage;
        private String deliveryWay;
        /**
         * expreScore is a float while tasteScore and packScore are strings. A rating view
         * therefore needs Float.parseFloat for the latter two; for example, "4.5" becomes 4.5f.
         */
        private float expreScore;
        private String talkContent;
        private String talkedDate;
        private String tasteScore;
        private String packScore;
        private String talkedImage;
        private String shopReply;
        private String shopReplyTime;
        /**
         * An empty string, not -1, marks a comment with no runner part. Check it with a
         * null-and-length test such as TextUtils.isEmpty, so that a null value also counts as no
         * runner.
         */
        private String guardId;
        private String guardImage;
        private String realName;
        private String forSendTime;
        private String guardReply;
        private String guardReplyTime;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public float getExpreScore() {
            return expreScore;
        }

        public String getTalkContent() {
            return talkContent;
        }

        public String getTalkedDate() {
            return talkedDate;
        }

        public String getTasteScore() {
            return tasteScore;
        }

        public String getPackScore() {
            return packScore;
        }

        public String getTalkedImage() {
            return talkedImage;
        }

        public String getShopReply() {
            return shopReply;
        }

        public String getShopReplyTime() {
            return shopReplyTime;
        }

        public String getGuardId() {
            return guardId;
        }

        public String getGuardImage() {
            return guardImage;
        }

        public String getRealName() {
            return realName;
        }

        public String getForSendTime() {
            return forSendTime;
        }

        public String getGuardReply() {
            return guardReply;
        }

        public String getGuardReplyTime() {
            return guardReplyTime;
        }
    }
}
