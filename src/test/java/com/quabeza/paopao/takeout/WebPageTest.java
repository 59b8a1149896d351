/*
 * Opens MainActivity and taps the first entry of the activity grid, which starts WebActivity, then
 * checks the page it loads and the app methods the page can call. The HTML is fetched directly
 * from the URL the WebView last loaded. The object registered as "android" is then called by
 * reflection, as the page's script would call it. goVoucher needs a login: logged out it shows a
 * login prompt, and logged in it loads a javascript: URL that passes the arguments and the stored
 * token back to the page.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * An activity page opened from the home's activity grid, and the page's calls into the app through the
 * "android" bridge (Robolectric's WebView runs no script: the page is read from the server stand-in and
 * its calls are made on the bridge object the app registered).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Depth-first search that returns the first RecyclerView at or under v in child order, or null
     * while none is attached yet.
     */
    private static RecyclerView firstGrid(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstGrid(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Finds the public method by name with one String parameter per argument, so a bridge method
     * with other parameter types is not found. pass(10) lets work the method posted to the main
     * looper run before the test checks it.
     */
    private static void call(Object bridge, String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        // getMethod finds only public methods; setAccessible also allows the call when the
        // bridge's class itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        Screen.pass(10);
    }

    @Test
    public void anActivityPageListsItsShopsAndItsLinksWorkThroughTheBridge() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The grid is built only after the home's data loads, so the wait needs both the grid and
        // its first child.
        TestWait.until("the activity grid", () -> firstGrid(main.findViewById(R.id.cate_activitys)) != null
                && firstGrid(main.findViewById(R.id.cate_activitys)).getChildCount() > 0);
        Screen.click(firstGrid(main.findViewById(R.id.cate_activitys)).getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertTrue(Screen.shows(web.getWindow().getDecorView(), "大额满减"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        String html;
        // The page is read over its URL because the WebView does not render it; readAllBytes needs
        // Java 9 or later.
        try (InputStream in = new URL(page.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Each shop on the page links through android.goShop with the shop id.
        assertTrue(html, html.contains("老太原刀削面") && html.contains("android.goShop('1')"));
        assertTrue("another city's shop", !html.contains("离石碗托"));

        Object bridge = page.getJavascriptInterface("android");
        call(bridge, "goShop", "1");
        Intent shop = shadowOf(web).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("id"));

        call(bridge, "goVoucher", "5", "2");
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录，是否前往登录"));
        // Dismissed so that the logged-in call below is not judged against this prompt.
        ShadowDialog.getLatestDialog().dismiss();
        Screen.login();
        call(bridge, "goVoucher", "5", "2");
        String token = (String) com.quabeza.paopao.utils.SPUtil.getData(web, "token", "");
        // Logged in, the app answers by loading a javascript: URL that calls take with both
        // arguments and the token, which becomes the last loaded URL.
        assertEquals("javascript:take('5','2','" + token + "')", page.getLastLoadedUrl());

        call(bridge, "toLogin");
        // toLogin starts LoginActivity here even though a user is logged in.
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        home.pause().stop().destroy();
    }
}
