/*
 * Checks three screens that an errand order links to, each built on its own with no login. The pay
 * notice list must hold its first rule, and its last rule once scrolled to. The insurance
 * agreement must open with its title and close on back. The hour picker must take its maximum from
 * the intent, move to 2 hours by touch, and return hour and minute extras with RESULT_OK.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.common.activity.AgreementActivity;
import com.quabeza.paopao.ui.common.activity.NumberPickerActivity;
import com.quabeza.paopao.ui.common.activity.PayNoticeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What an errand order comes with: the order notice, the insurance agreement, the hour picker. */
@RunWith(RobolectricTestRunner.class)
public class OrderNoticesTest {

    @Test
    public void noticeAgreementAndHourPicker() throws Exception {
        Activity notice = Robolectric.buildActivity(PayNoticeActivity.class).setup().get();
        RecyclerView rules = notice.findViewById(R.id.rv_pay_notice);
        Errands.layout(rules);
        assertNotNull(Errands.texts(rules).toString(), Errands.find(rules, "一、订单物品规格："));
        // A RecyclerView only has views for rows inside its viewport, so the test scrolls to the
        // last row and lays the list out again before reading it.
        rules.scrollToPosition(rules.getAdapter().getItemCount() - 1);
        Errands.layout(rules);
        // The last rule is one text made of its title and body joined by a newline.
        assertTrue(Errands.texts(rules).toString(), Errands.texts(rules).contains("七、附则：\n本须知的最终解释权归示例快跑平台。"));

        Activity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The title is the second text found in the window, at index 1.
        assertTrue(Errands.texts(agreement.getWindow().getDecorView()).get(1).startsWith("保价服务协议"));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());

        // The "hourMax" extra sets the wheel's maximum, here 4.
        Activity hours = Robolectric.buildActivity(NumberPickerActivity.class, new Intent().putExtra("hourMax", 4)).setup().get();
        NumberPicker hour = hours.findViewById(R.id.np_hour);
        assertEquals(4, hour.getMaxValue());
        Errands.layout(hour);
        // taps on the row below the shown one until 2小时 is shown (the first tap only stops the wheel)
        for (int taps = 0; taps < 5 && hour.getValue() != 2; taps++) {
            long t = SystemClock.uptimeMillis();
            // A touch at five sixths of the height lands on the row below the centred one.
            float below = hour.getHeight() * 5f / 6f;
            hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, hour.getWidth() / 2f, below, 0));
            hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, hour.getWidth() / 2f, below, 0));
            // Idling the main looper for a second lets the wheel's scroll settle before the loop
            // checks the value again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Errands.click(hours, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(hours).getResultCode());
        // The picker answers with "hour" and "minite" extras; the -1 defaults make a missing extra
        // fail the asserts.
        assertEquals(2, shadowOf(hours).getResultIntent().getIntExtra("hour", -1));
        assertEquals(0, shadowOf(hours).getResultIntent().getIntExtra("minite", -1));
    }
}
