/*
 * Holds one spec entry of a goods item (an owning goods id, a spec id, price text and a name) and
 * writes it to and rebuilds it from an Android Parcel.
 */
package com.quabeza.paopao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecListBean implements Parcelable {

    private int goodsId;
    private String goodsSpecId;
    private String price;
    private String goodsSpecName;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor, an int then three
        // strings; changing one side alone mixes up the fields.
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsSpecId);
        dest.writeString(this.price);
        dest.writeString(this.goodsSpecName);
    }

    protected GoodsSpecListBean(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsSpecId = in.readString();
        this.price = in.readString();
        this.goodsSpecName = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild beans; createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<GoodsSpecListBean> CREATOR = new Parcelable.Creator<GoodsSpecListBean>() {
        @Override
        public GoodsSpecListBean createFromParcel(Parcel source) {
            return new GoodsSpecListBean(source);
        }

        @Override
        public GoodsSpecListBean[] newArray(int size) {
            return new GoodsSpecListBean[size];
        }
    };
}
