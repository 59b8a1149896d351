/*
 * Builds the header and footer views that the SwipeControl library shows while pulling down to
 * refresh and while loading more, and updates their texts as the library reports each status. The
 * head is a 20 dp spinner followed by a grey text, the foot a single grey text. onSwipeStatue
 * switches the texts and shows the spinner only while the head is loading.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.powyin.scroll.widget.SwipeControl;
import com.quabeza.paopao.utils.DensityUtils;

/**
 * Pull-to-refresh header for SwipeRefresh: a spinner and a status text side by side, the text
 * following the pull (下拉刷新, 松开刷新, 正在刷新, 刷新完成).
 */
public class SwipeControlStyle_Horizontal implements SwipeControl {
    private final LinearLayout head;
    private final ProgressBar progress;
    private final TextView headText;
    private final TextView foot;

    public SwipeControlStyle_Horizontal(Context context) {
        // 14 dp converted to pixels is the vertical padding of both views; half of it spaces the
        // text from the spinner.
        int padding = DensityUtils.dp2px(context, 14);
        head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER);
        head.setPadding(0, padding, 0, padding);
        int size = DensityUtils.dp2px(context, 20);
        progress = new ProgressBar(context);
        progress.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // Hidden until a head-loading status arrives.
        progress.setVisibility(View.GONE);
        headText = new TextView(context);
        headText.setTextColor(Color.parseColor("#999999"));
        headText.setPadding(padding / 2, 0, 0, 0);
        headText.setText("下拉刷新");
        head.addView(progress);
        head.addView(headText);

        foot = new TextView(context);
        foot.setGravity(Gravity.CENTER);
        foot.setPadding(0, padding, 0, padding);
        foot.setTextColor(Color.parseColor("#999999"));
        foot.setText("正在加载");
    }

    @Override
    public View getSwipeHead() {
        return head;
    }

    @Override
    public View getSwipeFoot() {
        return foot;
    }

    @Override
    public int getOverScrollHei() {
        return 0;
    }

    @Override
    public void onSwipeStatue(SwipeStatus status, int visibleHei, int wholeHei) {
        // Runs for every status, so foot statuses and both completions also hide the spinner;
        // visibleHei and wholeHei are not used.
        progress.setVisibility(status == SwipeStatus.SWIPE_HEAD_LOADING ? View.VISIBLE : View.GONE);
        switch (status) {
            case SWIPE_HEAD_TOAST:
                headText.setText("下拉刷新");
                break;
            case SWIPE_HEAD_OVER:
                headText.setText("松开刷新");
                break;
            case SWIPE_HEAD_LOADING:
                headText.setText("正在刷新");
                break;
            case SWIPE_HEAD_COMPLETE_OK:
                headText.setText("刷新完成");
                break;
            // Both error endings show the same text.
            case SWIPE_HEAD_COMPLETE_ERROR_AUTO_CANCEL:
            case SWIPE_HEAD_COMPLETE_ERROR_FIXED:
                headText.setText("刷新失败");
                break;
            case SWIPE_LOAD_LOADING:
                foot.setText("正在加载");
                break;
            case SWIPE_LOAD_NO_MORE:
                foot.setText("没有更多了");
                break;
            case SWIPE_LOAD_ERROR:
                foot.setText("加载失败");
                break;
            // Any other status leaves both texts as they were.
            default:
                break;
        }
    }
}
