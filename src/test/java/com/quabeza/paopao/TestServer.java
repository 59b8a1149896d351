package com.quabeza.paopao;

import com.quabeza.paopao.server.StubServer;

/**
 * One server stand-in per JVM on a free loopback port. Call ensureStarted() from a static initializer of
 * each test class, so that the setting paopao.server is set before any app class reads utils.Constants.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer ensureStarted() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("paopao.server", server.baseUrl());
        }
        return server;
    }
}
