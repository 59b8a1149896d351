/*
 * Opens seller 1's page and follows two of its links. The all-reviews row opens the review list,
 * which must show the seller's reviews and a reply. The qualifications row opens the licence
 * viewer, which must hold two pages and start at 1/2. Each screen is built from the intent the
 * shop page started, because Robolectric does not launch it.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.ShopEvaluateActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.activity.ShopQuaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A seller's reviews and licences (J11, J12), opened from its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShopPageTest {

    @Test
    public void reviewsAndLicencesOfTheSeller() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("sellerId", "1")).setup().get();
        View root = shop.getWindow().getDecorView();
        // The address line appears only once the shop's details load, so it is awaited before the
        // links are clicked.
        TestWait.until("the shop", () -> Orders.shows(root, "营业地址：太原市迎泽区柳巷南路18号"));

        shop.findViewById(R.id.ll_all_evaluate).performClick();
        ShopEvaluateActivity reviews = Robolectric.buildActivity(ShopEvaluateActivity.class,
                Shopper.started(ShopEvaluateActivity.class)).setup().get();
        View list = reviews.getWindow().getDecorView();
        TestWait.until("the reviews", () -> Orders.shows(list, "面很筋道，汤也好喝，送得很快"));
        // Both a review's text and the shop's reply must be listed.
        assertTrue(Orders.texts(list).containsAll(java.util.Arrays.asList("送到的时候面坨了", "谢谢支持，欢迎再来！")));

        shop.findViewById(R.id.ll_shop_Qualifications).performClick();
        ShopQuaActivity licences = Robolectric.buildActivity(ShopQuaActivity.class,
                Shopper.started(ShopQuaActivity.class)).setup().get();
        assertTrue(Orders.shows(licences.getWindow().getDecorView(), "1/2"));
        // The pager's adapter count is the number of licence pages, and the 1/2 label names the
        // first of them.
        assertEquals(2, ((ViewPager) licences.findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
