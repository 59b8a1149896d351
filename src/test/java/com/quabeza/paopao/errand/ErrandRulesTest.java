/*
 * Calls ErrandModel's quote and submit requests directly against the stub server. Each request's
 * JSON is encoded with DeCodeUtil, and each answer is decoded with the mtd value it carries.
 * Before each test the schedulers are swapped for immediate ones, so toBlocking gets the answer on
 * the test thread, and a fresh user is logged in to supply the token. The worked prices fix the
 * tariffs, and the refusal codes fix which input each rule rejects. Submitting needs a prior
 * quote's order number and exactly its money.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.request.CommitRunningOrderReqs;
import com.quabeza.paopao.bean.request.ErrandOrderReqs;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.ui.running.mvp.ErrandModel;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The quote (errands/cost) and submit rules the errand screens rest on, through the app's ErrandModel. */
@RunWith(RobolectricTestRunner.class)
public class ErrandRulesTest {
    /**
     * Latitude first and longitude second, as ask reads them; the first two points lie close
     * together and the third lies further south.
     */
    private static final String[] LIUXIANG = {"37.8712", "112.5652"};
    private static final String[] ZHONGLOU = {"37.8701", "112.5673"};
    private static final String[] TAIYUAN_SOUTH = {"37.7985", "112.6062"};
    private final ErrandModel model = new ErrandModel();
    private final Gson gson = new Gson();
    /**
     * Read after login; quotesAreRefusedOutsideWhatIsOffered overwrites it to try a token the
     * server never issued.
     */
    private String token;

    @Before
    public void immediateSchedulers() {
        // IO work runs in place, so the network call happens inside toBlocking on the test thread.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The hooks are reset first because RxAndroidPlugins accepts a schedulers hook only once
        // and throws if one is already registered.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers caches its main-thread scheduler, so it is reset to pick up the new
        // hook.
        AndroidSchedulers.reset();
        Errands.login();
        token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers so later tests don't run with immediate ones.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * A null pair leaves both coordinates of that end unset, as queue errands send none.
     */
    private ErrandOrderReqs ask(String city, String runType, String[] get, String[] send) {
        ErrandOrderReqs r = new ErrandOrderReqs();
        r.setToken(token);
        r.setCityCode(city);
        r.setRunType(runType);
        if (get != null) {
            r.setGetLatitude(get[0]);
            r.setGetLongitude(get[1]);
        }
        if (send != null) {
            r.setSendLatitude(send[0]);
            r.setSendLongitude(send[1]);
        }
        return r;
    }

    private DataResp quote(ErrandOrderReqs r) {
        // The request JSON is encoded with the same value that is passed along as the second
        // argument.
        return model.getOrderNumber(DeCodeUtil.encode(gson.toJson(r), "22"), "22").toBlocking().single();
    }

    private double money(ErrandOrderReqs r) {
        DataResp resp = quote(r);
        // Only code 1000 carries a price; any other code fails here, before decoding.
        assertEquals(1000, resp.getCode());
        return gson.fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), ErrandOrderResp.class).getMoney();
    }

    @Test
    public void quotesFollowTheErrandTheDistanceAndTheCity() {
        // Taiyuan: 8 for the first 3 km, 2 a km after; a chosen insurance amount is added
        assertEquals(8.0, money(ask("0351", "0", LIUXIANG, ZHONGLOU)), 0.001);
        // An insurance amount of 3 on top of the 8.0 short trip gives 11.0.
        ErrandOrderReqs insured = ask("0351", "0", LIUXIANG, ZHONGLOU);
        insured.setQuoteMoney("3");
        assertEquals(11.0, money(insured), 0.001);
        // 8.85 km giving 20 fits charging each started kilometre past the first 3: 9 − 3 = 6 km at
        // 2 is 12, plus the base 8.
        assertEquals(20.0, money(ask("0351", "1", LIUXIANG, TAIYUAN_SOUTH)), 0.001); // 8.85 km
        ErrandOrderReqs buy = ask("0351", "2", LIUXIANG, TAIYUAN_SOUTH);
        buy.setGoodsMoney("12.5");
        // 20 for the same distance, plus 5 for service and 12.5 for the goods, gives 37.5.
        assertEquals(37.5, money(buy), 0.001); // the distance, a service fee of 5 and the goods
        ErrandOrderReqs queue = ask("0351", "3", null, null);
        queue.setLineLongTime("1.5");
        // 1.5 × 25 = 37.5; queue errands are priced by time alone and send no coordinates.
        assertEquals(37.5, money(queue), 0.001); // 25 an hour
        // Lüliang's short trip costs 6.0, so each city code has its own tariff.
        assertEquals(6.0, money(ask("0358", "0", new String[]{"37.5191", "111.1441"}, new String[]{"37.5222", "111.1389"})), 0.001);
    }

    @Test
    public void quotesAreRefusedOutsideWhatIsOffered() {
        ErrandOrderReqs notOffered = ask("0351", "0", LIUXIANG, ZHONGLOU);
        // 7 is not among the offered insurance amounts; a missing destination is refused with the
        // same code.
        notOffered.setQuoteMoney("7");
        assertEquals(1001, quote(notOffered).getCode());
        assertEquals(1001, quote(ask("0351", "0", LIUXIANG, null)).getCode());
        // A city without errands, and an errand type the city lacks, both give 1006.
        assertEquals(1006, quote(ask("0999", "0", LIUXIANG, ZHONGLOU)).getCode());
        ErrandOrderReqs queueInLvliang = ask("0358", "3", null, null);
        queueInLvliang.setLineLongTime("1.0");
        assertEquals(1006, quote(queueInLvliang).getCode());
        // A token the server never issued gives 1002 for a request that otherwise quotes.
        token = "no-such-token";
        assertEquals(1002, quote(ask("0351", "0", LIUXIANG, ZHONGLOU)).getCode());
    }

    @Test
    public void anOrderIsTakenOnlyForItsOwnQuote() {
        ErrandOrderReqs q = ask("0351", "0", LIUXIANG, ZHONGLOU);
        DataResp resp = quote(q);
        ErrandOrderResp quoted = gson.fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), ErrandOrderResp.class);
        CommitRunningOrderReqs o = new CommitRunningOrderReqs();
        o.setToken(token);
        o.setCityCode("0351");
        o.setOrderType("0");
        o.setGetLatitude(LIUXIANG[0]);
        o.setGetLongitude(LIUXIANG[1]);
        o.setSendLatitude(ZHONGLOU[0]);
        o.setSendLongitude(ZHONGLOU[1]);
        o.setSendAddress("柳巷");
        o.setGetAddress("钟楼街");
        o.setSendPhone("13900000001");
        o.setGetPhone("13900000002");
        o.setPayMoney("8.0");
        assertEquals(1001, submit(o).getCode()); // no quote asked for (the price not fetched)
        // With the quote's order number but 5.0 instead of the quoted 8.0, the server answers
        // 1004.
        o.setOrderNum(quoted.getOrderNo());
        o.setPayMoney("5.0");
        assertEquals(1004, submit(o).getCode());
        o.setPayMoney(String.valueOf(quoted.getMoney()));
        // An empty pickup phone is refused with 1001 even when the order number and money match.
        o.setGetPhone("");
        assertEquals(1001, submit(o).getCode());
        o.setGetPhone("13900000002");
        // Only the complete request, with the quoted number and money, is taken; the order then
        // shows status 6 on the server.
        assertEquals(1000, submit(o).getCode());
        assertEquals(6, Errands.state().order(quoted.getOrderNo()).get("status").getAsInt());
    }

    /**
     * Submits through the WeChat pay request, with the same encoding that quote uses.
     */
    private DataResp submit(CommitRunningOrderReqs o) {
        return model.goRunWeChatpay(DeCodeUtil.encode(gson.toJson(o), "22"), "22").toBlocking().single();
    }
}
