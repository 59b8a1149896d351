/*
 * Immutable tag for a spec or an attribute: all three fields are final and are set only by the
 * constructor.
 */
package com.quabeza.paopao.entity;

/**
 * 规格/属性标签：key 为规格 id（属性为序号），value 为显示的名称，price 为规格价格（属性为空）。
 */
public class GoodsViewGroupItem {
    private final String key;
    private final String value;
    /**
     * This is text, not a number, so callers parse it and must allow for the attribute case, which
     * holds no price.
     */
    private final String price;

    public GoodsViewGroupItem(String key, String value, String price) {
        this.key = key;
        this.value = value;
        this.price = price;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getPrice() {
        return price;
    }
}
