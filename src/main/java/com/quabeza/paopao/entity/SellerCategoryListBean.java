/*
 * A category tab as a Serializable pair, so it can be put in a Bundle or an Intent; unlike most
 * beans here, it has setters for both fields.
 */
package com.quabeza.paopao.entity;

import java.io.Serializable;

/**
 * 商家分类（标签页）：分类 id 和名称。
 */
public class SellerCategoryListBean implements Serializable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
