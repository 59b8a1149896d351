/*
 * Opens shop 1's menu, taps a dish to reach GoodsInfoActivity, adds it twice there and settles. It
 * checks that the detail page and the still-open shop page show the same cart.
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
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.shops.GoodsInfoActivity;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Goods detail opened from the shop's menu: add to the cart there, the shop's bar follows, settle. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * The carts are static, so they are emptied first to start the counts at zero; otherwise the
     * expected 2 and ￥30.00 would grow.
     */
    @Before
    public void emptyCarts() {
        ImApplication.cartEntity.clear();
        ShoppingCartEntity.getInstance().clearList();
    }

    @Test
    public void aGoodsAddedOnItsDetailIsInTheShopsCartAndSettles() throws Exception {
        Screen.login();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView goods = shop.findViewById(R.id.itemListView);
        TestWait.until("the menu", () -> Screen.shows(goods, "西红柿鸡蛋刀削面"));
        Screen.tap(goods, "西红柿鸡蛋刀削面");
        // The tapped row starts the detail screen from the shop. The detail is built from that
        // same intent, so it gets the shop's extras.
        Intent open = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), open.getComponent().getClassName());

        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, open).setup().get();
        View root = info.getWindow().getDecorView();
        assertTrue(Screen.shows(root, "家常口味"));
        assertTrue(Screen.shows(root, "无限"));
        assertTrue(Screen.shows(root, "￥15.00起送"));
        // Two clicks put the dish in the cart twice: 2 × ￥15.00 gives ￥ 30.00. The shop page's own
        // count also reads 2, so both pages share one cart.
        Screen.click(info.findViewById(R.id.img_add_to_cart));
        Screen.click(info.findViewById(R.id.img_add));
        assertEquals("2", Screen.text(root, R.id.tv_num));
        assertEquals("￥ 30.00", Screen.text(root, R.id.tvCost));
        assertEquals("2", Screen.text(shop.getWindow().getDecorView(), R.id.tvCount));

        Screen.click(info.findViewById(R.id.tvSubmit));
        TestWait.until("the order form", () -> shadowOf(info).peekNextStartedActivity() != null);
        Intent commit = shadowOf(info).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), commit.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so reading -1 shows the form was given orderAheadId
        // explicitly.
        assertEquals(-1, commit.getIntExtra("orderAheadId", 0));
    }
}
