/*
 * Holds one product record that can be stored through LitePal, since it extends DataSupport, and
 * written into an Android Parcel, since it implements Parcelable. Most values, including prices,
 * counts and flags, are kept as strings, and the activity and spec fields start at the sentinel
 * "-1" instead of null. An instance comes from one of three constructors: the empty one keeps the
 * field defaults, the Parcel one reads back what writeToParcel wrote in the same order, and the
 * copy one clones another Goods field by field. The two activity-response fields are neither
 * parceled nor copied, so a receiving instance has them null until they are set again.
 */
package com.quabeza.paopao.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * 描述：商品
 */

public class Goods extends DataSupport implements Parcelable{
    //显示在列表中的时间
    @Column(ignore = true)
    private String adtime;
    private String brand;
    /**
     * "-1" marks "not set" for this and the other sentinel-initialised strings. Callers have to
     * compare against "-1" rather than test for null, because a freshly built Goods never holds
     * null here.
     */
    private String feature = "-1";
    private String goodsId;
    private String goodsMenuId;
    private String goodsMenuName;
    private String goodsName;
    /**
     * Boxed Double, so the price can be null on a new instance. writeToParcel unboxes it with
     * writeDouble, so a price must be set before this object is parceled; a null price throws
     * NullPointerException at that point.
     */
    private Double goodsPrice;
    private String imageUrl;
    private String infoPhone;
    private String inventory;
    private String isDeleted;
    private String isRecommend;
    private String mealBoxNum;
    private String mealBoxPrice;
    private String minPurchases;
    private String monSales;
    private String quality;
    private String saleState;
    private String sellerId;
    private String shopId;
    private String shopName;
    private String unit;
    private String volume;
    private String weight;
    //商品描述
    private String describe;
    /**
     * Parceled with writeTypedList and read back through GoodsSpecListBean.CREATOR. A null list
     * survives the round trip as null, and an empty list comes back as a new empty ArrayList.
     */
    private List<GoodsSpecListBean> goodsSpecList;
    /**
     * Public as well as exposed through getGoodsNum and setGoodsNum, so code can change the
     * quantity directly without going through the setter.
     */
    public int goodsNum;
    private String goodsSpecId;
    private String goodsSpecName = "-1";
    private String goodsProperty = "-1";
    /**
     * Starts at 1, unlike isCheck, which starts at "0". The two flags are separate fields with
     * different types and different defaults.
     */
    private int isChoose = 1;
    //商品活动的id
    private String goodsActiId = "-1";
    //商品活动折扣
    private String discount = "-1";
    //商品活动规则1特价，2买一送一
    private String actiType = "-1";
    //商品活动价格
    private String actiPrice = "-1";
    //单个限购的数量
    private String singleLimitedNum = "-1";
    //每天的库存
    private String theDayStock = "-1";
    private String shopCartId;
    //活动结束时间
    private String endTime;
    private String goodsDescribe;
    private String maxPurchases;
    //onlineStatus为0标识商品停售 为1标识在售
    private String onlineStatus;
    private String shopDeliveryFee;
    //店铺延迟营业 0 营业 1延迟营业
    private String shopStatus;
    private String shopTotalGoodsPrice;
    private String sort;
    private String startPrice;
    private String startTime;
    private String userId;
    private String userName;
    private String sellerName;

    //活动接口响应
    private GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean selfActiResult;
    private List<GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean> selfActiGoodsList;

    //是否选中，1选中，0为未选中，默认0
    private String isCheck = "0";

    //用来区分同商品数据库中的id
    private String identify = "";

    /**
     * Needed explicitly because declaring the Parcel and copy constructors removes Java's implicit
     * no-argument constructor. Every field keeps its initializer value: the "-1" sentinels,
     * isChoose 1, isCheck "0" and identify "".
     */
    public Goods() {
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getIdentify() {
        return identify;
    }

    public void setSelfActiResult(GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean selfActiResult) {
        this.selfActiResult = selfActiResult;
    }

    public GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean getSelfActiResult() {
        return selfActiResult;
    }

    public void setSelfActiGoodsList(List<GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean> selfActiGoodsList) {
        this.selfActiGoodsList = selfActiGoodsList;
    }

    public List<GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean> getSelfActiGoodsList() {
        return selfActiGoodsList;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getAdtime() {
        return adtime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getShopTotalGoodsPrice() {
        return shopTotalGoodsPrice;
    }

    public void setShopTotalGoodsPrice(String shopTotalGoodsPrice) {
        this.shopTotalGoodsPrice = shopTotalGoodsPrice;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getShopDeliveryFee() {
        return shopDeliveryFee;
    }

    public void setShopDeliveryFee(String shopDeliveryFee) {
        this.shopDeliveryFee = shopDeliveryFee;
    }

    public String getMaxPurchases() {
        return maxPurchases;
    }

    public void setMaxPurchases(String maxPurchases) {
        this.maxPurchases = maxPurchases;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getBrand() {
        return brand;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }


    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsMenuId() {
        return goodsMenuId;
    }

    public void setGoodsMenuId(String goodsMenuId) {
        this.goodsMenuId = goodsMenuId;
    }

    public String getGoodsMenuName() {
        return goodsMenuName;
    }

    public void setGoodsMenuName(String goodsMenuName) {
        this.goodsMenuName = goodsMenuName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInfoPhone() {
        return infoPhone;
    }

    public void setInfoPhone(String infoPhone) {
        this.infoPhone = infoPhone;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMealBoxNum() {
        return mealBoxNum;
    }

    public void setMealBoxNum(String mealBoxNum) {
        this.mealBoxNum = mealBoxNum;
    }

    public String getMealBoxPrice() {
        return mealBoxPrice;
    }

    public void setMealBoxPrice(String mealBoxPrice) {
        this.mealBoxPrice = mealBoxPrice;
    }

    public String getMinPurchases() {
        return minPurchases;
    }

    public void setMinPurchases(String minPurchases) {
        this.minPurchases = minPurchases;
    }

    public String getMonSales() {
        return monSales;
    }

    public void setMonSales(String monSales) {
        this.monSales = monSales;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<GoodsSpecListBean> getGoodsSpecList() {
        return goodsSpecList;
    }

    public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public void setGoodsActiId(String goodsActiId) {
        this.goodsActiId = goodsActiId;
    }

    public String getGoodsActiId() {
        return goodsActiId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * The only setter that normalises its input. Null and "" both become "-1", so the field never
     * drifts away from the sentinel. For example, setActiType(null) and setActiType("") store
     * "-1", and setActiType("2") stores "2". Other sentinel fields accept null or "" as given.
     */
    public void setActiType(String actiType) {
        if (TextUtils.isEmpty(actiType)) {
            this.actiType = "-1";
        } else {
            this.actiType = actiType;
        }
    }

    public String getActiType() {
        return actiType;
    }

    public void setActiPrice(String actiPrice) {
        this.actiPrice = actiPrice;
    }

    public String getActiPrice() {
        return actiPrice;
    }

    public void setSingleLimitedNum(String singleLimitedNum) {
        this.singleLimitedNum = singleLimitedNum;
    }

    public String getSingleLimitedNum() {
        return singleLimitedNum;
    }

    public void setTheDayStock(String theDayStock) {
        this.theDayStock = theDayStock;
    }

    public String getTheDayStock() {
        return theDayStock;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }


    /**
     * Field initializers run before this body, but every sentinel and default is then overwritten
     * by what was read. Reads must follow exactly the order and types of writeToParcel, because a
     * Parcel has no field names. Inserting, removing or reordering one line on only one side
     * shifts every later value into the wrong field. adtime is read here even though LitePal
     * ignores it, so the display time survives parceling.
     */
    public Goods(Parcel in) {
        adtime = in.readString();
        brand = in.readString();
        feature = in.readString();
        goodsId = in.readString();
        goodsMenuId = in.readString();
        goodsMenuName = in.readString();
        goodsName = in.readString();
        // Reads a primitive double and auto-boxes it, so after unparceling goodsPrice is never
        // null.
        goodsPrice = in.readDouble();
        imageUrl = in.readString();
        infoPhone = in.readString();
        inventory = in.readString();
        isDeleted = in.readString();
        isRecommend = in.readString();
        mealBoxNum = in.readString();
        mealBoxPrice = in.readString();
        minPurchases = in.readString();
        monSales = in.readString();
        quality = in.readString();
        saleState = in.readString();
        sellerId = in.readString();
        shopId = in.readString();
        shopName = in.readString();
        unit = in.readString();
        volume = in.readString();
        weight = in.readString();
        describe = in.readString();
        // Reads the length that writeTypedList wrote, then builds each element with
        // GoodsSpecListBean.CREATOR. A length of -1 yields null.
        goodsSpecList = in.createTypedArrayList(GoodsSpecListBean.CREATOR);
        goodsNum = in.readInt();
        goodsSpecId = in.readString();
        goodsSpecName = in.readString();
        goodsProperty = in.readString();
        isChoose = in.readInt();
        goodsActiId = in.readString();
        discount = in.readString();
        actiType = in.readString();
        actiPrice = in.readString();
        singleLimitedNum = in.readString();
        theDayStock = in.readString();
        shopCartId = in.readString();
        endTime = in.readString();
        goodsDescribe = in.readString();
        maxPurchases = in.readString();
        onlineStatus = in.readString();
        shopDeliveryFee = in.readString();
        shopStatus = in.readString();
        shopTotalGoodsPrice = in.readString();
        sort = in.readString();
        startPrice = in.readString();
        startTime = in.readString();
        userId = in.readString();
        userName = in.readString();
        sellerName = in.readString();
        // isCheck and identify are the last two values written, so they are read last. Any new
        // field must be appended at the same position in both methods.
        isCheck = in.readString();
        identify = in.readString();
    }

    /**
     * Writes every parceled field in one fixed order that the Parcel constructor mirrors.
     * selfActiResult and selfActiGoodsList are not written, so an unparceled copy has both null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adtime);
        dest.writeString(brand);
        dest.writeString(feature);
        dest.writeString(goodsId);
        dest.writeString(goodsMenuId);
        dest.writeString(goodsMenuName);
        dest.writeString(goodsName);
        // Unboxes goodsPrice; see the field note on a null price.
        dest.writeDouble(goodsPrice);
        dest.writeString(imageUrl);
        dest.writeString(infoPhone);
        dest.writeString(inventory);
        dest.writeString(isDeleted);
        dest.writeString(isRecommend);
        dest.writeString(mealBoxNum);
        dest.writeString(mealBoxPrice);
        dest.writeString(minPurchases);
        dest.writeString(monSales);
        dest.writeString(quality);
        dest.writeString(saleState);
        dest.writeString(sellerId);
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(unit);
        dest.writeString(volume);
        dest.writeString(weight);
        dest.writeString(describe);
        // Writes -1 for a null list, otherwise the size followed by each element's own
        // writeToParcel output.
        dest.writeTypedList(goodsSpecList);
        dest.writeInt(goodsNum);
        dest.writeString(goodsSpecId);
        dest.writeString(goodsSpecName);
        dest.writeString(goodsProperty);
        dest.writeInt(isChoose);
        dest.writeString(goodsActiId);
        dest.writeString(discount);
        dest.writeString(actiType);
        dest.writeString(actiPrice);
        dest.writeString(singleLimitedNum);
        dest.writeString(theDayStock);
        dest.writeString(shopCartId);
        dest.writeString(endTime);
        dest.writeString(goodsDescribe);
        dest.writeString(maxPurchases);
        dest.writeString(onlineStatus);
        dest.writeString(shopDeliveryFee);
        dest.writeString(shopStatus);
        dest.writeString(shopTotalGoodsPrice);
        dest.writeString(sort);
        dest.writeString(startPrice);
        dest.writeString(startTime);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(sellerName);
        dest.writeString(isCheck);
        dest.writeString(identify);
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild Goods objects. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * Assigns each field from the source in turn, so strings and the boxed price end up shared
     * with the source. adtime, selfActiResult and selfActiGoodsList are not assigned; in the copy
     * adtime and the two activity fields stay null. Sentinel fields are assigned directly, which
     * bypasses the "-1" normalisation in setActiType, but actiType can only hold a normalised
     * value anyway.
     */
    public Goods(Goods goods) {
        brand = goods.brand;
        feature = goods.feature;
        goodsId = goods.goodsId;
        goodsMenuId = goods.goodsMenuId;
        goodsMenuName = goods.goodsMenuName;
        goodsName = goods.goodsName;
        goodsPrice = goods.goodsPrice;
        imageUrl = goods.imageUrl;
        infoPhone = goods.infoPhone;
        inventory = goods.inventory;
        isDeleted = goods.isDeleted;
        isRecommend = goods.isRecommend;
        mealBoxNum = goods.mealBoxNum;
        mealBoxPrice = goods.mealBoxPrice;
        minPurchases = goods.minPurchases;
        monSales = goods.monSales;
        quality = goods.quality;
        saleState = goods.saleState;
        sellerId = goods.sellerId;
        shopId = goods.shopId;
        shopName = goods.shopName;
        unit = goods.unit;
        volume = goods.volume;
        weight = goods.weight;
        describe = goods.describe;
        // Copies the list reference, not the elements, so adding to or removing from the spec list
        // of either object changes what the other sees.
        goodsSpecList = goods.goodsSpecList;
        goodsNum = goods.goodsNum;
        goodsProperty = goods.goodsProperty;
        goodsSpecId = goods.goodsSpecId;
        isChoose = goods.isChoose;
        goodsSpecName = goods.goodsSpecName;
        discount = goods.discount;
        goodsActiId = goods.goodsActiId;
        actiType = goods.actiType;
        actiPrice = goods.actiPrice;
        singleLimitedNum = goods.singleLimitedNum;
        theDayStock = goods.theDayStock;
        shopCartId = goods.shopCartId;
        endTime = goods.endTime;
        goodsDescribe = goods.goodsDescribe;
        maxPurchases = goods.maxPurchases;
        onlineStatus = goods.onlineStatus;
        shopDeliveryFee = goods.shopDeliveryFee;
        shopStatus = goods.shopStatus;
        shopTotalGoodsPrice = goods.shopTotalGoodsPrice;
        sort = goods.sort;
        startPrice = goods.startPrice;
        startTime = goods.startTime;
        userId = goods.userId;
        userName = goods.userName;
        sellerName = goods.sellerName;
        isCheck = goods.isCheck;
        // Copying identify along with goodsId leaves the clone equal to the source in both values.
        // Code that relies on identify to tell rows apart has to set a new one on the copy before
        // saving it.
        identify = goods.identify;
    }
}
