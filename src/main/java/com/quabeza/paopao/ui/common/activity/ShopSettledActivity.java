package com.quabeza.paopao.ui.common.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.utils.Constants;

/**
 * @des 商户平台入驻
 */

public class ShopSettledActivity extends AppCompatActivity  {


    @BindView(R.id.toolbar_settled)
    Toolbar toolbar;
    @BindView(R.id.web_settled)
    WebView webSettled;

    @OnClick(R.id.iv_settled_back)
    public void backClicked() {
        onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_settled);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        webSettled.getSettings().setJavaScriptEnabled(true);
        webSettled.loadUrl(Constants.BASE_URL + "/BackStage/shop-stay.jsp");

        WebSettings setting = webSettled.getSettings();
        setting.setSupportZoom(true);                         //支持放大缩小
        setting.setBuiltInZoomControls(true);                 //启用内置缩放（手势缩放）
        setting.setDisplayZoomControls(false);                //隐藏缩放控件

        /**
         * 避免点击网页上的链接时，调用系统测览器。
         */
        webSettled.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;               //不打开手机浏览器
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webSettled.canGoBack()) {
            webSettled.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

}
