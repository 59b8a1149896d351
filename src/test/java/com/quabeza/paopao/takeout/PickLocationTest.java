/*
 * Changes the takeout home's place through a chain of activity results. The home opens
 * SelectAddressActivity, which in turn opens the city list and a keyword search. The map's final
 * result goes back to the home, which then has to list shops of the new city. Each sub-screen is
 * built from the intent its caller started, and its answer is fed back with receiveResult on that
 * same intent.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.activity.CityListActivity;
import com.quabeza.paopao.ui.common.activity.SearchActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Picking the place of the takeout home: map POIs around the place, a keyword search, the home reloads for it. */
@RunWith(RobolectricTestRunner.class)
public class PickLocationTest {
    /**
     * Kept as a field so closeHome can tear the home down after the test.
     */
    private ActivityController<MainActivity> home;

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    @Test
    public void aSearchedPlaceInAnotherServedCityBecomesTheHomesPlace() throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View root = main.getWindow().getDecorView();
        TestWait.until("the Taiyuan shops", () -> Screen.shows(root, "老太原刀削面"));

        Screen.click(main.findViewById(R.id.ll_location));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectAddressActivity map = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        View mapRoot = map.getWindow().getDecorView();
        RecyclerView pois = map.findViewById(R.id.rb_addList);
        TestWait.until("the places around", () -> Screen.names(pois, R.id.tv_poi_name).contains("柳巷商业街"));
        assertTrue(Screen.shows(mapRoot, "太原市"));

        // the city list (its own test: city.CityListTest) answers with the city picked there
        Screen.click(map.findViewById(R.id.ll_select_city));
        Intent cities = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), cities.getComponent().getClassName());
        // The city list is never built. Its answer is faked as RESULT_OK with the city extra, and
        // the map's header must then show that city.
        shadowOf(map).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("city", "吕梁市"));
        assertTrue(Screen.shows(mapRoot, "吕梁市"));

        Screen.click(map.findViewById(R.id.tv_search_address));
        Intent find = shadowOf(map).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, find).setup().get();
        ((EditText) search.findViewById(R.id.ed_txt_search_address)).setText("吕梁学院");
        RecyclerView found = search.findViewById(R.id.rv_search_list);
        TestWait.until("the search results", () -> Screen.names(found, R.id.tv_poi_name).contains("吕梁学院"));
        Screen.tap(found, "吕梁学院");
        // The search's result intent, set by the tap on 吕梁学院, becomes the map's answer to the find
        // request.
        shadowOf(map).receiveResult(find, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Screen.pass(500);
        TestWait.until("the places around the found one",
                () -> "吕梁学院".equals(Screen.names(pois, R.id.tv_poi_name).get(0)));

        Screen.tap(pois, "吕梁学院");
        // Tapping a POI finishes the map with a result, which the home receives under its original
        // pick request.
        assertTrue(map.isFinishing());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        TestWait.until("the Lüliang shops", () -> Screen.shows(root, "离石碗托"));
        assertTrue(Screen.shows(root, "吕梁学院"));
        // The map's result also carries the new city's code, read here after the home has
        // reloaded.
        assertEquals("0358", shadowOf(map).getResultIntent().getStringExtra("cityCode"));
    }
}
