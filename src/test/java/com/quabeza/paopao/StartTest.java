/*
 * Runs the app's start under Robolectric against the test server. The first test checks that the
 * manifest's launcher resolves to GuideActivity, pages to the guide's end, presses start and
 * builds the home screen from the intent it sent, then waits for server data and switches tabs.
 * The second sets the paopao.version property, waits for the update dialog, accepts it and checks
 * the install intent and the downloaded file. TestWait polls the main looper while background
 * replies arrive.
 */
package com.quabeza.paopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quabeza.paopao.factory.MainFactory;
import com.quabeza.paopao.ui.common.activity.GuideActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.utils.SPUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: launcher, guide, home screen with its three tabs, and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guideLeadsToHomeWithShopsAndThreeTabs() throws Exception {
        // The launcher query is limited to the app's package; the first match must be
        // GuideActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(GuideActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = pager(guide.findViewById(R.id.view_pager));
        // The start button's visibility is checked only after moving to the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        View start = guide.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Passing true as the default means a missing "FirstIn" key would fail this check, so the
        // click must have stored false.
        assertEquals(false, SPUtil.getData(guide, "FirstIn", true));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The home screen is built from the guide's own intent so that it receives whatever extras
        // the guide set.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView shops = home.findViewById(R.id.rv_cate_recommend);
        // Rows appear only after the server replies and the main looper delivers them, so the test
        // polls before reading the first row's name.
        TestWait.until("recommended shops from the server", () -> shops.getChildCount() > 0);
        TextView firstName = shops.getChildAt(0).findViewById(R.id.tv_name);
        assertTrue(firstName.getText().length() > 0);
        assertEquals("0351", SPUtil.getData(home, "cityCode", ""));

        RadioGroup tabs = home.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getChildCount());
        // executePendingTransactions applies the tab's fragment show and hide at once.
        // createFragment(index) is expected to return the cached instance the home screen uses,
        // which TestApp clears for each test, so index 1 must be visible and 0 hidden.
        tabs.check(R.id.main_tab_errand);
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(MainFactory.createFragment(1).isVisible());
        assertTrue(MainFactory.createFragment(0).isHidden());
        tabs.check(R.id.main_tab_mine);
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(MainFactory.createFragment(2).isVisible());
        assertTrue(MainFactory.createFragment(1).isHidden());
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // Set before the activity is built so the app reads it; the finally block clears it so
        // later tests in the same JVM do not see it.
        System.setProperty("paopao.version", "99");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Only a support AlertDialog counts, so other dialogs shown while loading do not end
            // the wait.
            TestWait.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // button1 is the alert dialog's positive button; the wait after it covers the download
            // before the view intent is sent.
            dialog.findViewById(android.R.id.button1).performClick();
            TestWait.until("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            // the package is kept in the app's own cache, where no other app can swap it
            assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "lundao.apk").length() > 0);
        } finally {
            System.clearProperty("paopao.version");
        }
    }

    /**
     * Depth-first like Launch.findPager; folding the ViewGroup check into the loop condition makes
     * the loop skip views that are not groups.
     */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ViewPager found = pager(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
