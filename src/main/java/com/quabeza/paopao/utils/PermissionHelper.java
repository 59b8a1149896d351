package com.quabeza.paopao.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells which runtime permissions are not granted yet.
 */
public class PermissionHelper {
    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /** True when any of the permissions still has to be asked for. */
    public boolean shouldRequest(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }
}
