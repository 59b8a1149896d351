package com.quabeza.paopao.listener;

import android.app.Dialog;

/**
 * Buttons of a selection dialog: reset (filter dialog) or cancel (price dialog), and confirm
 * with the selection as text.
 */
public interface SelectDialogListener {
    default void onReset(Dialog dialog) {
        dialog.dismiss();
    }

    default void onCancel(Dialog dialog) {
        dialog.dismiss();
    }

    void onConfirm(Dialog dialog, String result);
}
