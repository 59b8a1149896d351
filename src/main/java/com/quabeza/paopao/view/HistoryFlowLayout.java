/*
 * Adds nothing to FlowLayout; both constructors pass straight through, so history tags wrap under
 * FlowLayout's rules.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索历史标签的流式布局：一行放不下时换行。
 */
public class HistoryFlowLayout extends FlowLayout {

    public HistoryFlowLayout(Context context) {
        super(context);
    }

    public HistoryFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
