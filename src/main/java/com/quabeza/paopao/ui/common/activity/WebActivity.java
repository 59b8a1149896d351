/*
 * Shows a server page in a WebView and lets that page call back into the app through an object
 * registered as "android". initData builds the page address from intent extras plus the phone
 * number and token kept in SPUtil, then installs a WebViewClient that sends off-site links to
 * other apps. The intent's flags value picks one of four URL shapes. Sticky LoginEvent and
 * MapLocation events from EventBus refresh the token, phone number and city code, and a login
 * event reloads the page when the flags value is 2. The share button builds a OnekeyShare panel
 * from the same fields, and the back key walks the WebView history before leaving the screen.
 */
package com.quabeza.paopao.ui.common.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

public class WebActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_title_name)
    AppCompatTextView tvName;
    /**
     * Page path from the "url" extra; it is appended to Constants.BASE_URL rather than loaded on
     * its own.
     */
    private String url;
    private String title;
    private String phoneNumber;
    private String token;
    private String cityCode;
    /**
     * Full address last handed to the WebView; initData builds it and isLogin rebuilds it.
     */
    private String loadUrl;
    private double latitude;
    private double longitude;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dis_count;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both subscribers are sticky, so registering here hands over the most recent LoginEvent
        // and MapLocation already posted, if any.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface", "WrongConstant"})
    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvName.setText(title);
        // Missing coordinates default to 0.0, and that is what goes into the query string of the
        // last URL branch.
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        cityCode = getIntent().getStringExtra("cityCode");
        // Empty strings are the defaults when nothing is stored, so the query can carry "phone="
        // and "token=" with no value.
        phoneNumber = (String) SPUtil.getData(ImApplication.getContext(), "phoneNumber", "");
        token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True tells the WebView the link is handled elsewhere; it is cleared only when
                // the link stays in this WebView.
                boolean noAllowBack = true;
                // 该域名的链接交给外部应用打开
                if (url.contains("www.shop.example") || !url.startsWith(Constants.BASE_URL + "/")) {
                    // Addresses on the shop domain checked above, or not starting with
                    // Constants.BASE_URL plus a slash, go to whatever app handles ACTION_VIEW for
                    // them. For example, BASE_URL + "/x" stays here, while any other host leaves.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    noAllowBack = false;
                    view.loadUrl(url);
                }
                return noAllowBack;
            }

            // Same routing as the String overload, reading the address from the request object
            // that newer WebView versions pass instead.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean noAllowBack = true;
                // 该域名的链接交给外部应用打开
                if (request.getUrl().toString().contains("www.shop.example")
                        || !request.getUrl().toString().startsWith(Constants.BASE_URL + "/")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    noAllowBack = false;
                    view.loadUrl(request.getUrl().toString());
                }
                return noAllowBack;
            }
        });

        // Exposes the inner JavascriptInterface object to page scripts as window.android; only its
        // methods marked with the annotation can be called from the page.
        webview.addJavascriptInterface(new JavascriptInterface(), "android");
        // Flags are compared as a whole value, so any extra flag bit sends the intent to the later
        // branches. Value 1 loads the bare path, and value 2 adds phone, city code and token as a
        // new query. Otherwise a "webUrl" extra replaces the path, and failing that, parameters
        // are joined with "&", which assumes url already holds a "?".
        if (getIntent().getFlags() == 1) {
            loadUrl = Constants.BASE_URL + url;
        } else if (getIntent().getFlags() == 2) {
            loadUrl = Constants.BASE_URL + url + "?phone=" + phoneNumber
                    + "&cityCode=" + cityCode + "&token=" + token;

        } else if (getIntent().hasExtra("webUrl")) {
            // the older screens give the page path as "webUrl"
            loadUrl = Constants.BASE_URL + getIntent().getStringExtra("webUrl");
        } else {
            // Example: url "/p?a=1" with no coordinates gives BASE_URL +
            // "/p?a=1&longitude=0.0&latitude=0.0&cityCode=", followed by the city code and token.
            loadUrl = Constants.BASE_URL + url + "&longitude=" + longitude
                    + "&latitude=" + latitude + "&cityCode=" + cityCode
                    + "&token=" + token;
        }

        webview.loadUrl(loadUrl);

    }

    /**
     * Bridge methods run on a WebView background thread, not the main thread, which is why dialog,
     * toast and loadUrl work is posted with runOnUiThread.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void goShop(String id) {
            goShops(id);
        }

        @android.webkit.JavascriptInterface
        public void goShop(String distributId, String shopId) {
            goShops(distributId, shopId);

        }

        @android.webkit.JavascriptInterface
        public void goVoucher(final String voucherId, final String shopId) {

            // A stored FirstLogin of true, or no stored value at all, is treated as not logged in.
            boolean FirstLogin = (boolean) SPUtil.getData(WebActivity.this, "FirstLogin", true);

            if (FirstLogin) {
                WebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                AlertDialog dialog = new AlertDialog.Builder(WebActivity.this)
                        .setMessage("您还未登录，是否前往登录")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goLogin();
                            }
                        }).create();
                dialog.show();
                    }
                });

            } else {
                WebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The token is read again at click time, so a login completed since
                        // initData is used.
                        token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
                        // Calls the page's take function with each argument passed through
                        // escapeJsString, so quotes or backslashes in the values cannot end the
                        // string literal early.
                        String url = "javascript:take('" + escapeJsString(voucherId) + "','"
                                + escapeJsString(shopId) + "','" + escapeJsString(token) + "')";
                        webview.loadUrl(url);
                    }
                });

            }
        }


        private void goShops(String distributId) {
            Intent intent = new Intent(WebActivity.this, ShopActivity.class);
            intent.putExtra("id", distributId);
            startActivity(intent);
        }

        private void goShops(String distributId, String shopId) {
            Intent intent = new Intent(WebActivity.this, ShopActivity.class);
            intent.putExtra("id", distributId);
            intent.putExtra("proId", shopId);
            startActivity(intent);
        }

        /**
         * Not annotated, so page scripts cannot call it; only the dialog's positive button uses
         * it.
         */
        public void goLogin() {
            Intent intent = new Intent(WebActivity.this, LoginActivity.class);
            startActivity(intent);
        }


        @android.webkit.JavascriptInterface
        public void toLogin() {

            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WebActivity.this,"登录信息改变，请重新登录",Toast.LENGTH_SHORT).show();
                }
            });
            // Started from the bridge thread right after posting the toast, with request code 1.
            Intent intent = new Intent(WebActivity.this, LoginActivity.class);
            startActivityForResult(intent,1);

        }

    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Integer.toHexString gives no leading zeros, so the result is left-padded to four
                // digits; a char never needs more than four.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_sharing)
    public void sharing() {
        share();
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听手机键盘的返回按钮的点击事件
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            // With page history, back steps back inside the WebView instead of closing; with none,
            // the key falls through to the superclass.
            webview.goBack();
            return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread when a LoginEvent is posted, and at registration for one posted
     * earlier. Only the flags value 2 page is reloaded, using the newly stored token and phone
     * number.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void isLogin(LoginEvent loginEvent) {
        if (getIntent().getFlags() == 2) {

            token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
            phoneNumber = (String) SPUtil.getData(ImApplication.getContext(), "phoneNumber", "");
            loadUrl = Constants.BASE_URL + url + "?phone=" + phoneNumber
                    + "&cityCode=" + cityCode + "&token=" + token;

            webview.loadUrl(loadUrl);
        }


    }

    @SuppressLint("WrongConstant")
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题，微信、QQ和QQ空间等平台使用
        if (getIntent().getFlags() == 1) {
            // Flags value 1 pages share a fixed invitation text; all other pages reuse the title
            // from the intent.
            oks.setTitle("小伙伴喊你来“轮到”吃饭");
            oks.setText("小伙伴邀你来轮到，让我们一起“吃”心妄想");
            oks.setComment("小伙伴邀你来轮到，让我们一起“吃”心妄想");
        } else {


            oks.setTitle(title);
            oks.setText("“轮到”我们给你惊喜");
            oks.setComment("“轮到”我们给你惊喜");
        }
// 启动编辑页面的时候显示的图片
        oks.setImageUrl(Constants.BASE_IMAGE_URL + "sys/share_logo.png");
        oks.setSite(getString(R.string.app_name));

        // When not logged in, the download page is shared; otherwise a page keyed by phone number
        // and city code is shared, so an earlier MapLocation changes the link.
        boolean FirstLogin = (boolean) SPUtil.getData(this, "FirstLogin", true);
        if (FirstLogin) {


            oks.setTitleUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setSiteUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");

        } else {

            oks.setTitleUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);

            oks.setUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);

            oks.setSiteUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);

        }

        oks.show(this);

    }

    /**
     * Updates only the fields and does not reload the page, but later shares and login reloads use
     * the new city code.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation data) {
        cityCode = data.getCityCode();
        phoneNumber = (String) SPUtil.getData(this, "phoneNumber", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }


}
