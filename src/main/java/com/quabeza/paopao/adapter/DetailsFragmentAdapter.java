package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 订单详情Fragment Adapter: the status page first, then the detail page.
 */
public class DetailsFragmentAdapter extends FragmentAdapter {

    public DetailsFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, new String[]{"订单状态", "订单详情"});
    }
}
