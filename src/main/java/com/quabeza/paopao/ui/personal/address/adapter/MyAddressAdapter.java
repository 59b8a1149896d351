/*
 * Binds each address record to a list row that shows the name, phone and address, plus a checkbox
 * for whether the record is the default. The checkbox listener is cleared before the checked state
 * is set and attached again afterwards. This keeps a rebound, recycled row from reporting its own
 * programmatic change to the listener given through setOnItemCheckedChangeListener. Delete and
 * edit taps are registered as child clicks, so they reach the adapter's item child click listener.
 */
package com.quabeza.paopao.ui.personal.address.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.personal.AddressResp;

public class MyAddressAdapter extends BaseQuickAdapter<AddressResp.AddressBean, BaseViewHolder> {


    private OnItemCheckedChangeListener OnItemCheckedChangeListener;

    public void setOnItemCheckedChangeListener(MyAddressAdapter.OnItemCheckedChangeListener OnItemCheckedChangeListener) {
        this.OnItemCheckedChangeListener = OnItemCheckedChangeListener;
    }

    public MyAddressAdapter() {
        super(R.layout.item_adress_select);

    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressResp.AddressBean item) {

        helper.setText(R.id.tv_adress_select_name, item.getUserName());
        helper.setText(R.id.tv_adress_select_number, item.getUserPhone());
        helper.setText(R.id.tv_adress_select_adress, item.getAddress());
        ((CompoundButton) helper.getView(R.id.cb_default)).setOnCheckedChangeListener(null);


        // Only the string "1" marks the default; null or any other value counts as not default.
        if (TextUtils.equals("1", item.getIsDefault())) {
            helper.setChecked(R.id.cb_default, true);
            // The default row's box cannot be clicked, so the user cannot uncheck the default from
            // here; other rows stay clickable so they can be made default.
            helper.getView(R.id.cb_default).setClickable(false);
        } else {
            helper.setChecked(R.id.cb_default, false);
            helper.getView(R.id.cb_default).setClickable(true);
        }

        helper.addOnClickListener(R.id.tv_deleter)
                .addOnClickListener(R.id.tv_compile);

        // Attached only after setChecked above, so it fires for user taps and not for the state
        // restored during binding.
        helper.setOnCheckedChangeListener(R.id.cb_default, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                OnItemCheckedChangeListener.checked(item, isChecked);
            }
        });


    }

    /**
     * Receives the row's record and the new checked state whenever the user toggles a row's
     * default checkbox.
     */
    public interface OnItemCheckedChangeListener {
        public void checked(AddressResp.AddressBean item, boolean check);
    }

}
