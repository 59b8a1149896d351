/*
 * Shows filter groups, each a title above a flow of checkboxes, and collects the ids the user
 * checks. The committed selection lives in the static selectedSieveIds as a comma-separated string
 * shared by all instances. The first bind that finds that string non-empty copies its ids into the
 * working list selectedIds. Checkbox changes edit only the working list, and joinSelectedIds
 * writes it back to the static string and returns it.
 */
package com.quabeza.paopao.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSelectAdapter extends BaseQuickAdapter<SelectBean.SelfSieveListBean, BaseViewHolder> {

    public HomeSelectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean.SelfSieveListBean item) {
        bindSieve(helper, item);
    }

    /**
     * Working selection of sieve ids as strings, edited by the checkbox listeners.
     */
    private List<String> selectedIds = new ArrayList<>();
    public static String selectedSieveIds = "";

    /**
     * Set once selectedIds has been seeded from selectedSieveIds, so later binds do not add the
     * same ids again.
     */
    private boolean flag = false;
    protected void bindSieve(BaseViewHolder helper, final SelectBean.SelfSieveListBean item) {
        LogUtils.print("SieveId", selectedSieveIds);
        if (!TextUtils.isEmpty(selectedSieveIds)) { //如果不为空
            if (!flag) {
                String[] split = selectedSieveIds.split(",");
                for (int i = 0; i < split.length; i++) {
                    selectedIds.add(split[i]);
                }
                flag = true;
            }
        }
        helper.setText(R.id.tv_specification, item.getSieveModulName());
        FlowLayout product = (FlowLayout) helper.getView(R.id.tag_specification);
        final List<SelectBean.SelfSieveListBean.SellerSieveBean> sellerSieve = item.getSellerSieve();
        // The flow is rebuilt on every bind, dropping boxes left from an earlier item.
        product.removeAllViews();

        for (int i = 0; i < sellerSieve.size(); i++) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.home_select_lable, product, false);
            // The initial check state comes from the committed string, not the working list;
            // setChecked runs before the listener is attached, so it does not add the id again.
            if(!TextUtils.isEmpty(selectedSieveIds) && Arrays.asList(selectedSieveIds.split(",")).contains(sellerSieve.get(i).getSieveId() + "")){
                checkBox.setChecked(true);
            }
            checkBox.setText(sellerSieve.get(i).getSieveName());
            final int finalI = i;
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedIds.add(sellerSieve.get(finalI).getSieveId() + "");
                    } else {
                        // Unchecking removes every copy of the id; walking from the end keeps the
                        // remaining indices valid while removing.
                        for (int i1 = selectedIds.size() - 1; i1 >= 0; i1--) {
                            if (selectedIds.get(i1).equals(sellerSieve.get(finalI).getSieveId() + "")) {
                                selectedIds.remove(i1);
                            }
                        }
                    }
                }
            });
            product.addView(checkBox);
        }
    }

    /**
     * Joins the working list into the static string and returns it; ["3","7"] builds ",3,7", and
     * the leading comma is cut to give "3,7". An empty list gives "".
     */
    public String joinSelectedIds() {
        selectedSieveIds = "";
        for (int i = 0; i < selectedIds.size(); i++) {
            String o = selectedIds.get(i);
            selectedSieveIds = selectedSieveIds + "," + o;
        }
        if (!TextUtils.isEmpty(selectedSieveIds)) {
            String substring = selectedSieveIds.substring(0, 1);
            if (",".equals(substring)) {
                selectedSieveIds = selectedSieveIds.substring(1, selectedSieveIds.length());
            } else {
                selectedSieveIds = selectedSieveIds.substring(0, selectedSieveIds.length());
            }
        }
        return selectedSieveIds;
    }
}
