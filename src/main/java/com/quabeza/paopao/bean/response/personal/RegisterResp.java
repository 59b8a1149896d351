/*
 * Carries the token given on registration. Its Data class also has setters, so the same type can
 * be filled in by the app and sent as a request.
 */
package com.quabeza.paopao.bean.response.personal;

/**
 * 注册返回；Data 同时用作只带 token 的请求
 */
public class RegisterResp {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Only token has a getter. integrateCrm, latitude and longitude can be set for requests but
     * are never read back through this class.
     */
    public static class Data {
        private String token;
        private String integrateCrm;
        private String latitude;
        private String longitude;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setIntegrateCrm(String integrateCrm) {
            this.integrateCrm = integrateCrm;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
