package com.quabeza.paopao.older.home;

import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.SPUtil;

import java.util.concurrent.atomic.AtomicInteger;

/** The older home's test helpers: a login as the app stores it. */
final class Home {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Home() {
    }

    static CatalogState catalog() {
        return CatalogState.of(SERVER);
    }

    /** A new user, logged in on this device (SP "token"); returns the user. */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register("1371234" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        return u;
    }

    static String token(ServerState.User u) {
        return ImApplication.getToken();
    }
}
