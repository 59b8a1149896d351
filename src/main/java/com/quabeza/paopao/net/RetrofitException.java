/*
 * Maps any Throwable from a network call onto a ResponeThrowable that holds a numeric code and a
 * fixed user-facing message, and keeps the original throwable as its cause. A ServerException
 * keeps its own code and message. The other recognized types get 9001, 9002, 9003 or 9005, and
 * anything else gets 9000.
 */
package com.quabeza.paopao.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class RetrofitException {

    /**
     * The checks run top to bottom and the first match wins. For example, a SocketTimeoutException
     * gives code 9002, and a null e falls through to the final branch with 9000, because
     * instanceof is false for null.
     */
    public static ResponeThrowable handleException(Throwable e){
        if(e instanceof HttpException){
            HttpException httpException = (HttpException)e;
            ResponeThrowable ex = new ResponeThrowable(e, 9003);
            // the HTTP status code is read but does not affect the message
            httpException.code();
            ex.message = "网络错误";
            return ex;
        }else if(e instanceof ServerException){
            ServerException resultException = (ServerException)e;
            ResponeThrowable ex = new ResponeThrowable(resultException,resultException.code);
            ex.message = resultException.getMessage();
            return ex;
        }else if(e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException){
            ResponeThrowable ex = new ResponeThrowable(e, 9001);
            ex.message = "解析错误";
            return ex;
        }else if(e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException){
            ResponeThrowable ex = new ResponeThrowable(e, 9002);
            ex.message = "连接失败";
            return ex;
        }else if (e instanceof SSLHandshakeException) {
            ResponeThrowable ex = new ResponeThrowable(e, 9005);
            ex.message = "证书验证失败";
            return ex;
        }else{
            ResponeThrowable ex = new ResponeThrowable(e, 9000);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * message is a separate public field, not what getMessage() returns. super(throwable) makes
     * getMessage() report the cause's toString(), so callers must read the message and code fields
     * directly.
     */
    public static class ResponeThrowable extends Exception{
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

}
