/*
 * Holds a two-level list in which each SelfSieveListBean names a group with a sieveModulName and
 * an int sieveModulType and carries its own list of SellerSieveBean entries, each an int sieveId
 * with a sieveName. Every method only stores or returns a field, and both lists are kept as the
 * references passed in and are null until set.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class SelectBean {

    private List<SelfSieveListBean> selfSieveList;

    public List<SelfSieveListBean> getSelfSieveList() {
        return selfSieveList;
    }

    public void setSelfSieveList(List<SelfSieveListBean> selfSieveList) {
        this.selfSieveList = selfSieveList;
    }

    public static class SelfSieveListBean {

        private String sieveModulName;
        private int sieveModulType;
        private List<SellerSieveBean> sellerSieve;

        public String getSieveModulName() {
            return sieveModulName;
        }

        public void setSieveModulName(String sieveModulName) {
            this.sieveModulName = sieveModulName;
        }

        public int getSieveModulType() {
            return sieveModulType;
        }

        public void setSieveModulType(int sieveModulType) {
            this.sieveModulType = sieveModulType;
        }

        public List<SellerSieveBean> getSellerSieve() {
            return sellerSieve;
        }

        public void setSellerSieve(List<SellerSieveBean> sellerSieve) {
            this.sellerSieve = sellerSieve;
        }

        /**
         * Leaf of the two-level list; sieveId defaults to 0 and sieveName to null when unset.
         */
        public static class SellerSieveBean {

            private int sieveId;
            private String sieveName;

            public int getSieveId() {
                return sieveId;
            }

            public void setSieveId(int sieveId) {
                this.sieveId = sieveId;
            }

            public String getSieveName() {
                return sieveName;
            }

            public void setSieveName(String sieveName) {
                this.sieveName = sieveName;
            }
        }
    }
}
