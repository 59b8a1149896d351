/*
 * Pull-to-refresh header for SmoothRefreshLayout, built from one image view. While the pull is
 * short of the refresh offset, the image is scaled by the pull distance. Crossing the offset swaps
 * in a frame animation, which is stopped when the pull comes back below it, and a refresh plays a
 * second animation until completion. firstDrawable and secondDrawable hold the running animations
 * between callbacks.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class RefreshHeaderView extends FrameLayout implements IRefreshView {
    /**
     * 正在刷新动画
     */
    private AnimationDrawable secondDrawable;
    /**
     * 尾巴缩放动画
     */
    private AnimationDrawable firstDrawable;
    private View header;
    private AppCompatImageView imgRefresh;

    public RefreshHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Passing this as root attaches the layout to this view, so header is this view itself.
        header = LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this);
        imgRefresh = (AppCompatImageView) header.findViewById(R.id.img_refresh);
    }

    /**
     * Returns a fixed zero for the layout's type query, as getStyle and getCustomHeight do for
     * theirs.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {

    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
        imgRefresh.setImageResource(R.drawable.refresh_second_frame);
        // The cast requires refresh_second_frame to be an animation list; the drawable is kept for
        // onRefreshComplete.
        secondDrawable = (AnimationDrawable) imgRefresh.getDrawable();
        secondDrawable.start();
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        // Relies on onRefreshBegin having run first; otherwise secondDrawable is null.
        secondDrawable.stop();
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
        final int mOffsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();

        // 下拉未到刷新位置时，按下拉距离缩放图片
        if (lastPos < mOffsetToRefresh && status == 2) {
            // For example, offset 200 and lastPos 100 give a scale of 0.5, pivoting on the bottom
            // centre; the float cast keeps 100/200 from becoming 0.
            float scale = (float) lastPos / mOffsetToRefresh;
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, imgRefresh.getWidth() / 2, imgRefresh.getHeight());
            // The matrix takes effect only if the image view's scale type is MATRIX.
            imgRefresh.setImageMatrix(matrix);
        }


        // 回到刷新位置以下，停止尾巴缩放动画
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Reached when the pull moves from at or past the offset back below it, for example
            // with offset 150, last 150 and current 140.
            if (status == 2) {
                imgRefresh.setImageResource(R.drawable.refresh_first_frame);
                // firstDrawable is set only when the pull first crosses the offset going down, so
                // it is still null if that crossing has not happened yet.
                if (firstDrawable != null) {
                    firstDrawable.stop();
                }
            }
        }

        // 超过刷新位置后，开始尾巴缩放动画
        else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // Reached when the pull first goes past the offset, for example with offset 150, last
            // 140 and current 160; a position exactly at the offset triggers neither branch.
            if (status == 2) {
                imgRefresh.setImageResource(R.drawable.refresh_first_frame);
                firstDrawable = (AnimationDrawable) imgRefresh.getDrawable();
                firstDrawable.start();
            }
        }

        // 当位置为0 的时候，为动画的初始状态
        if (lastPos == 0) {
            // Resets the picture to the first frame without calling stop on either animation.
            imgRefresh.setImageResource(R.drawable.refresh_first_frame);
        }
    }
}
