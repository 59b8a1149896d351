/*
 * Shows the status history of one order as a list that is fetched again on every resume and on
 * every pull-to-refresh. initData reads the order number from the host activity's intent and the
 * saved token, then sends an asynchronous Retrofit request. The callback always stops the refresh
 * animation first. It then either fills the RecyclerView with a new StatusAdapter, shows a toast,
 * or sends the user to the login screen. The refresh layout calls back into onRefreshBegin, which
 * reruns the same request.
 */
package com.quabeza.paopao.ui.personal.order.details.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.StatusAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.other.OrderDetails;
import com.quabeza.paopao.bean.other.OrderStatus;
import com.quabeza.paopao.net.interfaces.NetUtils;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusFragment extends BaseFragment implements SmoothRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_status)
    RecyclerView rvStatus;

    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    //订单信息实体类
    private OrderDetails.DataBean data;

    @Override
    public void onResume() {
        super.onResume();
        // Every time the fragment comes back to the foreground the status list is requested again,
        // so it is not cached between visits.
        initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_status;
    }

    @Override
    protected void initView() {


        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));


    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    protected BasePresenter onCreatePresenter() {

        return null;
    }

    @Override
    protected void initData() {


        String orderNo = getActivity().getIntent().getStringExtra("orderNo");
        // Falls back to "-1" when no token is stored, and that value is sent to the server
        // unchanged.
        String mToken = (String) SPUtil.getData(getContext(), "token", "-1");
        NetUtils net = NetMethod.getInstance().getNet();
        Call<OrderStatus> car=net.getOrderStatus(mToken,orderNo);
        car.enqueue(new Callback<OrderStatus>() {
            @Override
            public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {
                // Both callbacks stop the refresh animation before anything else, so the header
                // never stays spinning, whatever the response holds.
                swiperefresh.refreshComplete();
                // Retrofit leaves the body null for unsuccessful HTTP responses. Those responses,
                // and any code other than the two handled below, leave the screen as it was.
                if (response.body()!=null){
                    switch (response.body().getCode()) {
                        case 1000: {
                            //创建一个默认的线性LinearLayoutManager
                            rvStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
                            List<OrderStatus.DataBean> list  = response.body().getData();
                            // A null or empty list only shows a toast. Any adapter set by an
                            // earlier response stays in place, because setAdapter is not reached.
                            if (list == null || list.isEmpty()) {
                                Toast.makeText(ImApplication.getContext(), "没有状态", Toast.LENGTH_SHORT).show();
                            } else {
                                // Each successful load builds a fresh adapter that replaces the
                                // previous one, rather than updating the old one in place.
                                StatusAdapter adapter = new StatusAdapter(getActivity(), list);
                                rvStatus.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        }
                        case 1002:
                            // On this code the user is sent to the login screen and the order
                            // screen is closed.
                            toLogin();
                            break;
                    }

                }

            }

            // Retrofit calls this when the request could not complete at all, for example with no
            // connection or a timeout.
            @Override
            public void onFailure(Call<OrderStatus> call, Throwable t) {
                swiperefresh.refreshComplete();
                Toast.makeText(ImApplication.getContext(), "网络出小差了，请检查网络！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The host activity is finished after login starts, so pressing back from login does not
     * return to this order screen.
     */
    private void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A pull gesture reuses initData, so it sends exactly the request that onResume sends.
        initData();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
