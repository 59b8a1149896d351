/*
 * The constructor sets the content view, binds it, then sets the window width to screenWidth ×
 * getInt1() / getInt2(), e.g. 1080 × 4 / 5 = 864 px. All three abstract methods run inside the
 * superclass constructor, before subclass fields are set, so they must return constants.
 */
package com.quabeza.paopao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Dialog showing getContentView(), bound with ButterKnife, getInt1()/getInt2() of the screen
 * width wide (4 and 5 make it four fifths).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getContentView());
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels * getInt1() / getInt2();
        getWindow().setAttributes(params);
    }

    protected abstract int getContentView();

    protected abstract int getInt1();

    protected abstract int getInt2();
}
