/*
 * Returns the three main-screen page fragments: takeout at 0, errand at 1 and personal at 2. Each
 * is created at most once and kept in a static SparseArray keyed by position.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.cate.CateFragment;
import com.quabeza.paopao.ui.personal.PersonalFragment;
import com.quabeza.paopao.ui.running.ErrandFragment;

public class MainFactory {
    //首页成员顺序
    //外卖页面
    private static final int TAKEOUT_FRAGMENT = 0;
    //跑腿页面
    private static final int ERRAND_FRAGMENT = 1;
    //我的页面
    private static final int PERSONAL_FRAGMENT = 2;

    //创建一个集合容器用来存放Fragment对象
    private static SparseArray<Fragment> fragments=new SparseArray<>();

    /**
     * 根据position创建fragment
     */
    public static Fragment createFragment(int position){

        //去检查是否创建过，如果创建过直接取出
        Fragment fragment = fragments.get(position);

        //否则根据position来判断应该创建哪个页面的Fragment

        if (fragment==null){
            // The only test is whether the entry is null; there is no isAdded check. So once a
            // position has an instance, every later call returns that same object, even while it
            // is attached.
            switch (position){
                case TAKEOUT_FRAGMENT:
                    fragment=new CateFragment();
                    break;
                case ERRAND_FRAGMENT:
                    fragment=new ErrandFragment();
                    break;
                case PERSONAL_FRAGMENT:
                    fragment=new PersonalFragment();
                    break;
            }
            // A position outside 0 to 2 matches no case, so null is stored and returned.
            fragments.put(position,fragment);

        }

        return  fragment;

    }

}
