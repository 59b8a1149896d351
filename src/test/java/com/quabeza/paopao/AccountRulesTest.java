/*
 * Runs the app's register, login, personal-info and address models against a local server stub and
 * checks their replies synchronously. Before each test the Rx IO and main-thread schedulers are
 * replaced by immediate ones, so toBlocking().single() gets the reply on the test thread; after
 * each test they are reset. Request JSON is encoded with DeCodeUtil under an mtd of "1" or "22",
 * and replies are decoded with the mtd the response names. Fresh phone numbers keep the tests
 * apart in the shared server state.
 */
package com.quabeza.paopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import com.google.gson.Gson;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.bean.request.RegisterReqs;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.bean.response.personal.LoginResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.request.LoginReqs;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.ui.personal.address.mvp.AddressModel;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalModel;
import com.quabeza.paopao.ui.personal.login.mvp.LoginModel;
import com.quabeza.paopao.ui.personal.register.RegisterModel;
import com.quabeza.paopao.utils.DeCodeUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Rules of accounts and the wire encodings, through the app's models against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * One server for the whole class; its state maps tokens back to users for the checks.
     */
    private static final StubServer SERVER = TestServer.ensureStarted();
    /**
     * Mixed into newPhone so that two numbers made in the same microsecond still differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private final Gson gson = new Gson();

    @Before
    public void immediateSchedulers() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // The plugin is reset before registering, as RxAndroid refuses a second hook registration;
        // AndroidSchedulers.reset then drops the main-thread scheduler it had cached.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        AndroidSchedulers.reset();
    }

    @After
    public void resetSchedulers() {
        // Undoes the hooks so other test classes get the real schedulers.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void everyMtdEncodingRoundTripsThroughTheServer() {
        String json = gson.toJson(new RegisterReqs(newPhone(), "密码pass", null, "0351"));
        for (String mtd : new String[]{"22", "1"}) {
            // Encoding and then decoding must give back the same JSON, Chinese text included,
            // before anything is sent to the server.
            assertEquals(json, DeCodeUtil.decode(DeCodeUtil.encode(json, mtd), mtd));
            // Base64.DEFAULT breaks lines (sent as %0A); 3DES uses the key shared with the server
            String phone = newPhone();
            DataResp resp = register(phone, "pass" + mtd + "pass", mtd);
            assertEquals(1000, resp.getCode());
            // The reply is decoded with the mtd the server put in it, not the one that was sent.
            RegisterResp body = gson.fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), RegisterResp.class);
            assertEquals(phone, SERVER.state.userByToken(body.getData().getToken()).phone);
        }
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() {
        String phone = newPhone();
        assertEquals(1000, register(phone, "right1", "1").getCode());

        DataResp ok = login(phone, "right1");
        assertEquals(1000, ok.getCode());
        LoginResp body = gson.fromJson(DeCodeUtil.decode(ok.getData(), ok.getMtd()), LoginResp.class);
        assertEquals(phone, SERVER.state.userByToken(body.getData().getToken()).phone);

        // Only "not 1000" is checked, both for a wrong password and for a phone never registered.
        assertNotEquals(1000, login(phone, "wrong1").getCode());
        assertNotEquals(1000, login(newPhone(), "right1").getCode());
    }

    @Test
    public void unknownTokenGives1002() {
        String token = "{\"token\":\"no-such-token\"}";
        // The same unknown token is sent under both encodings, so each encoding must get through
        // decoding to the token check.
        assertEquals(1002, new PersonalModel().getUserInfo(DeCodeUtil.encode(token, "1"), "1")
                .toBlocking().single().getCode());
        assertEquals(1002, new AddressModel().getAddress(DeCodeUtil.encode(token, "22"), "22")
                .toBlocking().single().getCode());
    }

    @Test
    public void oneDefaultAddressListedFirst() {
        DataResp reg = register(newPhone(), "secret", "1");
        String token = gson.fromJson(DeCodeUtil.decode(reg.getData(), reg.getMtd()), RegisterResp.class)
                .getData().getToken();
        AddressModel model = new AddressModel();
        for (String name : new String[]{"张三", "李四"}) {
            AddressReqs a = new AddressReqs();
            a.setToken(token);
            a.setUserName(name);
            a.setUserPhone("13900000000");
            a.setLocation("迎泽大街");
            a.setDoorplate("1号");
            a.setCityCode("0351");
            assertEquals(1000, model.saveAddress(encode(a), "22").toBlocking().single().getCode());
        }
        // After the two saves the list reads [张三 "1", 李四 "0"]: the first address saved became the
        // default.
        List<AddressResp.AddressBean> list = addresses(model, token);
        assertEquals("张三", list.get(0).getUserName());
        assertEquals("1", list.get(0).getIsDefault());
        assertEquals("0", list.get(1).getIsDefault());

        AddressReqs second = new AddressReqs();
        second.setToken(token);
        // Making 李四 the default moves it first and clears 张三's flag; deleting 李四, then the
        // default, leaves 张三 alone and default again.
        second.setId(list.get(1).getId());
        assertEquals(1000, model.setDefault(encode(second), "22").toBlocking().single().getCode());
        list = addresses(model, token);
        assertEquals("李四", list.get(0).getUserName());
        assertEquals("0", list.get(1).getIsDefault());

        assertEquals(1000, model.delAddress(encode(second), "22").toBlocking().single().getCode());
        list = addresses(model, token);
        assertEquals(1, list.size());
        assertEquals("1", list.get(0).getIsDefault());
    }

    private List<AddressResp.AddressBean> addresses(AddressModel model, String token) {
        AddressReqs q = new AddressReqs();
        q.setToken(token);
        DataResp resp = model.getAddress(encode(q), "22").toBlocking().single();
        assertEquals(1000, resp.getCode());
        return gson.fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), AddressResp.class).getData();
    }

    private DataResp register(String phone, String password, String mtd) {
        String json = gson.toJson(new RegisterReqs(phone, password, null, "0351"));
        // RegisterModel and LoginModel take mtd first and data second, while the address and
        // personal models take data first and mtd second.
        return new RegisterModel().register(mtd, DeCodeUtil.encode(json, mtd)).toBlocking().single();
    }

    private DataResp login(String phone, String password) {
        LoginReqs req = new LoginReqs();
        req.setUserPhone(phone);
        req.setPassWord(password);
        req.setPort("1");
        return new LoginModel().login("1", DeCodeUtil.encode(gson.toJson(req), "1")).toBlocking().single();
    }

    private String encode(Object bean) {
        return DeCodeUtil.encode(gson.toJson(bean), "22");
    }

    private static String newPhone() {
        // Microseconds plus the counter, modulo 10^8, zero-padded to eight digits after 139; e.g.
        // a sum ending in 1234 gives 13900001234.
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000L);
    }
}
