package com.quabeza.paopao.bean.response.running;

import java.util.List;

/**
 * Runner positions near the map centre.
 */
public class GuardLoactionResp {
    private List<GuardListBean> guardList;

    public List<GuardListBean> getGuardList() {
        return guardList;
    }

    public static class GuardListBean {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
