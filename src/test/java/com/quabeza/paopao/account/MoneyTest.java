/*
 * Checks the money screens reached from the Mine tab: voucher lists, the transaction record, and
 * the balance with its withdraw form. Trades are put into server state with addTrade before the
 * screen opens. Lists are read through Accounts.rows and row only after waiting for the expected
 * count, since the rows arrive after the screen opens.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.press;
import static com.quabeza.paopao.account.Accounts.row;
import static com.quabeza.paopao.account.Accounts.rows;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.text;
import static com.quabeza.paopao.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.BalanceActivity;
import com.quabeza.paopao.ui.common.activity.WithdrawActivity;
import com.quabeza.paopao.ui.personal.transaction.TransDetailsActivity;
import com.quabeza.paopao.ui.personal.vouchers.activity.VoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vouchers, transactions, balance and withdrawing, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void listsTakeoutAndErrandVouchers() throws Exception {
        Accounts.loggedIn("secret");
        FragmentActivity mine = MineTest.mineTab();
        click(mine, R.id.personal_vouchers);
        VoucherActivity vouchers = open(VoucherActivity.class, started(VoucherActivity.class));
        // The logged-in user is expected to hold three takeout vouchers. The first shows a price
        // of 3.0 and a minimum spend of 20.0.
        TestWait.until("takeout vouchers", () -> rows(vouchers, R.id.waimai_vouchers) == 3);
        View first = row(vouchers, R.id.waimai_vouchers, 0);
        assertEquals("3.0", text(first, R.id.tv_price));
        assertEquals("满20.0元可用", text(first, R.id.tv_info));

        // The tab widget's first child holds the tab views: child 1 switches to errand vouchers
        // and child 0 back to takeout.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) vouchers.findViewById(R.id.tab_voucher)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestWait.until("errand vouchers", () -> rows(vouchers, R.id.paotui_vouchers) == 1);
        assertEquals("轮到跑腿", text(row(vouchers, R.id.paotui_vouchers, 0), R.id.shop_name));

        tabs.getChildAt(0).performClick();
        // Using a takeout voucher opens the shop it belongs to, passing "1" as the id extra.
        row(vouchers, R.id.waimai_vouchers, 0).findViewById(R.id.btn_used).performClick();
        assertEquals("1", started(ShopActivity.class).getStringExtra("id"));
    }

    @Test
    public void showsPaymentsAndRefunds() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        // The two trades share an order number and differ only in the last flag. One is listed as
        // a payment and the other as a refund.
        SERVER.state.addTrade(user, "外卖", "黄焖鸡米饭", "T1001", "支付宝", 25.5, true);
        SERVER.state.addTrade(user, "外卖", "黄焖鸡米饭", "T1001", "支付宝", 25.5, false);
        FragmentActivity mine = MineTest.mineTab();
        click(mine, R.id.ll_personal_menu_transaction);
        TransDetailsActivity trades = open(TransDetailsActivity.class, started(TransDetailsActivity.class));
        // At least two rows are waited for, allowing other records. The refund is expected at row
        // 0 and the payment at row 1.
        TestWait.until("two records", () -> rows(trades, R.id.transDetails_list) >= 2);
        View refund = row(trades, R.id.transDetails_list, 0);
        // Amounts are shown with a sign and two decimals, so 25.5 appears as +25.50 for the refund
        // and -25.50 for the payment.
        assertEquals("+25.50", text(refund, R.id.tv_details_money));
        assertEquals("退款方式", text(refund, R.id.tv_details_stuats));
        assertEquals("-25.50", text(row(trades, R.id.transDetails_list, 1), R.id.tv_details_money));
        assertEquals("T1001", text(refund, R.id.tv_order_number));
    }

    @Test
    public void withdrawsNoMoreThanTheBalance() throws Exception {
        Accounts.loggedIn("secret");
        FragmentActivity mine = MineTest.mineTab();
        click(mine, R.id.personal_balance);
        BalanceActivity balance = open(BalanceActivity.class, started(BalanceActivity.class));
        // A new user's balance is zero.
        assertEquals("0元", text(balance, R.id.tv_balance_money));
        click(balance, R.id.btn_balance_withdraw);
        WithdrawActivity withdraw = open(WithdrawActivity.class, started(WithdrawActivity.class));

        EditText amount = withdraw.findViewById(R.id.et_balance);
        // Typing 5 against a balance of 0 sets the field error at once. The error is then cleared
        // by hand, so the next check sees only the effect of typing 0.
        type(withdraw, R.id.et_balance, "5");
        assertEquals("超出可提现金额，请重新输入", String.valueOf(amount.getError()));
        amount.setError(null);
        // 0 does not exceed the balance, so no error is set.
        type(withdraw, R.id.et_balance, "0");
        assertNull(amount.getError());
        click(withdraw, R.id.btn_withdraw_transferred);
        // Pressing the dialog's negative button still finishes the withdraw screen.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(withdraw.isFinishing());
    }
}
