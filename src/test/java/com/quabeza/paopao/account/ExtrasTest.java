/*
 * Drives the invite QR code screen, the messages list, the merchant sign-up page and the real-name
 * screen through Robolectric, checking results against the server state reached through
 * Accounts.SERVER. Each test logs a user in with Accounts.loggedIn, opens the Mine tab built by
 * MineTest, and clicks a menu row. It then opens whichever activity that click started, using the
 * Intent returned by started. The QR screen takes its city from a sticky MapLocation on the
 * default EventBus, so locatedIn must run before that screen is created.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.common.activity.RealNameActivity;
import com.quabeza.paopao.ui.common.activity.ShopSettledActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.personal.messege.MessegeActivity;
import com.quabeza.paopao.ui.personal.myQRCode.QRcodeActivity;
import com.quabeza.paopao.utils.Constants;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite QR code, messages, merchant sign-up, real name (collected shops: takeout.CollectShopTest). */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    /** The home screen has located the device in this city. */
    private static void locatedIn(String cityCode) {
        // Only the city code varies between calls; the coordinates are fixed.
        MapLocation here = new MapLocation();
        here.setCityCode(cityCode);
        here.setLatitude(37.8706);
        here.setLongitude(112.5489);
        // The event is posted sticky so a screen created later still receives it. Each call
        // replaces the previous sticky MapLocation, which the second half of the invite test
        // relies on.
        EventBus.getDefault().postSticky(here);
    }

    /** The page at this address, as a browser or the WebView gets it. */
    private static String page(String url) throws Exception {
        // Reads the whole response body and decodes it as UTF-8. The try block closes the stream
        // whether reading succeeds or throws.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void showsInviteCodeWithTheCityRules() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        // The city must be set before the Mine tab and the QR screen exist, because the rule text
        // shown depends on it.
        locatedIn("0351");
        FragmentActivity mine = MineTest.mineTab();
        // Waiting for the nickname makes sure the logged-in profile has loaded before the QR menu
        // row is clicked.
        TestWait.until("user shown", () -> user.nickname.equals(MineTest.userName(mine)));
        click(mine, R.id.ll_personal_menu_qrcore);
        QRcodeActivity qr = open(QRcodeActivity.class, started(QRcodeActivity.class));
        TestWait.until("rules", () -> text(qr, R.id.tv_rule).startsWith("1. 邀请好友"));
        // Exactly three rule lines are expected, split on newlines.
        assertEquals(3, text(qr, R.id.tv_rule).split("\n").length);
        // Takes the code image out of the ImageView. The cast expects the screen to have set a
        // BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing reads the ARGB pixels as luminance. PURE_BARCODE tells the reader the image holds
        // only the code, and getText yields the encoded invite link.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The invite page shows the inviter's phone masked as the first three digits, four
        // asterisks, then everything from index 7. For example, 13900001111 becomes 139****1111.
        assertTrue(page(link).contains(user.phone.substring(0, 3) + "****" + user.phone.substring(7) + " 邀请您使用轮到"));

        // A city code with no activity, seen by a newly opened QR screen, must give the
        // no-activity message instead of rules.
        locatedIn("0999");
        QRcodeActivity elsewhere = open(QRcodeActivity.class);
        TestWait.until("no rules", () -> "暂无该城市活动信息".equals(text(elsewhere, R.id.tv_rule)));
    }

    @Test
    public void messagesMerchantSignUpAndRealName() throws Exception {
        Accounts.loggedIn("secret");
        FragmentActivity mine = MineTest.mineTab();
        click(mine, R.id.ll_personal_menu_message);
        MessegeActivity messages = open(MessegeActivity.class, started(MessegeActivity.class));
        // A freshly logged-in user has no messages, so the empty-state layout is visible.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.rl_nomessege).getVisibility());

        PersonInfoActivity profile = open(PersonInfoActivity.class);
        click(profile, R.id.person_detail_settled);
        ShopSettledActivity settled = open(ShopSettledActivity.class, started(ShopSettledActivity.class));
        WebView page = settled.findViewById(R.id.web_settled);
        // The shadow records the URL the activity passed to the WebView, which must be the sign-up
        // form on Constants.BASE_URL.
        String form = shadowOf(page).getLastLoadedUrl();
        assertEquals(Constants.BASE_URL + "/BackStage/shop-stay.jsp", form);
        assertTrue(page(form).contains("<title>商户平台入驻</title>"));
        // Sending the form fields as query parameters, with the shop name URL-encoded as UTF-8,
        // returns a confirmation page and appends the application to shopApplications. The last
        // entry is the one just added.
        assertTrue(page(form + "?shopName=" + URLEncoder.encode("晋味面馆", "UTF-8") + "&phone=13900001111").contains("已收到“晋味面馆”的入驻申请"));
        assertEquals("晋味面馆", SERVER.state.shopApplications.get(SERVER.state.shopApplications.size() - 1).get("shopName").getAsString());

        RealNameActivity realName = open(RealNameActivity.class);
        // The back arrow finishes the real-name screen.
        click(realName, R.id.iv_person_realname_back);
        assertTrue(realName.isFinishing());
    }
}
