/*
 * Starts one activity under Robolectric with native graphics on the configured screen, prints its
 * view tree and saves a PNG of it. The test server is started before the application is created,
 * and launch() then picks the activity, builds it and calls settle() so server replies and images
 * reach the main thread before anything is read. Unless an activity was named, throughGuide()
 * clicks past the first-run guide, using findPager() to find its ViewPager. dump() then prints the
 * tree recursively, and the root view is drawn into a bitmap.
 */
package com.quabeza.paopao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.quabeza.paopao.app.ImApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command, not a test (surefire's default pattern skips it): mvn -q test -Dtest=Launch
 * Starts the manifest's launcher activity through the real ImApplication (or the activity named by
 * -Dactivity=...), prints the view tree and writes target/screens/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ImApplication.class)
public class Launch {

    /** Runs before the application is made, so the app's server setting points at the stand-in. */
    @BeforeClass
    public static void startServer() {
        // ensureStarted() also sets the paopao.server system property to this URL; the printed URL
        // shows which loopback port was chosen.
        System.out.println("Server stand-in: " + TestServer.ensureStarted().baseUrl());
    }

    @Test
    public void launch() throws Exception {
        // An empty -Dactivity= counts as unset for choosing the activity.
        String name = System.getProperty("activity");
        String how = "-Dactivity";
        if (name == null || name.isEmpty()) {
            how = "launcher intent-filter in the manifest";
            // The query is limited to the app's own package, and the first MAIN/LAUNCHER match is
            // used.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> ris = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (ris.isEmpty()) throw new AssertionError("no launcher activity in manifest");
            name = ris.get(0).activityInfo.name;
        } else if (name.startsWith(".")) {
            name = RuntimeEnvironment.getApplication().getPackageName() + name;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, postCreate, resume and makes the window visible, so the
        // decor view is laid out before it is dumped or drawn.
        Activity a = Robolectric.buildActivity(cls).setup().get();
        settle();
        System.out.println("Application " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Started " + name + " (from " + how + ")");
        // This checks for null, not empty, so an empty -Dactivity= still walks through the guide.
        if (System.getProperty("activity") == null) {
            a = throughGuide(a);
        }
        View root = a.getWindow().getDecorView().getRootView();
        dump(root, "");
        // The bitmap takes the root's laid-out size; a root with zero width or height would make
        // createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/launch.png");
        // The path is relative to the working directory, and mkdirs creates target/screens if it
        // is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** On the first-run guide, pages to the last page and presses its start button, as a person does, then opens what it starts. */
    private static Activity throughGuide(Activity guide) throws Exception {
        // If either the start button or a ViewPager is missing, the activity is taken not to be
        // the guide and is returned unchanged.
        View start = guide.findViewById(R.id.btn_start);
        ViewPager pager = findPager(guide.getWindow().getDecorView());
        if (start == null || pager == null) {
            return guide;
        }
        // Moves to the last page, for example item 2 of 3, and settles before the click so the
        // page change has been applied.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        start.performClick();
        // Robolectric records the intent but does not start it, so the next activity is built here
        // from that same intent, which keeps its extras.
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        if (next == null) {
            return guide;
        }
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Casting assumes btn_start is a TextView or a subclass such as Button.
        System.out.println("Pressed \"" + ((TextView) start).getText() + "\" on the guide; started " + home.getClass().getName());
        settle();
        return home;
    }

    /**
     * Depth-first in child order: returns the first ViewPager found, or null when the tree has
     * none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app's background work (server calls, image loading) come back to the main thread. */
    private static void settle() throws InterruptedException {
        // Forty rounds of idling the main looper and sleeping 50 ms give background threads about
        // two seconds to post their results; work that finishes later is not seen.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void dump(View v, String indent) {
        String id = "";
        // Prints the resource entry name when one resolves; otherwise it prints the raw id after
        // '#'.
        if (v.getId() != View.NO_ID) {
            try {
                id = " @" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // One line per view: class name, id, quoted text for TextViews, and "(hidden)" for both
        // INVISIBLE and GONE.
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
