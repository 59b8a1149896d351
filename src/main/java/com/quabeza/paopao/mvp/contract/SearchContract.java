/*
 * A single callback hands the hot search keywords to the search screen.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.KeyWordsBean;

/**
 * 商品搜索：热门关键词。
 */
public interface SearchContract {

    interface View {
        void showKeyWords(KeyWordsBean bean);
    }
}
