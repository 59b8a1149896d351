package com.quabeza.paopao.base;

/**
 * Envelope read by BaseSubscriber: a result code, a message and the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
