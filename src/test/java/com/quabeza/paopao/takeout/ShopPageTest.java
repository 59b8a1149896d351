/*
 * Drives ShopActivity for shop "1" as a logged-in user, from the menu to a settled order. A goods
 * with specs goes in through a ManyGroupDialog built from the intent its 选规格 button starts, and a
 * plain goods of another category goes in with +. The cart sheet then takes one back out, and
 * tvSubmit must start CommitOrderActivity with an OrderNumberBean. The cart lives in
 * ImApplication.cartEntity and the ShoppingCartEntity singleton, both static, so they are cleared
 * before the test. Menu data arrives asynchronously, so every step that needs a load waits with
 * TestWait.until instead of asserting at once.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.cate.shops.dialog.ManyGroupDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Shop page: menu, a goods with specs through ManyGroupDialog, the cart bar and sheet, settle. */
@RunWith(RobolectricTestRunner.class)
public class ShopPageTest {

    /**
     * Both carts are static and outlive a test in this process; items left by another test would
     * change the counts and totals asserted below.
     */
    @Before
    public void emptyCarts() {
        ImApplication.cartEntity.clear();
        ShoppingCartEntity.getInstance().clearList();
    }

    @Test
    public void goodsWithAndWithoutSpecsGoIntoTheCartAndSettle() throws Exception {
        // Login first stores the token before the activity starts; settling needs it, and a
        // logged-out submit only shows a login prompt, as TakeoutRulesTest checks.
        Screen.login();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        View root = shop.getWindow().getDecorView();
        RecyclerView goods = shop.findViewById(R.id.itemListView);
        TestWait.until("the menu", () -> Screen.shows(goods, "招牌刀削面"));
        assertTrue(Screen.shows(root, "老太原刀削面"));
        assertTrue(Screen.shows(shop.findViewById(R.id.typeRecyclerView), "凉菜小吃"));

        // a goods with specs and tastes: 大碗, 中辣, two of them
        Screen.tap(Screen.row(goods, "招牌刀削面"), "选规格");
        // Robolectric does not start the picker, so it is built from the intent the tap recorded.
        Intent specs = shadowOf(shop).getNextStartedActivity();
        ManyGroupDialog dialog = Robolectric.buildActivity(ManyGroupDialog.class, specs).setup().get();
        View dialogRoot = dialog.getWindow().getDecorView();
        assertEquals("￥ 16.00", Screen.text(dialogRoot, R.id.txt_price));
        Screen.tap(dialogRoot, "大碗");
        Screen.tap(dialogRoot, "中辣");
        // ￥16.00 is the default spec's price; 大碗 raises it to ￥19.00 and the taste adds nothing.
        assertEquals("￥ 19.00", Screen.text(dialogRoot, R.id.txt_price));
        // Joining adds one of the picked spec and taste; img_add raises that line to two, which
        // txt_number then shows.
        Screen.click(dialog.findViewById(R.id.btn_join_car));
        Screen.click(dialog.findViewById(R.id.img_add));
        assertEquals("2", Screen.text(dialogRoot, R.id.txt_number));
        Screen.click(dialog.findViewById(R.id.img_close));

        // a plain goods of another category, with +
        Screen.tap(shop.findViewById(R.id.typeRecyclerView), "凉菜小吃");
        TestWait.until("the cold dishes", () -> Screen.shows(goods, "拍黄瓜"));
        Screen.click(Screen.row(goods, "拍黄瓜").findViewById(R.id.img_additon));
        // Three items in all: two noodles on the spec line and one cucumber.
        assertEquals("3", Screen.text(root, R.id.tvCount));
        // 2 × 19 + 8, boxes 2 × 1 + 0.5
        assertEquals("￥ 48.50", Screen.text(root, R.id.tvCost));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvSubmit).getVisibility());

        // The bottom bar opens the cart sheet as a Dialog, reached through ShadowDialog as the
        // latest one.
        Screen.click(shop.findViewById(R.id.bottom));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetRoot = sheet.getWindow().getDecorView();
        // A spec line is named with the spec in brackets and the taste in parentheses.
        assertTrue(Screen.shows(sheetRoot, "招牌刀削面[大碗](中辣)"));
        Screen.click(Screen.row(sheet.findViewById(R.id.rv_cart), "拍黄瓜").findViewById(R.id.iv_cart_minus));
        assertEquals("2", Screen.text(root, R.id.tvCount));
        // Minus on the one-count cucumber line drops it: 2 × 19 plus 2 boxes at 1 gives ￥40.00.
        assertEquals("￥ 40.00", Screen.text(root, R.id.tvCost));
        sheet.dismiss();

        Screen.click(shop.findViewById(R.id.tvSubmit));
        // Peeking leaves the intent queued, so the getNextStartedActivity below still returns it.
        TestWait.until("the order form", () -> {
            Intent next = shadowOf(shop).peekNextStartedActivity();
            return next != null && CommitOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
        OrderNumberBean settled = (OrderNumberBean) shadowOf(shop).getNextStartedActivity().getSerializableExtra("orderNumber");
        assertTrue(settled.getOrderNo().length() > 0);

        // sharing reaches no platform here: the stand-in logs what would have been shared
        Screen.click(shop.findViewById(R.id.iv_share));
        // The first log entry under this tag holds the shared fields: the title is the shop name
        // and the link carries a phone parameter.
        String shared = ShadowLog.getLogsForTag("ShareSDK").get(0).msg;
        assertTrue(shared, shared.contains("title=老太原刀削面") && shared.contains("/uicp/qa/cusShareActi/show?phone="));
    }
}
