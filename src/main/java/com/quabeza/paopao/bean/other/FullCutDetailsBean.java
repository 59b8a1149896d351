/*
 * Data holder for a list of FullcutBean entries and a time window, with starttime and endtime kept
 * as plain text. Nothing here parses the times, checks that starttime precedes endtime, or orders
 * the entries. The list is handed out and stored by reference through getFullcut and setFullcut,
 * so changes made by a caller show up here.
 */
package com.quabeza.paopao.bean.other;

import java.util.List;

public class FullCutDetailsBean {

        private String endtime;
        private List<FullcutBean> fullcut;
        private String starttime;

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public List<FullcutBean> getFullcut() {
            return fullcut;
        }

        public void setFullcut(List<FullcutBean> fullcut) {
            this.fullcut = fullcut;
        }

        /**
         * Static nested, so a FullcutBean can be created without an enclosing FullCutDetailsBean.
         * All five fields are String, so a full of "20" must be parsed before it can be compared
         * with a number or used in arithmetic with cut.
         */
        public static class FullcutBean {

            private String agencyshare;
            private String cut;
            private String full;
            private String paopaoshare;
            private String shopshare;

            public String getPaopaoshare() {
                return paopaoshare;
            }

            public void setPaopaoshare(String paopaoshare) {
                this.paopaoshare = paopaoshare;
            }

            public String getCut() {
                return cut;
            }

            public void setCut(String cut) {
                this.cut = cut;
            }

            public String getShopshare() {
                return shopshare;
            }

            public void setShopshare(String shopshare) {
                this.shopshare = shopshare;
            }

            public String getAgencyshare() {
                return agencyshare;
            }

            public void setAgencyshare(String agencyshare) {
                this.agencyshare = agencyshare;
            }

            public String getFull() {
                return full;
            }

            public void setFull(String full) {
                this.full = full;
            }
        }
}
