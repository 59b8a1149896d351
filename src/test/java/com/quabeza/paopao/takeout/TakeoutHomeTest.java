/*
 * Opens MainActivity, whose first tab is the takeout home, and checks what it loads for the
 * device's city: the recommended and nearby shops, the banners, paging of the nearby list, and the
 * notice for a city without service. The tests choose the city and position through the paopao.*
 * system properties before open(). closeHome clears those properties and destroys the activity, so
 * the next test starts from the default city. Loads are asynchronous, so checks wait with
 * TestWait.until.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Takeout home (MainActivity tab 0, CateFragment): a served city, paging, a city not served. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutHomeTest {
    /**
     * Kept in a field so closeHome can tear down the activity; it stays null if a test fails
     * before open().
     */
    private ActivityController<MainActivity> home;

    @After
    public void closeHome() {
        // System properties are JVM-wide and outlive the test, so all four are cleared even after
        // tests that set none.
        for (String p : new String[]{"paopao.cityCode", "paopao.city", "paopao.lat", "paopao.lng"}) {
            System.clearProperty(p);
        }
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private View open() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        return home.get().getWindow().getDecorView();
    }

    @Test
    public void homeShowsTheCitysShopsRefreshesAndOpensAnOpenShop() throws Exception {
        View root = open();
        Activity main = home.get();
        TestWait.until("the nearby shops", () -> Screen.shows(root, "柳巷烧烤"));

        assertTrue(Screen.shows(root, "柳巷商业街"));
        RecyclerView recommend = main.findViewById(R.id.rv_cate_recommend);
        RecyclerView nearby = main.findViewById(R.id.rv_cate_nearby);
        assertEquals(Arrays.asList("晋味小厨", "老太原刀削面"), Screen.names(recommend, R.id.tv_name));
        // names counts only visible laid-out rows, so this is what the list shows, which can be
        // fewer than the shops it holds.
        assertEquals(6, Screen.names(nearby, R.id.tv_name).size());
        assertFalse("a shop of another city", Screen.shows(root, "离石碗托"));
        UltraViewPager banner = main.findViewById(R.id.cate_banner);
        // Logged out there are two banners; after login and a refresh there are three.
        assertEquals("the banner for members stays hidden", 2, banner.getAdapter().getCount());

        // Login only stores the token; pulling swipeRefresh makes the home reload with it.
        Screen.login();
        Screen.pullDown(main.findViewById(R.id.swipeRefresh));
        TestWait.until("the refreshed banners", () -> banner.getAdapter().getCount() == 3);

        // A closed shop only toasts and starts nothing, which assertNull checks below.
        Screen.tap(nearby, "柳巷烧烤");
        assertEquals("商店打烊了，去别家看看吧", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        Screen.tap(recommend, "晋味小厨");
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id travels as a String extra under "id", the key the other tests open
        // ShopActivity with.
        assertEquals("2", shop.getStringExtra("id"));
    }

    @Test
    public void theNearbyListLoadsTheNextPageAtItsEnd() throws Exception {
        System.setProperty("paopao.cityCode", "0358");
        System.setProperty("paopao.city", "吕梁市");
        System.setProperty("paopao.lat", "37.5193");
        System.setProperty("paopao.lng", "111.1445");
        View root = open();
        RecyclerView nearby = home.get().findViewById(R.id.rv_cate_nearby);
        // Eleven rows mean a second page was appended to the first.
        TestWait.until("the second page", () -> Screen.names(nearby, R.id.tv_name).size() == 11);
        TestWait.until("the end of the list", () -> Screen.shows(nearby, "没有更多了"));
        // Index 10 is the eleventh row, the only one from the second page.
        assertEquals("永宁粥铺", Screen.names(nearby, R.id.tv_name).get(10));
    }

    @Test
    public void aCityWithoutServiceShowsSoAndNoShops() throws Exception {
        // A city code the server has no service for.
        System.setProperty("paopao.cityCode", "0999");
        View root = open();
        TestWait.until("the not served notice", () -> Screen.shows(root, "您所在的城市还不能提供该服务"));
        assertFalse(Screen.shows(root, "老太原刀削面"));
    }
}
