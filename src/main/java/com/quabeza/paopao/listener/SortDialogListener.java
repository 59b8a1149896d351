package com.quabeza.paopao.listener;

import android.app.Dialog;

/**
 * The four choices of the sort dialog (sort types "1" to "4").
 */
public interface SortDialogListener {
    void onFirstOption(Dialog dialog);

    void onSecondOption(Dialog dialog);

    void onThirdOption(Dialog dialog);

    void onFourthOption(Dialog dialog);
}
