/*
 * Shows a page at Constants.BASE_URL followed by the "webUrl" extra, with a toolbar only when a
 * "title" extra is given. A JsBridge object, exposed to page scripts as "android", lets pages open
 * a goods detail screen. Links that stay on the base host and port over http or https load in the
 * WebView; other links go to an external ACTION_VIEW intent. The back key first walks WebView
 * history and then finishes with RESULT_OK, as the toolbar back icon does.
 */
package com.quabeza.paopao.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.Constants;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_about_back)
    AppCompatImageView ivAboutBack;
    @BindView(R.id.toolbar_about)
    Toolbar toolbarAbout;
    /**
     * Set in initView; onDestroy clears it only when it still points to this activity, so a newer
     * instance is kept.
     */
    public static WebActivity instance;

    private static final String BASE_URL = Constants.BASE_URL;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        instance = this;
        // Page scripts reach JsBridge under the name "android"; the three removals ensure nothing
        // is exposed under those names.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持javascript脚本
        webSettings.setAllowContentAccess(false);
        webSettings.setBuiltInZoomControls(false);// 缩放开关
        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // GBK is used only for pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("GBK");
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebChromeClient(new WebChromeClient());

        // An empty or missing title hides the whole toolbar.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            toolbarAbout.setVisibility(View.VISIBLE);

        } else {
            toolbarAbout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        String webUrl = getIntent().getStringExtra("webUrl");
        webView.loadUrl(BASE_URL + webUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Returning false lets the WebView load on-site pages itself; off-site ones are
                // handed to another app and true cancels the in-view load, also when no app can
                // open them.
                if (isAppPage(uri)) {
                    return false; // 返回false
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // no application can open this link
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Consuming every long click suppresses the WebView's default long-press handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Both scheme and host compare case-insensitively, and ports compare as returned by Uri, which
     * is -1 when absent. A link with no port therefore matches a base with no port. An explicit
     * port on only one side does not match, even if it is the default for the scheme.
     */
    private static boolean isAppPage(Uri uri) {
        Uri base = Uri.parse(BASE_URL);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    class JsBridge {
        @JavascriptInterface
        public void goShop(String id) {
            Intent intent = new Intent(WebActivity.this, GoodInfoActivity.class);
            intent.putExtra("goodsId", id);
            startActivity(intent);
            // The web screen closes once the goods page is started.
            finish();
        }

        @Override
        @JavascriptInterface
        public String toString() {
            // Page scripts calling toString on the bridge get this fixed text.
            return "injectedObject";
        }
    }

    @Override
    protected void initListener() {
        ivAboutBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through it instead of leaving the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) { //表示按返回键 时的操作

            webView.goBack(); //后退

            return true; //已处理

        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, back ends the screen with RESULT_OK, matching the toolbar back
            // icon.
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @JavascriptInterface
    @Override
    protected int getContentViewId() {
        return R.layout.web;
    }
}
