package com.quabeza.paopao.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器：服务器没有给出缓存策略的 GET 响应（图片、网页、安装包）缓存 60 秒，使 OkHttp 的缓存生效。
 */
public class NetworkInterceptor implements Interceptor {
    /**
     * In seconds.
     */
    private static final int MAX_AGE = 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if ("GET".equals(request.method()) && response.header("Cache-Control") == null) {
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + MAX_AGE)
                    .build();
        }
        return response;
    }
}
