package com.quabeza.paopao.bean.response.running;

import java.io.Serializable;
import java.util.List;

/**
 * Errand services of a city. runType "0" deliver, "1" fetch, "2" buy, "3" queue; flag "0" = not offered.
 */
public class ErrandTypeResp {
    private List<ErrandsListBean> errandsList;

    public List<ErrandsListBean> getErrandsList() {
        return errandsList;
    }

    public static class ErrandsListBean {
        private String runType;
        private String runName;
        private String flag;
        private List<SpecialListBean> specialList;

        public String getRunType() {
            return runType;
        }

        public String getRunName() {
            return runName;
        }

        public String getFlag() {
            return flag;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        /**
         * An insurance choice: amount and its terms.
         */
        public static class SpecialListBean implements Serializable {
            private String special;
            private String specialInfo;

            public String getSpecial() {
                return special;
            }

            public String getSpecialInfo() {
                return specialInfo;
            }
        }
    }
}
