/*
 * Hosts ErrandFragment in a bare FragmentActivity after storing a city code. It then checks what
 * the stub server's data for that city makes the errand home show, and which screen or toast a tap
 * on each errand type gives. Login state comes from the FirstLogin and token values that
 * Errands.login overwrites, so the same tap behaves differently before and after it. Waits go
 * through Errands.until, which advances the main looper's clock between polls.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.running.ErrandFragment;
import com.quabeza.paopao.ui.running.activity.HelpDeliverActivity;
import com.quabeza.paopao.ui.running.activity.HelpGetActivity;
import com.quabeza.paopao.ui.running.activity.HelpLineActivity;
import com.quabeza.paopao.utils.SPUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Errand home (MainActivity tab 1, ErrandFragment): the city's errand types, the runners near the map's centre. */
@RunWith(RobolectricTestRunner.class)
public class ErrandHomeTest {

    /** The errand tab as MainActivity shows it, after its location fix stored the city code. */
    private static Activity errandTab(String cityCode) {
        // Stored before the fragment is attached, so the city code is in place when the fragment
        // starts loading.
        SPUtil.saveData(ImApplication.getContext(), "cityCode", cityCode);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ErrandFragment()).commitNow();
        return main;
    }

    @Test
    public void homeShowsRunnersAndTypesAndATypeOpensItsScreenOnceLoggedIn() throws Exception {
        // FirstLogin true marks a signed-out device, so the first tap on a type must be refused
        // with a login prompt.
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", true);
        Activity main = errandTab("0351");
        View root = main.getWindow().getDecorView();
        RecyclerView types = main.findViewById(R.id.rv_errand_type);
        Errands.until("runners and the place", () -> Errands.find(root, "附近有4个闪递人给您服务") != null
                && Errands.find(root, "桥头街快捷酒店") != null && types.getAdapter() != null);
        assertEquals(4, types.getAdapter().getItemCount());

        // The recycler needs a measure and layout pass before findViewHolderForAdapterPosition
        // returns holders.
        Errands.layout(types);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in clears FirstLogin and stores a token, so the same tap now opens the type's
        // screen.
        Errands.login();
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent deliver = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDeliverActivity.class.getName(), deliver.getComponent().getClassName());
        // The type's insurance amounts travel as a serializable list; Taiyuan's first type carries
        // three of them.
        assertEquals(3, ((List<?>) deliver.getSerializableExtra("specialList")).size());
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(HelpLineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Errands.pickPlace(main, R.id.tv_errand_location, "迎泽公园");
        Errands.until("the picked place", () -> Errands.find(root, "迎泽公园") != null);
    }

    @Test
    public void aCityWithoutErrandsSaysSoAndAnErrandNotOfferedIsRefused() throws Exception {
        // A city code with no errands must show the notice and no runner count; on failure, the
        // message lists every shown text.
        Activity none = errandTab("0999");
        View root = none.getWindow().getDecorView();
        Errands.until("the not served notice", () -> Errands.find(root, "您所在的城市还不能提供该服务") != null);
        assertTrue(Errands.texts(root).toString(), Errands.find(root, "附近有4个闪递人给您服务") == null);

        Errands.login();
        Activity lvliang = errandTab("0358");
        RecyclerView types = lvliang.findViewById(R.id.rv_errand_type);
        Errands.until("the errand types", () -> types.getAdapter() != null);
        Errands.layout(types);
        // In Lüliang the fourth type has the gray icon, and a tap on it only shows a toast and
        // starts nothing, while the second type still opens its screen.
        ImageView queue = types.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_errand_type);
        assertEquals(R.mipmap.icon_generation_gray, shadowOf(queue.getDrawable()).getCreatedFromResId());
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("该地区暂未提供该服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lvliang).getNextStartedActivity());
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(HelpGetActivity.class.getName(), shadowOf(lvliang).getNextStartedActivity().getComponent().getClassName());
    }
}
