/*
 * Opens the category shop list with the extras the older home's grid passes (city, location,
 * categorySign and name), waits for the shops to load, checks the subcategory tabs and shops, then
 * taps one shop and checks that it starts the shop screen for seller 1. The tall screen qualifier
 * gives the list room to lay out more rows, since the text helpers only see views that are laid
 * out and visible.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.ui.activity.NavigationActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shops of a home category (J6): NavigationActivity as the older home's category grid opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CategoryShopsTest {

    @Test
    public void categoryShowsItsSubcategoriesAndShopsAndOpensAShop() throws Exception {
        Shopper.login();
        Intent intent = new Intent().putExtra("cityCode", "0351").putExtra("latitude", 37.8706).putExtra("longitude", 112.5489)
                .putExtra("categorySign", "1").putExtra("name", "美食");
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        TestWait.until("the shops of 美食", () -> Orders.shows(root, "晋味小厨"));

        assertTrue(Orders.texts(root).containsAll(java.util.Arrays.asList("美食", "全部", "面食", "家常菜", "烧烤夜宵",
                "老太原刀削面", "柳巷烧烤", "泡泡直营·太原")));
        Shopper.tap(root, "老太原刀削面");
        // The tapped shop's seller id is passed as the string extra sellerId.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("sellerId"));
    }
}
