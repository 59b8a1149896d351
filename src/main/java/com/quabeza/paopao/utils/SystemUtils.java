/*
 * Looks through up to 100 running tasks and returns true at the first one whose base activity
 * belongs to packageName. The list comes from getRunningTasks, which recent Android versions limit
 * to the caller's own tasks.
 */
package com.quabeza.paopao.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the app has a task with screens open.
 */
public class SystemUtils {

    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
