package com.quabeza.paopao;

import com.quabeza.paopao.app.ImApplication;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * The tests' application (robolectric.properties): the real ImApplication, started after the server
 * stand-in, so that the app's server setting points at it. Robolectric makes a new application for each
 * test in one process, while EventBus keeps its default instance in a static field that ImApplication
 * may install only once, so that field is cleared first.
 */
public class TestApp extends ImApplication {
    @Override
    public void onCreate() {
        TestServer.ensureStarted();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
