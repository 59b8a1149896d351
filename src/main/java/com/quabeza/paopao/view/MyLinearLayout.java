/*
 * Layout that hosts a ViewFlipper cycling through one row per activity entry, sliding each row in
 * from the bottom and out through the top. The constructor inflates the container and starts
 * flipping at once. setArray later rebuilds the flipper's rows from three parallel lists, or shows
 * a single placeholder row when there are no tags. releaseResources stops the flipper and drops
 * both view references.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quabeza.paopao.R;

import java.util.ArrayList;

/**
 * @desc：跑腿平台动画轮播View
 */

public class MyLinearLayout extends LinearLayout {
    //跑腿平台动画轮播View标签
    private ArrayList<String> arrayTag;
    //跑腿平台动画轮播View内容
    private ArrayList<String> arrayContent;
    //跑腿平台动画轮播View的Drawable文件地址
    private ArrayList<Integer> arrayInt;
    // 跑腿平台自动轮播View
    private View marqueeTextView;
    //设置上下翻转动画的view
    private ViewFlipper viewFlipper;
    private final Context mContext;


    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initBasicView();
    }

    /**
     * 绑定View
     */
    public void initBasicView() {
        // Inflated with no parent, so the layout's own root params are ignored, and match-parent
        // params are supplied when the view is added.
        marqueeTextView = LayoutInflater.from(mContext).inflate(R.layout.custom_layout, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(marqueeTextView, layoutParams);
        viewFlipper = (ViewFlipper) marqueeTextView.findViewById(R.id.viewFlipper);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_out_top));
        // Flipping starts here, before setArray has added any row.
        viewFlipper.startFlipping();
    }

    /**
     * 设置结合，生成类型为动画轮播View的集合
     */
    public void setArray(ArrayList<String> arrayTag, ArrayList<String> arrayContent, ArrayList<Integer> arrayInt) {
        // Must not be called after releaseResources, which sets viewFlipper to null.
        this.arrayTag = arrayTag;
        this.arrayContent = arrayContent;
        this.arrayInt = arrayInt;
        initMarqueeTextView(arrayTag, arrayContent, arrayInt);
    }

    /**
     * 填充轮播View的数据
     *
     * @param arrayTag     轮播活动标签
     * @param arrayContent 轮播内容
     * @param arrayInt     轮播tag的文件地址
     */
    private void initMarqueeTextView(ArrayList<String> arrayTag, ArrayList<String> arrayContent, ArrayList<Integer> arrayInt) {
        // A null or empty tag list replaces all rows with a single placeholder; the -1 values in
        // the params are MATCH_PARENT.
        if (arrayTag == null || arrayTag.size() == 0) {
            View view = View.inflate(mContext, R.layout.item_no_act, null);
            viewFlipper.removeAllViews();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
            viewFlipper.addView(view, lp);
        } else {
            // Old rows are removed first, so repeated calls replace the rows instead of appending
            // to them.
            viewFlipper.removeAllViews();
            // The loop runs over arrayTag, so arrayContent and arrayInt need at least as many
            // entries, or get throws IndexOutOfBoundsException; each arrayInt entry is a drawable
            // resource id used as the tag's background.
            for (int i = 0; i < arrayTag.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_activitys, null);
                TextView tvTag = (TextView) view.findViewById(R.id.img_tag);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                tvTag.setText(arrayTag.get(i));
                tvTag.setBackgroundResource(arrayInt.get(i));
                tvContent.setText(arrayContent.get(i));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
                viewFlipper.addView(view, lp);
            }
        }

    }

    /**
     * 停止动画
     */
    public void releaseResources(){
        // A second call does nothing, because both references are already null.
        if (marqueeTextView!=null){
            if (viewFlipper!=null){
                viewFlipper.stopFlipping();
                viewFlipper.removeAllViews();
                viewFlipper = null;
            }
            marqueeTextView = null;
        }
    }

}
