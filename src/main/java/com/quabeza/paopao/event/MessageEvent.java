package com.quabeza.paopao.event;

/**
 * A broadcast between screens naming what changed, e.g. "更新购物车".
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
