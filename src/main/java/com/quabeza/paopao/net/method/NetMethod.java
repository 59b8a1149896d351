/*
 * Lazily creates one NetUtils proxy from ApiEngine's Retrofit and hands it out through getInstance
 * and getNet.
 */
package com.quabeza.paopao.net.method;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.net.interfaces.NetUtils;

/**
 * NetUtils 接口（retrofit2.Call 形式），与 ApiEngine 共用同一个 Retrofit
 */
public class NetMethod {
    private static volatile NetMethod netMethod;
    private final NetUtils net;

    private NetMethod() {
        net = ApiEngine.getInstance().getRetrofit().create(NetUtils.class);
    }

    public static NetMethod getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check stops two threads that both saw null from creating two instances.
        if (netMethod == null) {
            synchronized (NetMethod.class) {
                if (netMethod == null) {
                    netMethod = new NetMethod();
                }
            }
        }
        return netMethod;
    }

    public NetUtils getNet() {
        return net;
    }
}
