package com.quabeza.paopao;

import android.support.v4.content.FileProvider;
import android.util.SparseArray;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.factory.MainFactory;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The tests' application (robolectric.properties): the real ImApplication, started after the server
 * stand-in, so that the app's server setting points at it. Robolectric makes a new application for each
 * test in one process, while EventBus keeps its default instance in a static field that ImApplication
 * may install only once, so that field is cleared first; so is the home screen's static tab cache, which
 * would otherwise hand the last test's fragments to the next test's home screen.
 */
public class TestApp extends ImApplication {
    @Override
    public void onCreate() {
        TestServer.ensureStarted();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            Field tabs = MainFactory.class.getDeclaredField("fragments");
            tabs.setAccessible(true);
            ((SparseArray<?>) tabs.get(null)).clear();
            // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends right after
            // a click drops that runnable with its looper, so the static flag is set again for the next test.
            Field clicksEnabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.set(null, true);
            // FileProvider keeps the roots it read (under the first test's temporary storage) in a static map.
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
