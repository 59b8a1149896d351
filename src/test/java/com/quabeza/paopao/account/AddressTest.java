/*
 * Runs the address book end to end for a logged-in user: two addresses are added through the edit
 * form and the map picker, the second is made default, the other is edited and then deleted, and
 * the one left is picked for an order. Robolectric does not pass activity results back by itself,
 * so answer() hands each started screen's result to the screen that started it, and fill() chains
 * the form, the map and both results. Each step is checked both in the list rows and in the
 * server's address list for the user.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.row;
import static com.quabeza.paopao.account.Accounts.rows;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.text;
import static com.quabeza.paopao.account.Accounts.type;
import static com.quabeza.paopao.account.Accounts.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.personal.address.EditAddressActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** My addresses: add, edit, set default, delete, pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** The screen that asked with this intent gets what the started screen set as its result. */
    private static void answer(Activity asker, Intent asked, Activity answered) {
        // Takes the result code and intent the answered screen set, and delivers them to the
        // asker's onActivityResult, matched by the intent the asker started it with.
        shadowOf(asker).receiveResult(asked, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    /** Fills the form the list opened with this intent, picks the first place the map offers, saves. */
    private static void fill(MyAddressActivity list, Intent asked, EditAddressActivity edit, String name, String saved)
            throws Exception {
        type(edit, R.id.ed_userName, name);
        type(edit, R.id.ed_userPhone, "13912345678");
        click(edit, R.id.ed_location);
        Intent toMap = started(SelectAddressActivity.class);
        SelectAddressActivity map = open(SelectAddressActivity.class, toMap);
        // the map moves to the located place (an animation of the clock's time), then lists what is near
        TestWait.until("places", () -> {
            // Idling with a 200 ms step moves the clock on each round so the map animation can
            // finish; idling without a step would not advance time.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return rows(map, R.id.rb_addList) > 0;
        });
        // The first nearby place is chosen, and the map's result goes back to the form before the
        // doorplate is typed.
        row(map, R.id.rb_addList, 0).performClick();
        answer(edit, toMap, map);
        type(edit, R.id.ed_doorplate, "3单元501");
        click(edit, R.id.btn_save_adress);
        // After the save toast, the form's result goes back to the list, as it would on a device.
        waitToast(saved);
        answer(list, asked, edit);
    }

    @Test
    public void addsEditsSetsDefaultDeletesAndPicks() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        MyAddressActivity list = open(MyAddressActivity.class);
        TestWait.until("empty list", () -> "暂无地址".equals(text(list, R.id.base_loading_text)));

        click(list, R.id.btn_new_adress);
        Intent toForm = started(EditAddressActivity.class);
        EditAddressActivity edit = open(EditAddressActivity.class, toForm);
        type(edit, R.id.ed_userName, "张三");
        type(edit, R.id.ed_userPhone, "13912345678");
        // Saving before a place is chosen is refused, and the same form is then completed by
        // fill().
        click(edit, R.id.btn_save_adress);
        waitToast("请选择您所在的区域");
        fill(list, toForm, edit, "张三", "添加地址成功");
        click(list, R.id.btn_new_adress);
        toForm = started(EditAddressActivity.class);
        fill(list, toForm, open(EditAddressActivity.class, toForm), "李四", "添加地址成功");
        TestWait.until("two rows", () -> rows(list, R.id.rv_adress_select) == 2);
        // The server keeps addresses in the order they were added, so index 0 is the first one
        // saved, and its address ends with the typed doorplate.
        JsonObject first = user.addresses.get(0);
        assertTrue(first.get("address").getAsString().endsWith("3单元501"));
        assertEquals("张三", text(row(list, R.id.rv_adress_select, 0), R.id.tv_adress_select_name));

        // Marking row 1 as default sets its server entry's isDefault to "1", and the list is then
        // expected to show that address first.
        row(list, R.id.rv_adress_select, 1).findViewById(R.id.cb_default).performClick();
        waitToast("设置默认地址成功");
        assertEquals("1", user.addresses.get(1).get("isDefault").getAsString());
        TestWait.until("default first", () -> "李四".equals(text(row(list, R.id.rv_adress_select, 0), R.id.tv_adress_select_name)));

        // After the reorder, row 1 holds the first address; its form opens prefilled, and first is
        // the object the server holds, so the rename is visible on it.
        row(list, R.id.rv_adress_select, 1).findViewById(R.id.tv_compile).performClick();
        toForm = started(EditAddressActivity.class);
        EditAddressActivity change = open(EditAddressActivity.class, toForm);
        assertEquals("张三", text(change, R.id.ed_userName));
        fill(list, toForm, change, "张小三", "修改地址成功");
        assertEquals("张小三", first.get("userName").getAsString());

        TestWait.until("edited", () -> "张小三".equals(text(row(list, R.id.rv_adress_select, 1), R.id.tv_adress_select_name)));
        // Deleting row 1 leaves one address on the server and one row in the list.
        row(list, R.id.rv_adress_select, 1).findViewById(R.id.tv_deleter).performClick();
        waitToast("删除地址成功");
        assertEquals(1, user.addresses.size());
        TestWait.until("one row", () -> rows(list, R.id.rv_adress_select) == 1);

        // Opened with these flags, a row click must set a result carrying userName and finish the
        // screen.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).setFlags(2561);
        MyAddressActivity picker = open(MyAddressActivity.class, pick);
        TestWait.until("list", () -> rows(picker, R.id.rv_adress_select) == 1);
        row(picker, R.id.rv_adress_select, 0).performClick();
        assertEquals("李四", shadowOf(picker).getResultIntent().getStringExtra("userName"));
        assertTrue(picker.isFinishing());
    }
}
