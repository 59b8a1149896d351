package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;

import com.quabeza.paopao.ui.fragment.AllOrderFragment;
import com.quabeza.paopao.ui.fragment.CommentOrderFragment;
import com.quabeza.paopao.ui.fragment.RefundOrderFragment;

/**
 * The pages of the older order tab, by position: 0 all orders, 1 to comment, 2 refunds.
 */
public class TabFragmentFactory {

    public static Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new CommentOrderFragment();
            case 2:
                return new RefundOrderFragment();
            default:
                return new AllOrderFragment();
        }
    }
}
