package com.quabeza.paopao.bean.other;

import java.io.Serializable;

/**
 * One reminder of an order: its ordinal, the shop/runner reply and the time (ms).
 */
public class OrderReminderList implements Serializable {
    private String orderNum;
    private String replayMessage;
    private long reminderTime;

    public String getOrderNum() {
        return orderNum;
    }

    public String getReplayMessage() {
        return replayMessage;
    }

    public long getReminderTime() {
        return reminderTime;
    }
}
