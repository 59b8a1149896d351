package com.quabeza.paopao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Binds MainActivity's five tab icons and the cart badge. There are no click bindings here because
 * MainActivity sets the tab listeners itself in initView.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", ImageView.class);
        target.radioClassify = Utils.findRequiredViewAsType(source, R.id.radio_classify, "field 'radioClassify'", ImageView.class);
        target.radioCart = Utils.findRequiredViewAsType(source, R.id.radio_cart, "field 'radioCart'", ImageView.class);
        target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radioOrder'", ImageView.class);
        target.radioMine = Utils.findRequiredViewAsType(source, R.id.radio_mine, "field 'radioMine'", ImageView.class);
        target.tvBageview = Utils.findRequiredViewAsType(source, R.id.tv_bageview, "field 'tvBageview'", TextView.class);
    }

    public void unbind() {
        MainActivity target = this.target;
        // Each binding may be unbound once. A second call throws because target is cleared on the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioHome = null;
        target.radioClassify = null;
        target.radioCart = null;
        target.radioOrder = null;
        target.radioMine = null;
        target.tvBageview = null;

    }
}
