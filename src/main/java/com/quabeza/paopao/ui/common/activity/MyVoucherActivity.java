/*
 * Lists the vouchers that came with an order, or shows an empty-state panel when there are none.
 * onCreate binds the views, installs the swipe-refresh control and then reads the intent in
 * getData. The voucher list comes from one of two serialized extras, chosen by the intent type.
 * The pay price from "payPrice" is handed to MyVouchersAdapter along with the list. Refreshing
 * reloads nothing; it only ends the refresh animation.
 */
package com.quabeza.paopao.ui.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MyVouchersAdapter;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.VoucherBean;
import com.quabeza.paopao.bean.response.personal.RepayOrder;
import com.quabeza.paopao.view.SwipeControlStyle_Horizontal;
import com.powyin.scroll.widget.SwipeRefresh;

import java.util.List;

public class MyVoucherActivity extends AppCompatActivity {

    @BindView(R.id.waimai_vouchers)
    RecyclerView vouchers;
    @BindView(R.id.swiperefresh)
    SwipeRefresh swiperefresh;
    @BindView(R.id.img_novoucher)
    AppCompatImageView imgNovoucher;
    @BindView(R.id.tv_novoucher)
    AppCompatTextView tvNovoucher;
    @BindView(R.id.rl_no_order)
    RelativeLayout rlNoOrder;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.layout_net_enable)
    LinearLayout layoutNetEnable;
    /**
     * A null or empty list means the empty-state panel is shown.
     */
    private List<VoucherBean>  voucherDTO;    // 商家可用优惠卷集合
    private double cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        ButterKnife.bind(this);
        initListener();
        getData();

    }

    private void getData() {
        // Defaults to 0 when the extra is missing.
        cost = getIntent().getDoubleExtra("payPrice",0);
        Bundle  extras = getIntent().getExtras();
        // Type "repay" means the vouchers come from a RepayOrder under "repayOrder". Any other
        // type, including none, reads an OrderNumberBean under "voucher", so that extra must then
        // be present.
        if(TextUtils.equals(getIntent().getType(),"repay")){
            RepayOrder repayOrder = (RepayOrder) extras.getSerializable("repayOrder");
            voucherDTO = repayOrder.getVoucherDTO();
        }else{
            OrderNumberBean voucherBean = (OrderNumberBean) extras.getSerializable("voucher");
            voucherDTO = voucherBean.getVoucherDTO();
        }

        // Example: a list of two vouchers hides rlNoOrder and shows two rows; a null list or size
        // 0 shows rlNoOrder instead.
        if(voucherDTO != null && voucherDTO.size() != 0){
            rlNoOrder.setVisibility(View.GONE);

            vouchers.setLayoutManager(new LinearLayoutManager(this));
            MyVouchersAdapter adapter = new MyVouchersAdapter(this,voucherDTO,cost);
            vouchers.setAdapter(adapter);
        }else{
            rlNoOrder.setVisibility(View.VISIBLE);
        }

    }

    private void initListener() {
        swiperefresh.setSwipeControl(new SwipeControlStyle_Horizontal(this));

        swiperefresh.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh at once, so pulling down leaves the list unchanged.
                swiperefresh.finishRefresh();

            }

            @Override
            public void onLoading() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void ivBack(){
        // The back icon takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
