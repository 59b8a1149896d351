package com.quabeza.paopao.constant;

import com.quabeza.paopao.app.ImApplication;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

/**
 * Values the older screens share: this device's push registration id and the file that keeps
 * the last errand settings (RunLegBean) read back by ImApplication.getRunLegBean().
 */
public class AppConstants {
    public static String registrationId = JPushInterface.getRegistrationID(ImApplication.getContext());

    public static final String RUN_LEG_FILE = new File(ImApplication.getContext().getCacheDir(), "run_leg.dat").getPath();
}
