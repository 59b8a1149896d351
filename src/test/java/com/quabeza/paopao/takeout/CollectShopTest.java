/*
 * Drives the shop page and the collected-shops list in Robolectric. collect builds a ShopActivity
 * for a shop id and toggles its collect button. The main test collects two shops, reads the list,
 * drops one shop from its still-open page and refreshes the list. The second test never calls
 * Screen.login, and a login dialog is expected instead of the collect round trip.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.collection.CollectShopActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Collecting shops on their pages and the list of collected shops. */
@RunWith(RobolectricTestRunner.class)
public class CollectShopTest {

    /**
     * Returns the shop page still open, so a caller can click the same button again to drop the
     * collection.
     */
    private static ShopActivity collect(String shopId) throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", shopId)).setup().get();
        View root = shop.getWindow().getDecorView();
        // The click waits for 收藏 to be on screen, so it lands after the shop's collect state has
        // loaded.
        TestWait.until("the collect state", () -> Screen.shows(root, "收藏"));
        Screen.click(shop.findViewById(R.id.ll_collect));
        TestWait.until("collected", () -> Screen.shows(root, "已收藏"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        return shop;
    }

    @Test
    public void collectedShopsAreListedAndOneCanBeDropped() throws Exception {
        Screen.login();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestWait.until("the located home", () -> Screen.shows(home.get().getWindow().getDecorView(), "老太原刀削面"));
        collect("2");
        // Shop 1 is collected after shop 2. The list below expects 老太原刀削面, the name shown for shop
        // 1 on the home, first, so the newest collection heads the list.
        ShopActivity noodles = collect("1");

        CollectShopActivity list = Robolectric.buildActivity(CollectShopActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_collection);
        TestWait.until("the collected shops", () -> Screen.names(rows, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("老太原刀削面", "晋味小厨"), Screen.names(rows, R.id.tv_name));

        Screen.click(noodles.findViewById(R.id.ll_collect));
        TestWait.until("dropped", () -> Screen.shows(noodles.getWindow().getDecorView(), "收藏"));
        // The open list is not expected to follow the drop on its own: the test asks for one row
        // only after pulling to refresh.
        Screen.pullDown(list.findViewById(R.id.swipeRefresh));
        TestWait.until("the shorter list", () -> Screen.names(rows, R.id.tv_name).size() == 1);
        Screen.tap(rows, "晋味小厨");
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        home.pause().stop().destroy();
    }

    @Test
    public void collectingLoggedOutAsksToLogIn() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "3")).setup().get();
        Screen.click(shop.findViewById(R.id.ll_collect));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screen.shows(ask.getWindow().getDecorView(), "您还未登录，是否前往登录"));
    }
}
