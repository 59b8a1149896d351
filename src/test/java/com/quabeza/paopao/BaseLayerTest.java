/*
 * Checks base-layer behaviour the screens depend on, under Robolectric. It covers which parts of
 * LoadingLayout show in each status and where its button goes, and when a lazy fragment and a
 * plain BaseFragment call initData. It also checks that SPUtil's static and instance forms share
 * one store, the date helpers' formats, and exact price arithmetic. The two fragment classes at
 * the end count initData calls for the fragment test.
 */
package com.quabeza.paopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules of the base layer that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void loadingLayoutShowsEachStateAndRoutesItsButton() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        View content = new View(layout.getContext());
        layout.addView(content);
        final int[] reloads = new int[2];
        layout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload() {
                reloads[0]++;
            }
        });
        layout.setOnLoginListener(() -> reloads[1]++);
        TextView text = layout.findViewById(R.id.base_loading_text);
        Button button = layout.findViewById(R.id.base_loading_button);

        // setEmptyText comes after setStatus(1) and still shows, so the text view is updated in
        // place.
        layout.setStatus(4);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.base_loading_progress).getVisibility());
        layout.setStatus(1);
        layout.setEmptyText("暂无订单");
        assertEquals("暂无订单", text.getText().toString());
        assertEquals(View.GONE, button.getVisibility());
        layout.setStatus(2);
        // The click in status 2 and the click in status 5 must reach different listeners, one call
        // each, for both counts to end at 1.
        button.performClick();
        layout.setStatus(5);
        button.performClick();
        assertEquals(1, reloads[0]);
        assertEquals(1, reloads[1]);
        layout.setStatus(0);
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void lazyFragmentLoadsOnceWhenFirstShownAndNewerOneAtOnce() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        Page lazy = new Page();
        // Marked hidden before it is added, so adding it must not load it, while the BaseFragment
        // loads as soon as it is committed.
        lazy.setUserVisibleHint(false);
        NewerPage newer = new NewerPage();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, lazy).add(android.R.id.content, newer).commitNow();
        assertEquals(0, lazy.loads);
        assertEquals(1, newer.loads);
        // Shown, hidden, then shown again, yet initData runs only once.
        lazy.setUserVisibleHint(true);
        lazy.setUserVisibleHint(false);
        lazy.setUserVisibleHint(true);
        assertEquals(1, lazy.loads);
    }

    @Test
    public void bothLayoutsReadTheSameStoredValues() {
        ImApplication.mContext = RuntimeEnvironment.getApplication();
        SPUtil.saveData(ImApplication.mContext, "token", "t-1");
        assertEquals("t-1", SPUtil.getInstance().getString("token"));
        SPUtil.getInstance().put("cityCode", "0351");
        assertEquals("0351", SPUtil.getData(ImApplication.mContext, "cityCode", ""));
        // A key never stored returns the default that was passed in.
        assertEquals(true, SPUtil.getData(ImApplication.mContext, "FirstLogin", true));
        SPUtil.getInstance().remove("token");
        // After remove, getString gives an empty string rather than null.
        assertEquals("", SPUtil.getInstance().getString("token"));
    }

    @Test
    public void opensAndClosesTodayAtServerTimes() {
        String now = DateUtils.getNowTime();
        // The first 11 characters are the date part and the space that follows it.
        String today = now.substring(0, 11);
        // Seconds are glued to minutes in "HH:mmss", so "08:30" + "00" must parse to the same
        // instant as "08:30:00".
        long opening = DateUtils.dateToMillis(today + "08:30" + "00", "yyyy-MM-dd HH:mmss");
        assertEquals(DateUtils.toMillis(today + "08:30:00", "yyyy-MM-dd HH:mm:ss"), opening);
        assertEquals("08:30", DateUtils.format(opening, "HH:mm"));
        // getNowTime returns that same "HH:mmss" form; parsed back, it must lie within 2 seconds
        // of the clock.
        long current = DateUtils.toMillis(now, "yyyy-MM-dd HH:mmss");
        assertTrue(Math.abs(System.currentTimeMillis() - current) < 2000);
        // An empty date string gives 0 instead of an exception.
        assertEquals(0, DateUtils.toMillis("", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void pricesAreExactAndThresholdsInclusive() {
        // Plain double addition gives 0.30000000000000004, so an exact 0.3 at zero tolerance
        // requires decimal arithmetic.
        assertEquals(0.3, PriceCalculator.add(0.1, 0.2), 0);
        assertEquals("3.00", PriceCalculator.mulToString("1.50", "2", 2));
        // 12.5 × 2 + 2 × 1 = 27.
        assertEquals(27.0, PriceCalculator.add(PriceCalculator.multiply(12.5, 2), PriceCalculator.mul(2, 1)), 0);
        // 20.0 against 20 must meet the threshold, so the bound is inclusive; compare("19.99", 20)
        // must be false.
        assertTrue(PriceCalculator.meetsThreshold("20.0", 20));
        assertFalse(PriceCalculator.compare("19.99", 20));
        // 12.345 must round to 12.35, the half going upward.
        assertEquals("12.35", DensityUtils.getRounding(12.345));
        assertEquals("01", DensityUtils.getTwoNumber(0));
    }

    public static class Page extends BaseLazyFragment {
        /**
         * Counts initData calls.
         */
        int loads;

        @Override
        protected int getContentViewId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
            loads++;
        }
    }

    public static class NewerPage extends BaseFragment {
        int loads;

        @Override
        protected int getContentViewId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initListener() {
        }

        @Override
        protected void initData() {
            loads++;
        }
    }
}
