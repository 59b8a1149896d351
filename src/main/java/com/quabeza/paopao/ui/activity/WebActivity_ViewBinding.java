/*
 * Looks up WebActivity's four view fields by id and type, throwing if one is missing or of another
 * type. No click listeners are bound here; WebActivity attaches its own. unbind nulls the fields
 * and throws if called a second time.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.ivAboutBack = Utils.findRequiredViewAsType(source, R.id.iv_about_back, "field 'ivAboutBack'", AppCompatImageView.class);
        target.toolbarAbout = Utils.findRequiredViewAsType(source, R.id.toolbar_about, "field 'toolbarAbout'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // The cleared target marks an earlier unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvTitle = null;
        target.ivAboutBack = null;
        target.toolbarAbout = null;
    }
}
