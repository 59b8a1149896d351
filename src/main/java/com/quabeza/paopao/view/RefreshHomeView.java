package com.quabeza.paopao.view;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Pull-to-refresh header of the takeout home tab; it shows the same animation as
 * RefreshHeaderView.
 */
public class RefreshHomeView extends RefreshHeaderView {

    public RefreshHomeView(@NonNull Context context) {
        super(context);
    }
}
