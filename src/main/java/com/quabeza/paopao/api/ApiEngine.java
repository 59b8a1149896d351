/*
 * Builds one shared Retrofit instance on the first getInstance call, over an OkHttp client with
 * 30-second connect, read and write timeouts, body-level logging and the caching
 * NetworkInterceptor. Gson converts bodies and RxJava wraps calls; getApiService creates the
 * service interface from that instance.
 */
package com.quabeza.paopao.api;

import com.quabeza.paopao.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求引擎：Retrofit + Gson + RxJava，地址为 Constants.BASE_URL
 */
public class ApiEngine {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built engine.
     */
    private static volatile ApiEngine apiEngine;
    private final Retrofit retrofit;

    private ApiEngine() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static ApiEngine getInstance() {
        if (apiEngine == null) {
            synchronized (ApiEngine.class) {
                if (apiEngine == null) {
                    apiEngine = new ApiEngine();
                }
            }
        }
        return apiEngine;
    }

    public ApiService getApiService() {
        // Each call builds a new service proxy on the shared Retrofit, so callers may keep one
        // instead of calling again.
        return retrofit.create(ApiService.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
