/*
 * One test covers a goods detail page and then the collection list: it collects the goods on the
 * server, adds it to the local LitePal cart, checks the dial intent and the share log, and finally
 * opens the collection, where the goods just collected is deleted in edit mode until the empty
 * text shows.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.ui.activity.CollectShopActivity;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Goods detail (J10, J14) and the goods collection (J13): collect, add to the cart, call and share, list and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsCollectionTest {

    @Test
    public void detailCollectsCallsSharesAndTheCollectionDeletes() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        GoodInfoActivity detail = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("goodsId", "1006").putExtra("cityCode", "0351")).setup().get();
        View root = detail.getWindow().getDecorView();
        TestWait.until("the goods", () -> Orders.shows(root, "羊杂割"));
        assertTrue(Orders.texts(root).containsAll(java.util.Arrays.asList("￥16.0", "月售64", "老太原刀削面")));

        Shopper.tap(root, "收藏");
        // The collect answer comes back asynchronously, so the test waits for 已收藏 before going on.
        TestWait.until("the collect answer", () -> Orders.shows(root, "已收藏"));
        Shopper.tap(root, "加入购物车");
        // The cart is kept in the local database: one row for goods 1006 with a count of 1, which
        // the page also shows as 1.
        assertEquals(1, DataSupport.where("goodsid = ?", "1006").find(Goods.class).get(0).getGoodsNum());
        assertTrue(Orders.shows(root, "1"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Shopper.tap(root, "联系商家");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The same shop number appears in the dial intent and in the share link logged under the
        // ShareSDK tag.
        assertEquals("tel:0351-4010001", dial.getDataString());
        Shopper.click(detail.findViewById(R.id.iv_share));
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("cusShareActi/show?phone=0351-4010001"));

        CollectShopActivity collection = Robolectric.buildActivity(CollectShopActivity.class).setup().get();
        View list = collection.getWindow().getDecorView();
        TestWait.until("the collected goods", () -> Orders.shows(list, "羊杂割"));
        assertTrue(Orders.shows(list, "老太原刀削面(老太原刀削面)"));
        Shopper.tap(list, "编辑");
        // In edit mode the cb_box checkbox in the 羊杂割 row is ticked before 删除, and the deletion
        // empties the collection.
        Shopper.tapIn(list, "羊杂割", R.id.cb_box);
        Shopper.tap(list, "删除");
        TestWait.until("the emptied collection", () -> Orders.shows(list, "没有添加任何商品收藏哦~"));
    }
}
