/*
 * Maps a tab position to a new message page; callers must handle null for any position other than
 * 0 and 1, for example a pager that asks for position 2.
 */
package com.quabeza.paopao.fragment;

import android.support.v4.app.Fragment;

import com.quabeza.paopao.ui.fragment.deriveFragment.MyMessageFragment;
import com.quabeza.paopao.ui.fragment.deriveFragment.SystemMessageFragment;

/**
 * 我的消息的页面：0 用户消息，1 系统消息；其他位置没有页面，返回 null。每次调用都新建页面。
 */
public class MessageFragmentFactory {

    public static Fragment create(int position) {
        switch (position) {
            case 0:
                return new MyMessageFragment();
            case 1:
                return new SystemMessageFragment();
            default:
                return null;
        }
    }
}
