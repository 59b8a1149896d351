/*
 * Keeps one process-wide cart of GoodsListBean entries, unique per menuId and groupId, and
 * notifies observers after each change through addGoods, removeGoods, setList or clearList.
 * addGoods checks stock and limits before adding a unit, removeGoods takes units away, and the
 * pricing methods read the same list, applying per-unit promotion rules chosen by menuId plus meal
 * box charges.
 */
package com.quabeza.paopao.bean.response.cate;

import android.widget.Toast;

import com.quabeza.paopao.app.ImApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShoppingCartEntity extends Observable {


    /**
     * Created lazily by getInstance; only that creation is synchronized, and the cart methods take
     * no lock.
     */
    private static ShoppingCartEntity instance;

    /**
     * Its contains and remove treat entries as equal when menuId matches and groupId is equal,
     * ignoring identity; once setList replaces this list, the given list's own rules apply
     * instead.
     */
    private List<GoodsListBean> list = new ArrayList<GoodsListBean>() {


        @Override
        public boolean contains(Object object) {
            GoodsListBean entity = (GoodsListBean) object;
            boolean isExist = false;
            // Scans every element without stopping early; a null groupId on the probed entity
            // throws NullPointerException.
            for (GoodsListBean goodsListBean : list) {
                if (entity.getMenuId() == goodsListBean.getMenuId() && entity.getGroupId().equals(goodsListBean.getGroupId())) {
                    isExist = true;
                }
            }
            return isExist;
        }

        @Override
        public boolean remove(Object object) {
            GoodsListBean entity = (GoodsListBean) object;

            for (int index = 0; index < list.size(); index++) {
                if (entity.getMenuId() == list.get(index).getMenuId() && entity.getGroupId().equals(list.get(index).getGroupId())) {

                    // Calls the index-based remove, not this override, and returns at once, so at
                    // most one entry goes.
                    list.remove(index);

                    return true;
                }
            }
            return false;

        }
    };

    private ShoppingCartEntity() {
    }


    public static synchronized ShoppingCartEntity getInstance() {
        if (instance == null) {
            instance = new ShoppingCartEntity();
        }
        return instance;
    }


    /**
     * Checks run in order; each refusal shows a Toast and returns without notifying. A negative
     * day stock or inventory, or maxPurchases of zero or less, skips that check, and theDayStock
     * text that is not numeric makes Integer.valueOf throw. Counts come from getCountItem, so all
     * groups of one menuId and id share a limit: inventory 3 with 3 units in the cart refuses a
     * fourth.
     */
    public void addGoods(GoodsListBean entity) {
        //有效当日商品库存判断
        if (entity.getTheDayStock() != null && Integer.valueOf(entity.getTheDayStock()) >= 0 && getCountItem(entity) >= Integer.valueOf(entity.getTheDayStock())) {
            Toast.makeText(ImApplication.getContext(), "当日库存不足", Toast.LENGTH_SHORT).show();
            return;
        }

        //有效商品库存判断
        if (entity.getInventory() >= 0 && getCountItem(entity) >= entity.getInventory()) {
            Toast.makeText(ImApplication.getContext(), "库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        if (entity.getMaxPurchases() > 0 && getCountItem(entity) >= entity.getMaxPurchases()) {
            Toast.makeText(ImApplication.getContext(), "已达最大购买量", Toast.LENGTH_SHORT).show();
            return;
        }

        //有效第二份半价意向商品数量判断
        if (entity.getMenuId() == 1000007 && getCountItem(entity) == 1) {
            // This notice and the limit notice below only inform; neither stops the add.
            Toast.makeText(ImApplication.getContext(), "第二份半价，超过2份后恢复原价", Toast.LENGTH_SHORT).show();
        }


        //有效活动商品限购判断
        int singleLimitedNum = entity.getSingleLimitedNum();
        // The notice fires only when the count equals the limit exactly, that is on the add that
        // goes past it; later adds proceed silently.
        boolean hasLimit = singleLimitedNum > 0;
        boolean isActivityGood = entity.getMenuId() == 1000004 || entity.getMenuId() == 1000005 || entity.getMenuId() == 1000006;
        if (hasLimit && isActivityGood && getCountItem(entity) == singleLimitedNum) {
            Toast.makeText(ImApplication.getContext(), "活动商品限购" + singleLimitedNum + "份，超过" + singleLimitedNum + "份恢复原价", Toast.LENGTH_SHORT).show();
        }

        //商品添加进购物车，组装到列表中
        if (list.contains(entity)) {
            for (GoodsListBean item : list) {
                if (item.getMenuId() == entity.getMenuId() && item.getGroupId().equals(entity.getGroupId())) {
                    int count = item.getCount();
                    item.setCount(++count);
                }
            }
        } else {
            // A new entry starts at minPurchases, not 1, and the passed object itself is stored,
            // so later count changes mutate the caller's instance.
            entity.setCount(entity.getMinPurchases());
            list.add(entity);
        }
        // Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers();
    }

    /**
     * A matching count above minPurchases drops by one; a count equal to it drops to zero and the
     * entry is removed, so with minPurchases 2 a count of 3 becomes 2 and the next call removes
     * it. A lower count is left alone, and observers are notified even when nothing matched.
     */
    public void removeGoods(GoodsListBean entity) {

        boolean isRemove = false;

        for (GoodsListBean item : list) {
            if (item.getMenuId() == entity.getMenuId() && item.getGroupId().equals(entity.getGroupId())) {
                int count = item.getCount();
                if (count > entity.getMinPurchases()) {
                    count--;
                    item.setCount(count);
                } else if (count == entity.getMinPurchases()) {
                    count -= entity.getMinPurchases();
                    item.setCount(count);
                    isRemove = true;
                }
            }
        }

        // Removing after the loop keeps the for-each from seeing the list change, which would
        // throw ConcurrentModificationException; the overridden remove matches by menuId and
        // groupId.
        if (isRemove) {
            list.remove(entity);
        }
        setChanged();
        notifyObservers();
    }

    /**
     * 计算商品数量
     *
     * @return
     */
    public int getCountAll() {
        int count = 0;
        for (GoodsListBean item : list) {
            count += item.getCount();
        }
        return count;
    }


    /**
     * 计算单个ITEM数量
     *
     * @return
     */
    public int getCountItem(GoodsListBean entity) {
        // Matches menuId and id but not groupId, so the counts of every group variant of one item
        // are summed.
        int count = 0;
        for (GoodsListBean item : list) {
            if ((entity.getMenuId() == item.getMenuId()) && (entity.getId() == item.getId())) {
                count += item.getCount();
            }
        }
        return count;
    }

    /**
     * 计算单个包含GROUPID数量
     *
     * @return
     */
    public int getCountItemGroup(GoodsListBean entity) {
        // Assigns rather than adds, so it returns the last matching entry's count, or 0 when none
        // matches.
        int count = 0;
        for (GoodsListBean item : list) {
            if (entity.getMenuId() == item.getMenuId() && entity.getGroupId().equals(item.getGroupId())) {
                count = item.getCount();
            }
        }
        return count;
    }

    /**
     * 计算所有商品价格
     *
     * @return
     */
    public double getMoneyAll() {
        double money = 0;
        for (GoodsListBean item : list) {
            money += getMoneyItem(item);
        }
        // An empty cart totals 0; a non-empty cart whose items and meal boxes sum to exactly zero
        // totals 0.01, and getMoneyOriginalAll applies the same rule.
        return list.size() != 0 ? ((getMealBoxMoney() + money) != 0 ? (getMealBoxMoney() + money) : 0.01) : 0;
    }

    /**
     * 所有商品原价计算
     *
     * @return
     */
    public double getMoneyOriginalAll() {
        // Prices every unit at its group's spec price, ignoring activity and half-price rules.
        double money = 0;
        for (GoodsListBean item : list) {
            for (int i = 0; i < getCountItemGroup(item); i++) {
                money += item.getGroupSpecPrice(item.getGroupId());
            }
        }
        return list.size() != 0 ? ((getMealBoxMoney() + money) != 0 ? (getMealBoxMoney() + money) : 0.01) : 0;
    }

    /**
     * 计算单个商品价格
     *
     * @param entity
     * @return
     */
    public double getMoneyItem(GoodsListBean entity) {
        // Walks entries with the entity's menuId in list order, keeping in countMap a running unit
        // index per item id; entries of other groups only advance that index by their count, so
        // groups listed earlier count first. Each unit of the entity's own group is then priced by
        // its index: menuId 1000007 halves the second unit; 1000004 to 1000006 and 1000008 charge
        // actiPrice up to singleLimitedNum (all units when it is 0 or less), spec price after;
        // others charge spec price.
        double money = 0;
        Map<String, Integer> countMap = new HashMap<>();
        for (GoodsListBean item : list) {
            int goodsCount = 0;
            if (entity.getMenuId() == item.getMenuId()) {
                if (entity.getGroupId().equals(item.getGroupId())) {
                    for (int i = 0; i < getCountItemGroup(entity); i++) {
                        if (countMap.containsKey(String.valueOf(item.getId()))) {
                            int value = countMap.get(String.valueOf(item.getId()));
                            countMap.put(String.valueOf(item.getId()), ++value);
                            goodsCount = value;
                        } else {
                            countMap.put(String.valueOf(item.getId()), 1);
                            goodsCount = 1;
                        }
                        // Example: spec price 10 and three units give 10 + 5 + 10 = 25, since only
                        // index 2 is halved.
                        if (goodsCount == 2 && entity.getMenuId() == 1000007) {//第二份半价
                            money += entity.getGroupSpecPrice(entity.getGroupId()) / 2.0;
                        } else {
                            if (entity.getMenuId() == 1000004 || entity.getMenuId() == 1000005 || entity.getMenuId() == 1000006 || entity.getMenuId() == 1000008) {//活动商品
                                boolean hasLimit = entity.getSingleLimitedNum() > 0;
                                // Example: limit 2, actiPrice 5, spec price 8 and three units with
                                // no earlier group give 5 + 5 + 8 = 18.
                                if (hasLimit && goodsCount > entity.getSingleLimitedNum()) {//有单品限购
                                    money += entity.getGroupSpecPrice(entity.getGroupId());
                                } else {
                                    money += entity.getActiPrice();
                                }
                            } else {//普通商品
                                money += entity.getGroupSpecPrice(entity.getGroupId());
                            }
                        }
                    }
                } else {
                    if (countMap.containsKey(String.valueOf(item.getId()))) {
                        goodsCount = countMap.get(String.valueOf(item.getId()));
                        countMap.put(String.valueOf(item.getId()), getCountItemGroup(item) + goodsCount);
                    } else {
                        countMap.put(String.valueOf(item.getId()), getCountItemGroup(item));
                    }
                }
            }
        }

        return money;
    }

    /**
     * 活动商品原价
     *
     * @param entity
     * @return
     */
    public double getMoneyItemOriginal(GoodsListBean entity) {
        // Yields the entity group's count times its spec price; entries with the same menuId but
        // another group add nothing.
        double money = 0;

        for (GoodsListBean item : list) {
            if (item.getMenuId() == entity.getMenuId()) {
                for (int i = 0; i < getCountItemGroup(entity); i++) {
                    if (item.getGroupId().equals(entity.getGroupId())) {
                        money += entity.getGroupSpecPrice(entity.getGroupId());
                    }
                }

            }
        }

        return money;
    }

    public double getMealBoxMoney() {
        double money = 0;
        for (GoodsListBean item : list) {
            // Example: count 2, mealBoxNum 1 and mealBoxPrice 1.5 add 3.0.
            money += item.getCount() * item.getMealBoxNum() * item.getMealBoxPrice();
        }
        return money;
    }

    /**
     * Returns the live list, so changes made through it skip observer notification.
     */
    public List<GoodsListBean> getList() {
        return list;
    }

    public void setList(List<GoodsListBean> list) {
        this.list = list;
        setChanged();
        notifyObservers();
    }

    /**
     * 计算商品数量
     *
     * @return
     */
    public int getCountItemType(int meunId) {
        int count = 0;
        for (GoodsListBean item : list) {
            if (item.getMenuId() == meunId) {
                count += item.getCount();
            }
        }
        return count;
    }

    /**
     * 重置集合
     */
    public void clearList() {
        // Empties the current list in place, so a list passed to setList is cleared too.
        list.clear();
        setChanged();
        notifyObservers();
    }
}
