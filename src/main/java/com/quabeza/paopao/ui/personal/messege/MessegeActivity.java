/*
 * Shows the message list screen. onCreate inflates the layout, binds the views and attaches a
 * MessegeAdapter over a new, empty list. It reveals the no-message panel when the list reports no
 * rows. A horizontal-style swipe control drives pull-to-refresh, and the back icon closes the
 * activity.
 */
package com.quabeza.paopao.ui.personal.messege;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MessegeAdapter;
import com.quabeza.paopao.view.SwipeControlStyle_Horizontal;
import com.powyin.scroll.widget.SwipeRefresh;

import java.util.ArrayList;
import java.util.List;

public class MessegeActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.lv_messege)
    ListView lvMessege;
    @BindView(R.id.img_nomessege)
    AppCompatImageView imgNomessege;
    @BindView(R.id.swiperefresh)
    SwipeRefresh swiperefresh;
    @BindView(R.id.rl_nomessege)
    RelativeLayout rlNomessege;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.layout_net_enable)
    LinearLayout layoutNetEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messege);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        List<String> messeges = new ArrayList<>();

        MessegeAdapter messegeAdapter = new MessegeAdapter(MessegeActivity.this, messeges);
        lvMessege.setAdapter(messegeAdapter);

        //判断是否有消息
        if (lvMessege.getCount() == 0) {
            rlNomessege.setVisibility(View.VISIBLE);
        }

        swiperefresh.setSwipeControl(new SwipeControlStyle_Horizontal(this));
        swiperefresh.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh at once so the refresh indicator does not stay on screen;
                // nothing is reloaded here.
                swiperefresh.finishRefresh(); //刷新结束调用

            }

            @Override
            public void onLoading() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
