/*
 * Forwards CountDownTimer's tick and finish callbacks to an optional listener. A timer without a
 * listener still runs but reports nothing.
 */
package com.quabeza.paopao.view;

import android.os.CountDownTimer;

/**
 * Countdown of the "get verification code" button; ticks and the end go to the listener.
 */
public class CountDownTime extends CountDownTimer {
    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private CountDownListener listener;

    public CountDownTime(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The listener may be set after start() or not at all, so each callback checks it.
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
