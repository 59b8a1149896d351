package com.quabeza.paopao.older.account;

import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.SPUtil;

import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the older account, message and evaluation tests: users and SMS codes. */
final class Older {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Older() {
    }

    static String newPhone() {
        return "1351000" + String.format("%04d", PHONES.incrementAndGet());
    }

    /** A new user, logged in on this device (SP "token"). */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register(newPhone(), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        return u;
    }

    /** The code of the last SMS sent to the phone (logged under "SMSSDK"). */
    static String smsCode(String phone) throws Exception {
        String[] code = new String[1];
        TestWait.until("an SMS to " + phone, () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                if (item.msg.contains(phone + ": ")) {
                    code[0] = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }
}
