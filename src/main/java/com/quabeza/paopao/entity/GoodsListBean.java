/*
 * Holds one goods record: plain fields, a list of spec entries and a comma-separated feature
 * string, plus tag and count, which the copy constructor leaves at their defaults. initGroupId,
 * getSpecNumber and getAttrNumber turn spec positions and feature positions into codes through
 * DensityUtils.getTwoNumber. getGroupName, getProSpecName, getFeatureName and getGroupSpecPrice go
 * the other way: they cut the last four characters of a given group id into a spec part and a
 * feature part, then index back into goodsSpecList and feature. Decoding therefore depends on
 * goodsSpecList and feature still holding the same entries, in the same order, as when the codes
 * were made.
 */
package com.quabeza.paopao.entity;

import android.text.TextUtils;

import com.quabeza.paopao.utils.DensityUtils;

import java.util.List;

public class GoodsListBean {

    /**
     * Set by initGroupId or setGroupId; the decoding getters take a group id as an argument and
     * never read this field.
     */
    private String groupId;
    private int menuId;
    private String menuName;
    private int actiId;
    private double actiPrice;
    private String discount;
    private int agentShareFee;
    /**
     * Comma-separated feature names; a name's position after split(",") is what the feature codes
     * are built from and what decoding indexes into.
     */
    private String feature;
    private String goodsAdtime;
    private int goodsId;
    private int id;
    private String imageUrl;
    /**
     * Defaults to -1 rather than 0; the copy constructor replaces it with the source bean's value.
     */
    private int inventory = -1;
    private int isDeleted;
    private int isRecommend;
    private int maxPurchases;
    private int mealBoxNum;
    private double mealBoxPrice;
    private int menuSort;
    private int minPurchases;
    private int monSales;
    private String name;
    private int platShareFee;
    private String proDes;
    private String proMenuId;
    private String proName;
    private String proOriginalPrice;
    private int proShopId;
    private String saleState;
    private int salesVolume;
    private String shopActiId;
    private String shopName;
    private double shopShareFee;
    private int singleLimitedNum;
    private int sort;
    private String spec;
    private int state;
    private String theDayStock;
    private String timeSlot;
    private String unit;
    private String uuid;
    /**
     * Defaults to 1 and, like count, is not copied by the copy constructor, so a copy starts with
     * tag 1 and count 0.
     */
    private int tag = 1;
    private int count;
    /**
     * Spec entries in order; the decoding getters read the entry at the spec part's numeric value
     * minus one.
     */
    private List<GoodsSpecListBean> goodsSpecList;


    /**
     * Copies every field except tag and count, which keep their declared defaults of 1 and 0.
     * goodsSpecList is assigned by reference, so the copy and the source share one list and a
     * change to its entries shows in both. A null goodsBean throws NullPointerException at the
     * first getter call.
     */
    public GoodsListBean(GoodsListBean goodsBean) {
        this.menuId = goodsBean.getMenuId();
        this.menuName = goodsBean.getMenuName();
        this.actiId = goodsBean.getActiId();
        this.actiPrice = goodsBean.getActiPrice();
        this.agentShareFee = goodsBean.getAgentShareFee();
        this.discount = goodsBean.getDiscount();
        this.feature = goodsBean.getFeature();
        this.goodsAdtime = goodsBean.getGoodsAdtime();
        this.goodsId = goodsBean.getGoodsId();
        this.id = goodsBean.getId();
        this.imageUrl = goodsBean.getImageUrl();
        this.inventory = goodsBean.getInventory();
        this.isDeleted = goodsBean.getIsDeleted();
        this.isRecommend = goodsBean.getIsRecommend();
        this.maxPurchases = goodsBean.getMaxPurchases();
        this.mealBoxNum = goodsBean.getMealBoxNum();
        this.mealBoxPrice = goodsBean.getMealBoxPrice();
        this.menuSort = goodsBean.getMenuSort();
        this.minPurchases = goodsBean.getMinPurchases();
        this.monSales = goodsBean.getMonSales();
        this.name = goodsBean.getName();
        this.platShareFee = goodsBean.getPlatShareFee();
        this.proDes = goodsBean.getProDes();
        this.proMenuId = goodsBean.getProMenuId();
        this.proName = goodsBean.getProName();
        this.proOriginalPrice = goodsBean.getProOriginalPrice();
        this.proShopId = goodsBean.getProShopId();
        this.saleState = goodsBean.getSaleState();
        this.salesVolume = goodsBean.getSalesVolume();
        this.shopActiId = goodsBean.getShopActiId();
        this.shopName = goodsBean.getShopName();
        this.shopShareFee = goodsBean.getShopShareFee();
        this.singleLimitedNum = goodsBean.getSingleLimitedNum();
        this.sort = goodsBean.getSort();
        this.spec = goodsBean.getSpec();
        this.state = goodsBean.getState();
        this.theDayStock = goodsBean.getTheDayStock();
        this.timeSlot = goodsBean.getTimeSlot();
        this.unit = goodsBean.getUnit();
        this.uuid = goodsBean.getUuid();
        this.goodsSpecList = goodsBean.getGoodsSpecList();
        this.groupId = goodsBean.getGroupId();
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getActiId() {
        return actiId;
    }

    public void setActiId(int actiId) {
        this.actiId = actiId;
    }

    public double getActiPrice() {
        return actiPrice;
    }

    public void setActiPrice(double actiPrice) {
        this.actiPrice = actiPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getAgentShareFee() {
        return agentShareFee;
    }

    public void setAgentShareFee(int agentShareFee) {
        this.agentShareFee = agentShareFee;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getGoodsAdtime() {
        return goodsAdtime;
    }

    public void setGoodsAdtime(String goodsAdtime) {
        this.goodsAdtime = goodsAdtime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getMaxPurchases() {
        return maxPurchases;
    }

    public void setMaxPurchases(int maxPurchases) {
        this.maxPurchases = maxPurchases;
    }

    public int getMealBoxNum() {
        return mealBoxNum;
    }

    public void setMealBoxNum(int mealBoxNum) {
        this.mealBoxNum = mealBoxNum;
    }

    public double getMealBoxPrice() {
        return mealBoxPrice;
    }

    public void setMealBoxPrice(double mealBoxPrice) {
        this.mealBoxPrice = mealBoxPrice;
    }

    public int getMenuSort() {
        return menuSort;
    }

    public void setMenuSort(int menuSort) {
        this.menuSort = menuSort;
    }

    public int getMinPurchases() {
        return minPurchases;
    }

    public void setMinPurchases(int minPurchases) {
        this.minPurchases = minPurchases;
    }

    public int getMonSales() {
        return monSales;
    }

    public void setMonSales(int monSales) {
        this.monSales = monSales;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatShareFee() {
        return platShareFee;
    }

    public void setPlatShareFee(int platShareFee) {
        this.platShareFee = platShareFee;
    }

    public String getProDes() {
        return proDes;
    }

    public void setProDes(String proDes) {
        this.proDes = proDes;
    }

    public String getProMenuId() {
        return proMenuId;
    }

    public void setProMenuId(String proMenuId) {
        this.proMenuId = proMenuId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProOriginalPrice() {
        return proOriginalPrice;
    }

    public void setProOriginalPrice(String proOriginalPrice) {
        this.proOriginalPrice = proOriginalPrice;
    }

    public int getProShopId() {
        return proShopId;
    }

    public void setProShopId(int proShopId) {
        this.proShopId = proShopId;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShopActiId() {
        return shopActiId;
    }

    public void setShopActiId(String shopActiId) {
        this.shopActiId = shopActiId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getShopShareFee() {
        return shopShareFee;
    }

    public void setShopShareFee(double shopShareFee) {
        this.shopShareFee = shopShareFee;
    }

    public int getSingleLimitedNum() {
        return singleLimitedNum;
    }

    public void setSingleLimitedNum(int singleLimitedNum) {
        this.singleLimitedNum = singleLimitedNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTheDayStock() {
        return theDayStock;
    }

    public void setTheDayStock(String theDayStock) {
        this.theDayStock = theDayStock;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<GoodsSpecListBean> getGoodsSpecList() {
        return goodsSpecList;
    }

    public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    /**
     * Builds groupId as the goods id, then one DensityUtils.getTwoNumber code per spec entry, then
     * one per feature name. A null or empty spec list adds "00" instead, and so does a null or
     * empty feature. The parsing getters read only the last four characters of the result.
     */
    public void initGroupId() {
        // The decimal goods id leads the string, so for goodsId 1234, one spec entry and feature
        // "hot,cold" the result is "1234", then getTwoNumber(0), then getTwoNumber(0) and
        // getTwoNumber(1).
        StringBuilder sb = new StringBuilder(String.valueOf(goodsId));
        if (goodsSpecList == null || goodsSpecList.size() == 0) {
            sb.append("00");
        } else {
            // One code per entry, counting from 0, so a list of three entries appends
            // getTwoNumber(0), getTwoNumber(1) and getTwoNumber(2) in turn.
            for (int i = 0; i < goodsSpecList.size(); i++) {
                sb.append(DensityUtils.getTwoNumber(i));
            }
        }
        if (!TextUtils.isEmpty(feature)) {
            // A feature made only of commas splits into no parts, so nothing is appended for it,
            // not even "00".
            String[] featureSplit = feature.split(",");
            for (int i = 0; i < featureSplit.length; i++) {
                sb.append(DensityUtils.getTwoNumber(i));
            }
        } else {
            sb.append("00");
        }
        // Replaces any earlier groupId; calling again after the spec list or feature changes
        // yields a new id.
        groupId = sb.toString().trim();
    }

    /**
     * Returns true when there is at least one spec entry or at least one non-empty part in
     * feature; the loops only set the flag, so how many entries there are does not matter. With
     * feature "hot" and no specs the result is true; with a null list and a null or empty feature
     * it is false.
     */
    public boolean isManySpec() {
        boolean isMany = false;
        if (goodsSpecList != null && goodsSpecList.size() != 0) {
            for (int i = 0; i < goodsSpecList.size(); i++) {
                isMany = true;
            }
        }
        if (!TextUtils.isEmpty(feature)) {
            // A feature of only commas yields an empty array and leaves the flag unchanged.
            String[] featureSplit = feature.split(",");
            for (String f : featureSplit) {
                isMany = true;
            }
        }
        return isMany;
    }


    /**
     * Finds clickFeatureName among the comma-separated features and returns the code for its
     * zero-based position, e.g. feature "hot,cold" and "cold" give getTwoNumber(1). The loop does
     * not stop at a match, so for a repeated name the last position wins, and no match returns "".
     * feature must be non-null here, unlike in initGroupId and isManySpec, which check it first.
     */
    public String getAttrNumber(String clickFeatureName) {
        String attr = "";
        String[] attrList = feature.split(",");
        for (int i = 0; i < attrList.length; i++) {
            if (attrList[i].equals(clickFeatureName)) {
                attr = DensityUtils.getTwoNumber(i);
            }
        }
        return attr;
    }

    /**
     * Same lookup over goodsSpecList by goodsSpecName: the last matching zero-based index goes to
     * getTwoNumber, and a null or empty list, or no match, returns "". Every entry's goodsSpecName
     * must be non-null, since equals is called on it.
     */
    public String getSpecNumber(String clickSpecName) {
        String spec = "";
        if (goodsSpecList != null && goodsSpecList.size() != 0) {
            for (int i = 0; i < goodsSpecList.size(); i++) {
                if (goodsSpecList.get(i).getGoodsSpecName().equals(clickSpecName)) {
                    spec = DensityUtils.getTwoNumber(i);
                }
            }
        }
        return spec;
    }

    // A group id ends with a two-digit spec number and a two-digit feature number; "00" means none.
    public String getGroupName(String groupId) {
        StringBuilder sb = new StringBuilder(proName);
        // The spec part is the two characters before the last two; for "12340102" it is "01" and
        // the feature part is "02". A group id shorter than four characters throws
        // StringIndexOutOfBoundsException.
        String spec = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        if (!"00".equals(spec)) {
            // Integer.valueOf parses decimal, so "01" becomes 1 and reads goodsSpecList.get(0); a
            // non-numeric part throws NumberFormatException and a value beyond the list size
            // throws IndexOutOfBoundsException.
            int specIndex = Integer.valueOf(spec);
            String specName = goodsSpecList.get(specIndex - 1).getGoodsSpecName();
            sb.append("[").append(specName).append("]");
        }
        // This local shadows the feature field, so the name below comes from this.feature; for
        // "12340102", a first spec named "large" and feature "hot,cold" the result is proName +
        // "[large](cold)".
        String feature = groupId.substring(groupId.length() - 2, groupId.length());
        if (!"00".equals(feature)) {
            int featureIndex = Integer.valueOf(feature);
            String featureName = this.feature.split(",")[featureIndex - 1];
            sb.append("(").append(featureName).append(")");
        }
        return sb.toString();
    }

    /**
     * Returns the int goodsId stored on the spec entry the spec part points to (value minus one as
     * index), or -1 when that part is "00".
     */
    public int getProSpecName(String groupId) {
        String spec = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        if (!"00".equals(spec)) {
            int specIndex = Integer.valueOf(spec);
            return goodsSpecList.get(specIndex - 1).getGoodsId();
        } else {
            return -1;
        }
    }

    /**
     * Decodes the last two characters the same way as getGroupName and returns that feature name,
     * or the String "-1" when they are "00", so callers must compare against the text "-1", not
     * the int.
     */
    public String getFeatureName(String groupId) {
        String feature = groupId.substring(groupId.length() - 2, groupId.length());
        if (!"00".equals(feature)) {
            int featureIndex = Integer.valueOf(feature);
            return this.feature.split(",")[featureIndex - 1];
        } else {
            return "-1";
        }
    }

    /**
     * Returns the chosen spec entry's price text, or proOriginalPrice when the spec part is "00";
     * the feature part has no effect on the price.
     */
    public String getGroupSpecPrice(String groupId) {
        String spec = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        if (!"00".equals(spec)) {
            int specIndex = Integer.valueOf(spec);
            return goodsSpecList.get(specIndex - 1).getPrice();
        } else {
            return getProOriginalPrice();
        }
    }
}
