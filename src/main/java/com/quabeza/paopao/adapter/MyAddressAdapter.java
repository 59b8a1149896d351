/*
 * Binds one saved member address per list row: name, phone, a shortened address line and a default
 * marker. convert hands each item to bindAddress, which also registers the edit and default-toggle
 * views as child click targets so the hosting screen's item-child click callback can act on them.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.AddressEntity;

public class MyAddressAdapter extends BaseQuickAdapter<AddressEntity.MemberAddressListBean, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.MemberAddressListBean item) {
        bindAddress(helper, item);
    }

    protected void bindAddress(final BaseViewHolder helper, final AddressEntity.MemberAddressListBean item) {
        helper.setText(R.id.tv_adress_select_name, item.getUserName());
        helper.setText(R.id.tv_adress_select_number, item.getUserPhone());
        // Addresses longer than 15 characters are cut to their first 15 characters and get "..."
        // added. A 20-character address shows 15 characters plus the dots.
        if (item.getAddress().length() > 15) {
            helper.setText(R.id.tv_adress_select_adress, item.getAddress().substring(0, 15) + "...");
        } else {
            helper.setText(R.id.tv_adress_select_adress, item.getAddress());
        }
        TextView tv_dian = helper.getView(R.id.tv_dian);
        TextView tv_deft = helper.getView(R.id.cb_default);
        // The default flag must be the string "1". TextUtils.equals treats null as unequal, so
        // null or any other value gets the gray styling. Each branch sets the dot, the frame and
        // the text colour, so a recycled row never keeps another item's red state.
        if (TextUtils.equals("1", item.getIsDefault())) {
            tv_dian.setBackgroundResource(R.drawable.solid_red);
            tv_deft.setBackgroundResource(R.drawable.bg_text_red_line);
            tv_deft.setTextColor(0xffed1c24);
        } else {
            tv_dian.setBackgroundResource(R.drawable.solid_gray);
            tv_deft.setBackgroundResource(R.drawable.bg_text_gray_line);
            tv_deft.setTextColor(0xff595959);
        }
        // Both ids are registered on every bind because rows are recycled. A click on either view
        // reaches the adapter's item-child click callback instead of the row's item click.
        helper.addOnClickListener(R.id.tv_editor);
        helper.addOnClickListener(R.id.cb_default);
    }
}
