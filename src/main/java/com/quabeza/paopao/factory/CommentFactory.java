/*
 * Returns the comment-list fragment for a tab position: 0 gives the takeout list and 1 gives the
 * errand list. Each instance is cached in a static SparseArray, which is shared by every caller
 * for as long as the class is loaded.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.comment.myComm.fragment.CateCommentFragment;
import com.quabeza.paopao.ui.personal.comment.myComm.fragment.RunCommentFragment;

/**
 * describe:评论的Fragment工厂
 *
 */

public class CommentFactory {

    //外卖订单编号
    private static final int TAKEOUT_COOM = 0;

    //跑腿订单编号
    private static final int  RUNNING_COOM = 1;

    private static SparseArray<Fragment> fragments=new SparseArray<>();

    public static Fragment createFragment(int position){
        Fragment fragment = fragments.get(position);
        // A cached fragment is reused only while it has not been added. After it is added, a call
        // for position 1 builds a fresh RunCommentFragment and overwrites the cache entry.
        if(fragment==null || fragment.isAdded()){
            switch (position){
                case TAKEOUT_COOM:
                    fragment=new CateCommentFragment();
                    break;
                case RUNNING_COOM:
                    fragment=new RunCommentFragment();
                    break;
            }
            fragments.put(position,fragment);
        }
        return  fragment;
    }


}
