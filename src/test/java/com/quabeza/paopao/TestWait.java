package com.quabeza.paopao;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;

/** Waits for the app's background calls to the server stand-in: runs the main looper until the condition holds. */
public final class TestWait {
    private TestWait() {
    }

    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
