package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.ui.activity.SearchGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Goods search (J50): the city's hot keywords, a typed search by shop, history, and a result's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsSearchTest {

    @Test
    public void hotKeywordsSearchAndOpenAGoods() throws Exception {
        Shopper.login();
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class,
                new Intent().putExtra("cityCode", "0351").putExtra("city", "太原市")).setup().get();
        View root = search.getWindow().getDecorView();
        TestWait.until("the hot keywords", () -> Shopper.shows(root, "招牌刀削面"));
        assertFalse("a goods of another city", Shopper.shows(root, "荞面碗托"));

        ((EditText) search.findViewById(R.id.et_find_text)).setText("鸡");
        Shopper.tap(root, "搜索");
        TestWait.until("the results", () -> Shopper.shows(root, "鸡胸肉沙拉"));
        assertTrue(Shopper.texts(root).containsAll(java.util.Arrays.asList("老太原刀削面", "西红柿鸡蛋刀削面", "滨河轻食沙拉", "柳巷烧烤", "烤鸡翅")));
        assertFalse(Shopper.shows(root, "炸酱面"));
        assertFalse("the hot keywords give way to the results", Shopper.shows(root, "羊肉串"));
        Shopper.tap(root, "鸡胸肉沙拉");
        assertEquals("3001", Shopper.started(GoodInfoActivity.class).getStringExtra("goodsId"));

        ((EditText) search.findViewById(R.id.et_find_text)).setText("");
        assertTrue("the search is kept in the history", Shopper.shows(root, "鸡"));
    }
}
