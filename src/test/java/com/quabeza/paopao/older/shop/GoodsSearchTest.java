/*
 * Reaches the search screen the way the home does, by clicking its search bar and building
 * SearchGoodsActivity from the intent that click started. Hot keywords and results are limited to
 * the current city, and results to its self-run seller, which the absent texts check. After a
 * result is opened, clearing the field shows the earlier search 面 again.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.SearchGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Goods search (J50) from the home search bar: the city's hot keywords, a typed search in the city's self-run seller, history, and a result's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsSearchTest {

    @Test
    public void hotKeywordsSearchAndOpenAGoods() throws Exception {
        Shopper.login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for a shop name makes sure the home has drawn its data before the search bar is
        // clicked.
        TestWait.until("the home", () -> Orders.shows(home.getWindow().getDecorView(), "晋味小厨"));
        Shopper.click(home.findViewById(R.id.ll_find));
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class,
                Shopper.started(SearchGoodsActivity.class)).setup().get();
        View root = search.getWindow().getDecorView();
        TestWait.until("the hot keywords", () -> Orders.shows(root, "招牌刀削面"));
        assertFalse("a goods of another city", Orders.shows(root, "荞面碗托"));

        ((EditText) search.findViewById(R.id.et_find_text)).setText("面");
        Shopper.tap(root, "搜索");
        TestWait.until("the results", () -> Orders.shows(root, "猫耳朵"));
        assertTrue(Orders.texts(root).containsAll(java.util.Arrays.asList("山西面食坊", "剔尖")));
        assertFalse("a shop of another seller", Orders.shows(root, "老太原刀削面"));
        assertFalse("the hot keywords give way to the results", Orders.shows(root, "招牌刀削面"));
        Shopper.tap(root, "猫耳朵");
        // Tapping a result starts the goods detail with that goods' id, 5001 for 猫耳朵.
        assertEquals("5001", Shopper.started(GoodInfoActivity.class).getStringExtra("goodsId"));

        ((EditText) search.findViewById(R.id.et_find_text)).setText("");
        // The history entry is matched as the exact text 面.
        assertTrue("the search is kept in the history", Orders.shows(root, "面"));
    }
}
