// Stand-in for MobSDK 3.x com.mob.MobSDK: the start-up call of Mob's SDKs (SMSSDK, ShareSDK). It keeps
// the application context; there is no Mob service or app key check here.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
