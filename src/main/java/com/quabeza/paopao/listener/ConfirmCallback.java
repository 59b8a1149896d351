package com.quabeza.paopao.listener;

import android.app.Dialog;

/**
 * Confirm button of a dialog that hands back up to three chosen values.
 */
public interface ConfirmCallback {
    void onConfirm(Dialog dialog, String first, String second, String third);
}
