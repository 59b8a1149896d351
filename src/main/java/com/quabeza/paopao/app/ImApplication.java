/*
 * Sets up process-wide services when the app starts and exposes them through static fields and
 * accessors. onCreate stores the application context first, because the HTTP cache directory, the
 * token helpers and getInstance all read mContext. It then builds the shared OkHttp client,
 * registers with WeChat, starts push, installs the default EventBus, links cartEntity to the
 * AllCartEntity map and prepares a one-shot location client. mContext stays null until onCreate
 * has run.
 */
package com.quabeza.paopao.app;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.mob.MobSDK;
import com.quabeza.paopao.api.NetworkInterceptor;
import com.quabeza.paopao.bean.other.AllCartEntity;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.utils.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

public class ImApplication extends MultiDexApplication {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static Map<String, List<GoodsListBean>> cartEntity;
    public static IWXAPI iwxapi;
    public static Context mContext;
    /** The older screens' location client: one fix (with address) per startLocation. */
    public static AMapLocationClient locationClient;
    /** A map location client an older map screen may keep; destroyed with that screen. */
    public static AMapLocationClient mapService;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        MobSDK.init(this);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //需要使用okhttputils 框架
        int cacheSize = 100 * 1024 * 1024;
        // 100 MiB
        File cacheDirectory = new File(mContext.getCacheDir(), "OkHttpCache");
        // With the size above, the cache in the OkHttpCache folder is capped at 100 * 1024 * 1024
        // = 104,857,600 bytes.
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // addInterceptor runs once per call and also sees cache hits, while the NetworkInterceptor
        // runs only for requests that reach the network; all three timeouts are 30 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(interceptor)
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .cache(cache)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        regToWx();
        /*****************************推送初始化***************************************/
        JPushInterface.setDebugMode(true);    // 设置开启日志, 发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush
        // installDefaultEventBus makes this bus the one EventBus.getDefault returns and throws if
        // a default already exists, so it must run once, before any getDefault call. Exceptions in
        // subscribers are not rethrown to the poster.
        EventBus.builder().throwSubscriberException(false).installDefaultEventBus();
        // This is the same map object AllCartEntity holds, not a copy, so a change made through
        // either one is seen by both.
        cartEntity= AllCartEntity.getInstance().getCartEntity();
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
    }

    /**
     * 微信注册并生成iwxapi对象
     */
    private void regToWx() {
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // 将该app注册到微信
        iwxapi.registerApp(WX_APP_ID);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public static Context getContext() {
        return mContext;
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * The cast works because mContext holds getApplicationContext(), which for an app is its
     * Application object; before onCreate this returns null.
     */
    public static ImApplication getInstance() {
        return (ImApplication) mContext;
    }

    /** The login token the newer screens keep under "token" (with "FirstLogin" true when logged out); "" when logged out. */
    public static String getToken() {
        return (String) SPUtil.getData(mContext, "token", "");
    }

    /**
     * FirstLogin is stored as token.isEmpty(): setToken("") leaves it true and setToken("abc")
     * leaves it false. A null token reaches SPUtil before isEmpty throws NullPointerException.
     */
    public static void setToken(String token) {
        SPUtil.saveData(mContext, "token", token);
        SPUtil.saveData(mContext, "FirstLogin", token.isEmpty());
    }

    /** The errand settings the older errand tab keeps in AppConstants.RUN_LEG_FILE; null before it has loaded them. */
    public static RunLegBean getRunLegBean() {
        // The file is opened and deserialized again on every call; a missing or unreadable file
        // yields null, and try-with-resources closes the stream either way.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(AppConstants.RUN_LEG_FILE))) {
            return (RunLegBean) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** The preference key of the goods search history. */
    public static String getHistoryKey() {
        return "searchHistory";
    }
}
