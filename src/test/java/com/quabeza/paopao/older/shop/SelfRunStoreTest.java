package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The self-run seller's pages (J7): its shops as tabs, their menus, goods into the cart, a spec through the dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SelfRunStoreTest {

    @Test
    public void shopsMenusAndGoodsGoIntoTheCart() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        ClassfyActivity screen = Robolectric.buildActivity(ClassfyActivity.class,
                new Intent().putExtra("titleName", "泡泡直营·太原")).setup().get();
        View root = screen.getWindow().getDecorView();
        TestWait.until("the first shop's goods", () -> Shopper.shows(root, "猫耳朵"));
        assertTrue(Shopper.texts(root).containsAll(Arrays.asList("泡泡直营·太原", "山西面食坊", "鲜果时光", "热销", "面食")));

        Shopper.tapIn(root, "猫耳朵", R.id.icon_good_add);
        List<Goods> cart = DataSupport.findAll(Goods.class);
        assertEquals(1, cart.size());
        assertEquals("5001", cart.get(0).getGoodsId());
        assertEquals("9351", cart.get(0).getSellerId());
        assertEquals(1, cart.get(0).getGoodsNum());

        Shopper.tap(root, "鲜果时光");
        TestWait.until("the second shop's goods", () -> Shopper.shows(root, "西瓜果切"));
        Shopper.tapIn(root, "西瓜果切", R.id.tv_good_spec);
        Dialog spec = ShadowDialog.getLatestDialog();
        View dialog = spec.getWindow().getDecorView();
        Shopper.tap(dialog, "大份");
        assertTrue(Shopper.shows(dialog, "¥20.0"));
        dialog.findViewById(R.id.tv_good_spec).performClick();
        Goods big = DataSupport.where("goodsid = ?", "6001").find(Goods.class).get(0);
        assertEquals("60012", big.getGoodsSpecId());
        assertEquals(20.0, big.getGoodsPrice(), 0.001);
    }
}
