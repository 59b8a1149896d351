/*
 * Drives the city screens in Robolectric with real layouts. The address picker starts
 * CityListActivity for a result, and a city is picked there through the letter index and a row
 * tap. The search field opens SearchCityActivity, and CityListActivity passes that screen's pick
 * on as its own result. Each result intent is taken from the starting activity's shadow and handed
 * back with receiveResult, so the picked name can be checked at every hop.
 */
package com.quabeza.paopao.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.CityModel;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.adapter.EmptyStateAdapter;
import com.quabeza.paopao.ui.activity.CityListActivity;
import com.quabeza.paopao.ui.activity.SearchCityActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.view.MyLetterListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The city list opened from the address picker: letter index, list pick, search, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    /**
     * The fixed screen size gives the index bar and the list known heights, and the touch position
     * and the visible rows below depend on them.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void pickedCityComesBackToAddressPicker() throws Exception {
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        TextView tvCity = select.findViewById(R.id.tv_city);
        // Waits until the picker shows the located city, so the later change to 吕梁市 can only come
        // from the list's result.
        TestWait.until("located city", () -> "太原市".equals(tvCity.getText().toString()));

        select.findViewById(R.id.ll_select_city).performClick();
        // The started intent is kept because CityListActivity is built from it, and receiveResult
        // needs that same intent to route the answer back.
        ShadowActivity.IntentForResult open = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), open.intent.getComponent().getClassName());
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, open.intent).setup().get();
        TestWait.until("located city in list", () -> "太原市".equals(
                ((TextView) cities.findViewById(R.id.city_locate_state)).getText().toString()));

        // Touch "L" on the index bar: the list jumps to the L cities.
        MyLetterListView index = cities.findViewById(R.id.cityLetterListView);
        ListView list = cities.findViewById(R.id.public_allcity_list);
        // 11.5 / 26 aims at the middle of the twelfth of 26 equal letter slots, which is L
        // counting from A, so the touch lands clear of K and M.
        touch(index, index.getHeight() * (11.5f / 26));
        // Runs the scroll the touch posted, then lays the list out again so
        // getFirstVisiblePosition reports the row it jumped to.
        ShadowLooper.idleMainLooper();
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Object top = list.getItemAtPosition(list.getFirstVisiblePosition());
        assertEquals("L", ((CityModel) top).getNameSort());
        // rowWithText only sees laid-out children, so this also proves 吕梁市 is on screen after the
        // jump.
        View row = rowWithText(list, "吕梁市");
        list.performItemClick(row, list.getPositionForView(row), 0);

        // A row click answers with RESULT_OK and finishes; handing that intent back to the picker
        // must update tv_city.
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        shadowOf(select).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("吕梁市", tvCity.getText().toString());
    }

    @Test
    public void searchMatchesNamePinyinAndInitials() throws Exception {
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        // A touch near the field's top edge is enough to start the search screen; its intent is
        // kept for building it and for routing the answer back.
        touch(cities.findViewById(R.id.city_search_edittext), 1);
        Intent open = shadowOf(cities).getNextStartedActivity();
        SearchCityActivity search = Robolectric.buildActivity(SearchCityActivity.class, open).setup().get();
        EditText input = search.findViewById(R.id.input);
        ListView results = search.findViewById(R.id.searchresult);

        assertTrue(names(results).size() > 50);          // nothing typed: every city
        input.setText("原");
        assertEquals(List.of("太原市"), names(results));  // part of the name
        input.setText("LvL");
        assertEquals(List.of("吕梁市"), names(results));  // start of the pinyin, any case
        input.setText("ty");
        assertEquals(List.of("太原市"), names(results));  // pinyin initials
        // Two initials can match several cities; the expected order also fixes how the results are
        // sorted.
        input.setText("sz");
        assertEquals(List.of("深圳市", "朔州市", "苏州市"), names(results));
        input.setText("xyz");
        // With no match, the list switches to EmptyStateAdapter, whose first row is disabled so
        // the empty notice cannot be picked as a city.
        assertTrue(results.getAdapter() instanceof EmptyStateAdapter);
        assertTrue(!results.getAdapter().isEnabled(0));

        // The spaces around the text are expected to be ignored; clicking position 0 with a null
        // view relies only on the adapter position.
        input.setText(" 大同 ");
        results.performItemClick(null, 0, 0);
        assertEquals("大同市", shadowOf(search).getResultIntent().getStringExtra("city"));
        // CityListActivity passes the search answer on as its own result, with the city extra
        // kept, and finishes.
        shadowOf(cities).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("大同市", shadowOf(cities).getResultIntent().getStringExtra("city"));
        assertTrue(cities.isFinishing());
    }

    /**
     * Sends a down and an up at the same point and time straight to the view, a tap with no
     * movement; x = 5 keeps it just inside the left edge.
     */
    private static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Searches only the rows currently attached to the list and matches the city text exactly; an
     * assertion error names the city that is missing.
     */
    private static View rowWithText(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.public_cityhot_item_textview);
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /**
     * Builds every adapter row afresh with no recycled view, so rows that are off screen count
     * too; each row view must itself be a TextView or the cast fails.
     */
    private static List<String> names(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return names;
    }
}
