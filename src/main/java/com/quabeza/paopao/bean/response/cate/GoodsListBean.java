/*
 * Models one goods item with its prices, limits and stock, and adds a compact group id that names
 * a chosen spec and attribute. initGroupId builds that id from goodsId plus two two-character
 * codes, spec code first and attribute code last; getGroupName, getProSpecName, getFeatureName and
 * getGroupSpecPrice decode those last four characters, reading "00" as none and any other code as
 * a one-based position in goodsSpecList or in the comma-separated feature string. getSpecNumber
 * and getAttrNumber turn a name back into a code through DensityUtils.getTwoNumber, and isManySpec
 * tells whether any spec or attribute choice exists.
 */
package com.quabeza.paopao.bean.response.cate;

import android.text.TextUtils;

import com.quabeza.paopao.utils.DensityUtils;

import java.util.List;

public class GoodsListBean {
    private int tag = 1;//标记 是购物车的时候后面会更新该字段
    //菜品详情
    private int menuId;//菜品分类id
    private String menuName;//菜品分类名称
    private String groupId;//多规格 分组id

    private int actiId;//活动id
    private double actiPrice;//活动后价格
    /**
     * discount is kept as a String while actiPrice is a double, so the two cannot be compared or
     * combined without parsing discount first.
     */
    private String discount;//折扣后价格

    private int agentShareFee;//代理分成比例(%)
    /**
     * Comma-separated attribute names; the group-id helpers use each part's position, counted from
     * one, as its attribute code, so reordering the parts changes what an existing groupId decodes
     * to.
     */
    private String feature;//特征
    private String goodsAdtime;//添加菜品时间
    private int goodsId;//商品编号
    private int id;
    private String imageUrl;//图片
    /**
     * Starts at -1 rather than 0 and the copy constructor carries the source's value over, so a -1
     * survives copying.
     */
    private int inventory = -1;//商品库存
    private int isDeleted;//商品状态(‘0’不删除,'1'删除)
    private int isRecommend;//是否推荐
    private int maxPurchases;//单次最大购买量
    private int mealBoxNum;//商品份数
    private double mealBoxPrice;//餐盒费
    private int menuSort;
    private int minPurchases;// 单次最小购买量
    private int monSales;//月销量
    private String name;//商品名
    private int platShareFee;//平台分成比例(%)
    private String proDes;//商品描述
    private String proMenuId;//商品分类(值为分类id，多个分类将id用逗号隔开)
    private String proName;//商品名


    private double proOriginalPrice;//商品原价
    private int proShopId;//所属的商家id
    private String saleState;//商品售卖状态(上架/下架)
    private int salesVolume;
    private String shopActiId;//推荐的商家活动

    private String shopName;
    private double shopShareFee;//所属店铺分成比例(%)
    private int singleLimitedNum;//单笔订单最大限制购买数量
    private int sort;
    private String spec;//规格
    private int state;
    private String theDayStock;//当日库存（为空不限制）
    private String timeSlot;//时间段


    private String unit;//单位
    private String uuid;//uuid
    /**
     * Starts at 0 and is not copied by the copy constructor, so a copy begins with a count of 0
     * whatever the source held.
     */
    private int count;//购买数量
    //多规格菜品
    private List<GoodsSpecListBean> goodsSpecList;

    /**
     * Copies every field from the source except tag and count, so a copy keeps tag at 1 and count
     * at 0. goodsSpecList is assigned by reference, so both beans share one spec list and a change
     * through either is seen by both. This is the only declared constructor, so Java code can only
     * make an instance from an existing one, and a null argument throws NullPointerException at
     * the first getter call.
     */
    public GoodsListBean(GoodsListBean goodsListBean) {
        this.menuId = goodsListBean.getMenuId();
        this.menuName = goodsListBean.getMenuName();
        this.actiId = goodsListBean.getActiId();
        this.actiPrice = goodsListBean.getActiPrice();
        this.agentShareFee = goodsListBean.getAgentShareFee();
        this.discount = goodsListBean.getDiscount();
        this.feature = goodsListBean.getFeature();
        this.goodsAdtime = goodsListBean.getGoodsAdtime();
        this.goodsId = goodsListBean.getGoodsId();
        this.id = goodsListBean.getId();
        this.imageUrl = goodsListBean.getImageUrl();
        this.inventory = goodsListBean.getInventory();
        this.isDeleted = goodsListBean.getIsDeleted();
        this.isRecommend = goodsListBean.getIsRecommend();
        this.maxPurchases = goodsListBean.getMaxPurchases();
        this.mealBoxNum = goodsListBean.getMealBoxNum();
        this.mealBoxPrice = goodsListBean.getMealBoxPrice();
        this.menuSort = goodsListBean.getMenuSort();
        this.minPurchases = goodsListBean.getMinPurchases();
        this.monSales = goodsListBean.getMonSales();
        this.name = goodsListBean.getName();
        this.platShareFee = goodsListBean.getPlatShareFee();
        this.proDes = goodsListBean.getProDes();
        this.proMenuId = goodsListBean.getProMenuId();
        this.proName = goodsListBean.getProName();
        this.proOriginalPrice = goodsListBean.getProOriginalPrice();
        this.proShopId = goodsListBean.getProShopId();
        this.saleState = goodsListBean.getSaleState();
        this.salesVolume = goodsListBean.getSalesVolume();
        this.shopActiId = goodsListBean.getShopActiId();
        this.shopName = goodsListBean.getShopName();
        this.shopShareFee = goodsListBean.getShopShareFee();
        this.singleLimitedNum = goodsListBean.getSingleLimitedNum();
        this.sort = goodsListBean.getSort();
        this.spec = goodsListBean.getSpec();
        this.state = goodsListBean.getState();
        this.theDayStock = goodsListBean.getTheDayStock();
        this.timeSlot = goodsListBean.getTimeSlot();
        this.unit = goodsListBean.getUnit();
        this.uuid = goodsListBean.getUuid();
        this.goodsSpecList = goodsListBean.getGoodsSpecList();
        this.groupId = goodsListBean.getGroupId();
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

    public double getProOriginalPrice() {
        return proOriginalPrice;
    }

    public void setProOriginalPrice(double proOriginalPrice) {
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

    /**
     * Returns the stored list itself; group-id codes index into it by position, so reordering or
     * removing entries changes what an existing groupId decodes to.
     */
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
     * Overwrites groupId from the current goodsId, goodsSpecList and feature, so call it after
     * those are set. For goodsId 125 with no specs and an empty feature the id is "125" + "00" +
     * "00" = "1250000". With specs the spec code is DensityUtils.getTwoNumber(0), and a feature
     * with at least one part gets its attribute code the same way.
     */
    public void initGroupId() {
        // group id: goods id followed by spec and attribute codes
        StringBuilder sb = new StringBuilder(String.valueOf(goodsId));
        if (goodsSpecList == null || goodsSpecList.size() == 0) {
                sb.append("00");
        } else {
            // first spec is the default choice
            sb.append(DensityUtils.getTwoNumber(0));
        }
        if (TextUtils.isEmpty(feature)) {
            sb.append("00");
        } else {
            // String.split drops trailing empty parts: "a,b," gives two parts and "," gives none,
            // so "00" is appended for the attribute in that case.
            String[] split = feature.split(",");
            sb.append(split.length > 0 ? DensityUtils.getTwoNumber(0) : "00");
        }
        groupId = sb.toString().trim();
    }

    /**
     * Returns true when goodsSpecList has at least one entry or when splitting feature on commas
     * yields at least one part; each loop only sets the flag, so the result equals checking those
     * two sizes. A feature of "," splits into no parts and so counts as having no attribute
     * choice.
     */
    public boolean isManySpec() {
        boolean isManySpec = false;
        if (goodsSpecList == null || goodsSpecList.size() == 0) {

        } else {
            for (int i = 0; i < goodsSpecList.size(); i++) {
                isManySpec = true;
            }
        }
        if (TextUtils.isEmpty(feature)){
        }else {
            String[] split = feature.split(",");
            for (String s : split) {
                isManySpec = true;
            }
        }
        return isManySpec;
    }

    /**
     * feature must be non-null here, since split runs without the isEmpty check used elsewhere.
     * The loop does not stop at the first match, so with a repeated name the last matching
     * position wins, and a name not found gives the empty string; for example attrName "hot" with
     * feature "cold,hot" passes index 1 to DensityUtils.getTwoNumber.
     */
    public String getAttrNumber(String attrName) {
        String[] split = feature.split(",");
        String sx = "";
        for (int i = 0; i < split.length; i++) {
            if (split[i].equals(attrName)) {
                sx = DensityUtils.getTwoNumber(i);
            }
        }
        return sx;
    }
    /**
     * Searches goodsSpecList by name the same way, with the last match winning and "" returned
     * when the list is null, empty or holds no match; every entry's name must be non-null, or
     * equals is called on null and throws.
     */
    public String getSpecNumber(String specName) {
        String sx = "";
        if (goodsSpecList == null || goodsSpecList.size() == 0) {
        } else {
            for (int i = 0; i < goodsSpecList.size(); i++) {
                if (goodsSpecList.get(i).getName().equals(specName)) {
                    sx = DensityUtils.getTwoNumber(i);
                }
            }
        }
        return sx;
    }

    /**
     * groupId must be at least four characters long: characters length-4 to length-2 hold the spec
     * code and the last two hold the attribute code. A code other than "00" is parsed as a number
     * and reduced by one to index the list, so with proName "Tea" an id ending "0201" yields
     * "Tea[second spec name](first feature part)". A non-numeric code throws
     * NumberFormatException, and a code past the end of the list or the feature parts throws an
     * index exception.
     */
    public String getGroupName(String groupId) {
        StringBuilder sb = new StringBuilder(proName);
        String specSign = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        if (!"00".equals(specSign)) {
            String specStr = goodsSpecList.get(Integer.valueOf(specSign) - 1).getName();
            sb.append("[").append(specStr).append("]");
        }
        String attrSign = groupId.substring(groupId.length() - 2, groupId.length());
        if (!"00".equals(attrSign)) {
            String[] split = feature.split(",");
            String attrStr = split[Integer.valueOf(attrSign) - 1];
            sb.append("(").append(attrStr).append(")");
        }
        return sb.toString();
    }

    /**
     * Returns the id of the spec that the spec code points to, or -1 when the code is "00"; it has
     * the same length and index preconditions as getGroupName.
     */
    public int getProSpecName(String groupId) {
        String specSign = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        int specStr = -1;
        if (!"00".equals(specSign)) {
            specStr = goodsSpecList.get(Integer.valueOf(specSign) - 1).getId();
        }
        return specStr;
    }
    /**
     * Returns the feature part that the attribute code points to, or the string "-1" when the code
     * is "00", so callers must compare the result with equals, not against an int.
     */
    public String getFeatureName(String groupId) {
        String attrSign = groupId.substring(groupId.length() - 2, groupId.length());
        String attrStr = "-1";
        if (!"00".equals(attrSign)) {
            String[] split = feature.split(",");
            attrStr = split[Integer.valueOf(attrSign) - 1];
        }
        return attrStr;
    }

    /**
     * Falls back to proOriginalPrice when the spec code is "00"; actiPrice and discount are not
     * consulted. For example, a spec code of "01" returns the price of the first entry in
     * goodsSpecList.
     */
    public double getGroupSpecPrice(String groupId) {
        double money;
        String specSign = groupId.substring(groupId.length() - 4, groupId.length() - 2);
        if (!"00".equals(specSign)) {
            money = goodsSpecList.get(Integer.valueOf(specSign) - 1).getPrice();
        } else {
            money = getProOriginalPrice();
        }
        return money;
    }
}
