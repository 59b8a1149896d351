/*
 * Keywords nest as data, then keywordList, then entries with a single name, so a caller needs two
 * null checks before it reaches the list.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 热门搜索关键词
 */
public class KeyWordsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<KeywordListBean> keywordList;

        public List<KeywordListBean> getKeywordList() {
            return keywordList;
        }

        public static class KeywordListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
