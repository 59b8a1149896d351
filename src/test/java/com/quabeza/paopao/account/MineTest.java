/*
 * Hosts PersonalFragment alone in a bare FragmentActivity, then checks what the Mine tab shows and
 * which screen each item starts. The other test classes reuse mine, mineTab and userName to reach
 * the tab and read the name it shows.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.started;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.personal.PersonalFragment;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab (tab 2 of the home screen). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** The Mine tab, hosted alone (the home screen keeps its tabs in a static factory). */
    static ActivityController<FragmentActivity> mine() {
        // setup takes the activity through create, start and resume. commitNow then adds the
        // fragment synchronously, so its views exist as soon as this returns.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        return host;
    }

    /**
     * For tests that never need to pause or resume the host.
     */
    static FragmentActivity mineTab() {
        return mine().get();
    }

    /**
     * Reads the name row, which shows the member-login placeholder while logged out.
     */
    static String userName(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_personal_username)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensTheItems() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        // The nickname is changed in server state before the tab opens, so the tab must show the
        // name the server returns.
        user.nickname = "小跑";
        FragmentActivity main = mineTab();
        TestWait.until("user shown", () -> "小跑".equals(userName(main)));
        // Login also leaves the user's phone in shared preferences under phoneNumber.
        assertEquals(user.phone, SPUtil.getData(main, "phoneNumber", ""));

        click(main, R.id.tv_personal_username);
        started(PersonInfoActivity.class);
        click(main, R.id.ll_personal_menu_addr);
        started(MyAddressActivity.class);
    }

    @Test
    public void loggedOutItemsAskToLogIn() throws Exception {
        FragmentActivity main = mineTab();
        assertEquals("会员请登录", userName(main));
        // started is checked after every click, so each of these items must start LoginActivity on
        // its own while logged out.
        for (int item : new int[]{R.id.personal_vouchers, R.id.ll_personal_menu_addr, R.id.ll_personal_menu_qrcore,
                R.id.personal_balance, R.id.iv_personal_user_ico}) {
            click(main, item);
            started(LoginActivity.class);
        }
    }
}
