/*
 * Gson target of an order's timeline; each entry pairs a time with a state and its text, tied to
 * the order by ornum.
 */
package com.quabeza.paopao.bean.other;

import java.util.List;

/**
 * Order timeline, plain JSON: {"code","data":[{"time","state","ornum","content"}]}.
 */
public class OrderStatus {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A long because the JSON sends a number; a missing key leaves 0.
         */
        private long time;
        private String state;
        private String ornum;
        private String content;

        public long getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public String getOrnum() {
            return ornum;
        }

        public String getContent() {
            return content;
        }
    }
}
