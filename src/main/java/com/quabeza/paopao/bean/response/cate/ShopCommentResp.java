/*
 * Models a comment response as one ShopCommentInfoBean plus a list of CommentBean entries,
 * following the keys shown in the sample comments. Every value in both nested types is a String,
 * so values named as scores, ratios, ids and times arrive unparsed, and callers must convert them
 * and handle null or empty text themselves. Both nested types are static, so they can be created
 * without an enclosing ShopCommentResp. All members are bare fields with getters and setters;
 * nothing validates, copies or derives a value.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

public class ShopCommentResp {

    /**
     * shopCommentInfo : {"PackScore":"","talkSum":"","talkGoodRatio":"","TasteScore":"","talkGood":"","talkSumRatio":""}
     * comment : [{"adtime":"","orderNo":"","talkedDate":"","shopScore":"","expreScore":"","packScore":"","tasteScore":"","talkContent":"","sendTime":"","positiveComment":"","shopId":"","proTarge":"","userIcon":"","guardImage":"","uid":"","type":"","nickName":"","forSendTime":"","finishTime":"","id":"","guardId":"","otype":"","guardTarge":""}]
     */

    private ShopCommentInfoBean shopCommentInfo;
    /**
     * Stays null rather than empty when no list has been set, so callers iterating it should check
     * for null first.
     */
    private List<CommentBean> comment;

    /**
     * Returns the stored object itself, so changes made through it show up in this response.
     */
    public ShopCommentInfoBean getShopCommentInfo() {
        return shopCommentInfo;
    }

    public void setShopCommentInfo(ShopCommentInfoBean shopCommentInfo) {
        this.shopCommentInfo = shopCommentInfo;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are visible through
     * getComment.
     */
    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Holds six String values; its fields PackScore and TasteScore keep the capital first letter
     * of the sample keys.
     */
    public static class ShopCommentInfoBean {
        /**
         * PackScore :
         * talkSum :
         * talkGoodRatio :
         * TasteScore :
         * talkGood :
         * talkSumRatio :
         */

        private String PackScore;
        private String talkSum;
        private String talkGoodRatio;
        /**
         * TasteScore and PackScore differ from CommentBean's tasteScore and packScore only by
         * case, so any mapping that goes by field name treats them as different keys.
         */
        private String TasteScore;
        private String talkGood;
        private String talkSumRatio;

        /**
         * The accessor name does not match the field's capital letter: bean introspection derives
         * the property packScore from getPackScore, while a mapping by field name sees PackScore.
         */
        public String getPackScore() {
            return PackScore;
        }

        public void setPackScore(String PackScore) {
            this.PackScore = PackScore;
        }

        public String getTasteScore() {
            return TasteScore;
        }

        /**
         * The parameter shadows the field with the same capitalisation, so the this qualifier is
         * what makes the assignment reach the field.
         */
        public void setTasteScore(String TasteScore) {
            this.TasteScore = TasteScore;
        }

        public String getTalkGood() {
            return talkGood;
        }

        public void setTalkGood(String talkGood) {
            this.talkGood = talkGood;
        }

        /**
         * Returns the raw ratio text; no number or percentage format is enforced here.
         */
        public String getTalkGoodRatio() {
            return talkGoodRatio;
        }

        public void setTalkGoodRatio(String talkGoodRatio) {
            this.talkGoodRatio = talkGoodRatio;
        }

        /**
         * Returns null when the value was never set, and the raw text otherwise, including the
         * empty string shown in the sample.
         */
        public String getTalkSum() {
            return talkSum;
        }

        public void setTalkSum(String talkSum) {
            this.talkSum = talkSum;
        }

        public String getTalkSumRatio() {
            return talkSumRatio;
        }

        /**
         * Stores the value as given; no setter in this class trims, checks or converts its input.
         */
        public void setTalkSumRatio(String talkSumRatio) {
            this.talkSumRatio = talkSumRatio;
        }
    }

    /**
     * One element of the comment list; since every field is a String, comparing or sorting entries
     * works on text unless callers parse values first.
     */
    public static class CommentBean {
        /**
         * adtime :
         * orderNo :
         * talkedDate :
         * shopScore :
         * expreScore :
         * packScore :
         * tasteScore :
         * talkContent :
         * sendTime :
         * positiveComment :
         * shopId :
         * proTarge :
         * userIcon :
         * guardImage :
         * uid :
         * type :
         * nickName :
         * forSendTime :
         * finishTime :
         * id :
         * guardId :
         * otype :
         * guardTarge :
         */

        private String adtime;
        private String orderNo;
        private String talkedDate;
        /**
         * shopScore, expreScore, packScore and tasteScore are separate strings; this class
         * computes no combined value from them.
         */
        private String shopScore;
        private String expreScore;
        private String packScore;
        private String tasteScore;
        private String talkContent;
        private String sendTime;
        private String positiveComment;
        private String shopId;
        private String proTarge;
        private String userIcon;
        private String guardImage;
        /**
         * id, uid, shopId and guardId are held as independent strings; the class enforces no
         * relation between them.
         */
        private String uid;
        private String type;
        private String nickName;
        private String forSendTime;
        private String finishTime;
        private String id;
        private String guardId;
        private String otype;
        private String guardTarge;
        /**
         * The five fields from talkedImage to guardReplyTime are not in the sample key list above,
         * but are stored and exposed the same way as the rest.
         */
        private String talkedImage;
        private String shopReply;
        private String shopReplyTime;
        private String guardReply;
        private String guardReplyTime;


        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getExpreScore() {
            return expreScore;
        }

        public void setExpreScore(String expreScore) {
            this.expreScore = expreScore;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }


        public String getForSendTime() {
            return forSendTime;
        }

        public void setForSendTime(String forSendTime) {
            this.forSendTime = forSendTime;
        }

        public String getGuardId() {
            return guardId;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardImage() {
            return guardImage;
        }

        public void setGuardImage(String guardImage) {
            this.guardImage = guardImage;
        }

        public String getGuardTarge() {
            return guardTarge;
        }

        public void setGuardTarge(String guardTarge) {
            this.guardTarge = guardTarge;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOtype() {
            return otype;
        }

        public void setOtype(String otype) {
            this.otype = otype;
        }

        public String getPackScore() {
            return packScore;
        }

        public void setPackScore(String packScore) {
            this.packScore = packScore;
        }

        public String getPositiveComment() {
            return positiveComment;
        }

        public void setPositiveComment(String positiveComment) {
            this.positiveComment = positiveComment;
        }

        public String getProTarge() {
            return proTarge;
        }

        public void setProTarge(String proTarge) {
            this.proTarge = proTarge;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopScore() {
            return shopScore;
        }

        public void setShopScore(String shopScore) {
            this.shopScore = shopScore;
        }

        public String getTalkContent() {
            return talkContent;
        }

        public void setTalkContent(String talkContent) {
            this.talkContent = talkContent;
        }

        public String getTalkedDate() {
            return talkedDate;
        }

        public void setTalkedDate(String talkedDate) {
            this.talkedDate = talkedDate;
        }

        public String getTasteScore() {
            return tasteScore;
        }

        public void setTasteScore(String tasteScore) {
            this.tasteScore = tasteScore;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getTalkedImage() {
            return talkedImage;
        }

        public void setTalkedImage(String talkedImage) {
            this.talkedImage = talkedImage;
        }

        /**
         * shopReply and shopReplyTime are set independently, so one can be non-null while the
         * other is null.
         */
        public String getShopReply() {
            return shopReply;
        }

        public void setShopReply(String shopReply) {
            this.shopReply = shopReply;
        }

        public String getShopReplyTime() {
            return shopReplyTime;
        }

        public void setShopReplyTime(String shopReplyTime) {
            this.shopReplyTime = shopReplyTime;
        }

        /**
         * guardReply and guardReplyTime, like the shop pair above, are set independently and need
         * separate null checks.
         */
        public String getGuardReply() {
            return guardReply;
        }

        public void setGuardReply(String guardReply) {
            this.guardReply = guardReply;
        }

        public String getGuardReplyTime() {
            return guardReplyTime;
        }

        public void setGuardReplyTime(String guardReplyTime) {
            this.guardReplyTime = guardReplyTime;
        }

    }
}
