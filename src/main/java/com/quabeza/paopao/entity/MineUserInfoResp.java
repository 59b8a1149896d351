package com.quabeza.paopao.entity;

import java.util.List;

/**
 * The "mine" page of the older layout (selfUser/info): the member's data, counts of usable
 * vouchers and unread messages, the adverts of the page and the service phone.
 */
public class MineUserInfoResp {
    private MemInfoResultBean memInfoResult;
    private int voucherNum;
    private int informationNum;
    private String servicePhone;
    private String isPassword;
    private List<AdvertListBean> advertList;

    public MemInfoResultBean getMemInfoResult() {
        return memInfoResult;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public int getInformationNum() {
        return informationNum;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    /** "1" when the member has a password. */
    public String getIsPassword() {
        return isPassword;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public static class MemInfoResultBean {
        private String nickName;
        private String phone;
        private String userIcon;
        private int integral;
        private String weChat;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getIntegral() {
            return integral;
        }

        /** "1" when a WeChat account is bound. */
        public String getWeChat() {
            return weChat;
        }
    }

    public static class AdvertListBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
