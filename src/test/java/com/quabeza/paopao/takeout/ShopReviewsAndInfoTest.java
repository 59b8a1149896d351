/*
 * Opens ShopActivity and switches between its tab_layout tabs. On 评价, shop "1" loads three reviews
 * and the 差评 filter reloads the list with only the bad one. Shop "9" has no reviews, so it shows
 * an empty notice and no filters. On 商家 the address and hours appear, the phone number starts a
 * dial intent, and 举报商家 starts ReportActivity; that form is then built from the intent to check
 * that it lists its reasons.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shop page's 评价 and 商家 tabs: reviews with filters, the business card, dial and report. */
@RunWith(RobolectricTestRunner.class)
public class ShopReviewsAndInfoTest {

    /**
     * setup() runs create, start and resume, so the page has begun loading its data when this
     * returns.
     */
    private static ActivityController<ShopActivity> open(String shopId) {
        return Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", shopId)).setup();
    }

    @Test
    public void reviewsFilterAndTheBusinessTabDialsAndReports() throws Exception {
        ActivityController<ShopActivity> c = open("1");
        ShopActivity shop = c.get();
        View root = shop.getWindow().getDecorView();
        Screen.tap(shop.findViewById(R.id.tab_layout), "评价");
        RecyclerView reviews = shop.findViewById(R.id.recyclerview);
        TestWait.until("the reviews", () -> Screen.shows(reviews, "爱吃面的猫"));
        // Counting the adapter's data instead of the laid-out rows also includes reviews off
        // screen.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) reviews.getAdapter()).getData().size());
        assertTrue(Screen.shows(reviews, "商家好评率67.0%"));
        Screen.tap(reviews, "差评");
        // The filter reloads asynchronously; a good review vanishing shows that the new list has
        // replaced the old one.
        TestWait.until("the bad reviews", () -> !Screen.shows(reviews, "爱吃面的猫"));
        assertTrue(Screen.shows(reviews, "送到的时候面坨了"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) reviews.getAdapter()).getData().size());

        Screen.tap(shop.findViewById(R.id.tab_layout), "商家");
        TestWait.until("the business card", () -> Screen.shows(root, "太原市迎泽区柳巷南路18号"));
        assertTrue(Screen.shows(root, "营业时间：00:00 - 23:59"));
        Screen.tap(root, "0351-4010001");
        Intent dial = shadowOf(shop).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it places no call itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0351-4010001", dial.getDataString());
        Screen.tap(root, "举报商家");
        Intent report = shadowOf(shop).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report intent is only recorded, so the form is built from it to check what it shows.
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        assertTrue(Screen.shows(form.getWindow().getDecorView(), "食品安全问题"));
        // Pausing, stopping and destroying runs the activity's teardown callbacks before the test
        // ends.
        c.pause().stop().destroy();
    }

    @Test
    public void aShopWithoutReviewsSaysSo() throws Exception {
        ShopActivity shop = open("9").get();
        Screen.tap(shop.findViewById(R.id.tab_layout), "评价");
        TestWait.until("the empty reviews", () -> Screen.shows(shop.getWindow().getDecorView(), "商家暂无评价"));
        assertFalse(Screen.shows(shop.getWindow().getDecorView(), "差评"));
    }
}
