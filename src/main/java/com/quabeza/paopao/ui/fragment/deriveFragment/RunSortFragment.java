/*
 * Collects a queueing errand order. The user picks a queue place from an address screen, a start
 * time, a queue length in hours from a wheel, and a queue type from a flow list, and fills in a
 * contact and a message. Each change to place, time, hours or type calls requestErrandFee, which
 * sends a signed request through RunLegPresenter; the reply arrives in onErrandFeeLoaded and
 * stores the fee and an order number. buildCommitOrder checks the fields in a fixed order and
 * either returns a filled CommitRunOrderResq or shows a toast and returns null. Because every fee
 * request first resets errandFee to 0, an order can be built only after a fee reply has arrived.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;
import com.quabeza.paopao.mvp.contract.RunLegContract;
import com.quabeza.paopao.mvp.presenter.RunLegPresenter;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.request.ErrandFeeResq;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.view.MyWheelView;

import java.util.List;

/**
 * Serves both as the time picker's callback through onDateSet and as the presenter's view. Several
 * of the view callbacks are left empty here.
 */
public class RunSortFragment extends BaseLazyFragment implements com.jzxiang.pickerview.listener.OnDateSetListener, RunLegContract.RunLegView {

    /**
     * Set in initView and cleared in onDestroyView while it still points at that instance.
     */
    public static RunSortFragment instance;
    @BindView(R.id.et_leaveMessage)
    EditText etLeaveMessage;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.flowlayout)
    RecyclerView flowlayout;
    @BindView(R.id.ll_father)
    LinearLayout llFather;
    @BindView(R.id.ll_sort_address)
    LinearLayout llSortAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price_rule)
    TextView tvPriceRule;
    @BindView(R.id.tv_run_agreement)
    TextView tvRunAgreement;
    @BindView(R.id.tv_run_money)
    TextView tvRunMoney;
    @BindView(R.id.tv_sort_address)
    TextView tvSortAddress;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Read again from the shared RunLegBean each time the picker opens. Its end time sets the
     * picker's upper limit.
     */
    private RunLegBean.SendBean sendInfo;
    private List<RunLegBean.ChildBusinessInfoBean> sortTypes;
    /**
     * Upper limit for the start time picker in epoch millis. It keeps the last computed value and
     * stays 0 until a send end time has been seen.
     */
    private long defaultTime;
    private String agreement;
    private String priceRuleUrl;
    /**
     * Defaults to "1" so a fee can be requested before the wheel is ever used. Afterwards it holds
     * the wheel's text.
     */
    private String queueHours = "1";
    /**
     * Start time in millis at minute precision. A value of 0 means none was chosen and is replaced
     * with the current time.
     */
    private long startTime;
    private String endLatitude;
    private String endLongitude;
    /**
     * Type code of the selected queue type. While it is empty, buildCommitOrder refuses to build
     * an order.
     */
    private String lineUpType;
    private String endAddress;
    private String cityCode;
    /**
     * Stays 0 until a fee reply arrives. buildCommitOrder requires a value above 0.
     */
    private double errandFee;
    private boolean priceFetched = false;
    /**
     * Order number from the latest fee reply, sent unchanged with the order.
     */
    private String orderNo;
    private Boolean orderReady = false;
    private SortTypeAdapter sortTypeAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }


    @Override
    protected void initView() {
        instance = this;
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        flowlayout.setLayoutManager(layoutManager);
        // Spacing between flow items is 10dp converted to pixels.
        flowlayout.addItemDecoration(new SpaceItemDecoration(dp2px(10)));


    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 10dp
     * at density 2.0 gives 20, and at density 1.5 gives 15.
     */
    private static int dp2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                ImApplication.getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void initData() {
        // With no shared RunLegBean, no adapter is set and the agreement and price rule links stay
        // null.
        RunLegBean runLegBean = ImApplication.getRunLegBean();
        if (runLegBean != null) {
            agreement = runLegBean.getAgreement();
            priceRuleUrl = runLegBean.getPriceRule();
            // Requires the line-up section to be present whenever RunLegBean exists.
            sortTypes = runLegBean.getLineUp().getChildBusinessInfo();
            sortTypeAdapter = new SortTypeAdapter(sortTypes, getActivity());
            flowlayout.setAdapter(sortTypeAdapter);
            sortTypeAdapter.setItemClickListener(new SortTypeAdapter.SortItemClickListener() {
                @Override
                public void onItemClick(View view, int position, List<RunLegBean.ChildBusinessInfoBean> childBusiness) {
                    // Keeps a single selection by marking the tapped item and clearing every other
                    // item's flag.
                    childBusiness.get(position).setIsChoose(true);
                    for (int i = 0; i < childBusiness.size(); i++) {
                        if (i != position) {
                            childBusiness.get(i).setIsChoose(false);
                        }
                    }
                    if (childBusiness.get(position).getIsChoose()) {
                        // Records the chosen type code that buildCommitOrder sends as the line-up
                        // type.
                        lineUpType = childBusiness.get(position).getChildBusinessType();
                        view.setBackgroundResource(R.drawable.bg_edit_feed);
                    } else {
                        view.setBackgroundResource(R.drawable.bg_edit_text_line);
                    }
                    // Rebinds every row so the highlight moves away from the row chosen before.
                    sortTypeAdapter.notifyDataSetChanged();
                    // A new queue type can change the price, so the fee is requested again.
                    requestErrandFee();
                }
            });
        }

    }

    @Override
    protected void initListener() {
        etLeaveMessage.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Shows the current length against 150; for example, 12 characters display as
                // "12/150".
                tvNum.setText(editable.toString().length() + "/150");
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.run_sort;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only if it still points here, so a newer fragment's
        // reference is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    protected RunLegPresenter createPresenter() {
        return new RunLegPresenter(this);
    }

    @OnClick({R.id.ll_sort_address, R.id.tv_sort_time, R.id.tv_run_agreement, R.id.tv_start_time, R.id.tv_run_money, R.id.tv_price_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                openStartTimePicker();
                break;
            case R.id.ll_sort_address:
                // Request code 10 must match the check in onActivityResult, which is where the
                // picked place arrives.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class), 10);
                break;
            case R.id.tv_sort_time:
                showSortTimeWheel();
                break;
            case R.id.tv_price_rule:
                Intent intent = new Intent(getActivity(), WebActivity.class);//跑腿费规则
                // Both links come from the shared RunLegBean read in initData.
                intent.putExtra("webUrl", priceRuleUrl);
                intent.putExtra("title", "价格规则");
                startActivity(intent);
                break;
            case R.id.tv_run_agreement:
                Intent intentR = new Intent(getActivity(), WebActivity.class);//跑腿协议
                intentR.putExtra("webUrl", agreement);
                intentR.putExtra("title", "跑腿服务协议");
                startActivity(intentR);
                break;
            case R.id.tv_run_money:
                // Tapping the fee label lets the user retry the fee request by hand.
                requestErrandFee();
                break;
            default:
                break;
        }
    }

    //跑腿费计算
    public void requestErrandFee() {
        // The fee is reset and shown as "0.0" before any request, so a stale fee cannot be sent
        // with an order while a new one is pending.
        errandFee = 0;
        tvRunMoney.setText("跑腿费:" + errandFee);
        // Nothing is sent until a queue place with coordinates has been chosen, so the fee stays 0
        // until then.
        if (!TextUtils.isEmpty(endLongitude) && !TextUtils.isEmpty(endLatitude)) {
            if (TextUtils.isEmpty(queueHours)) {
                return;
            }
            // Uses the current time, truncated to the minute, when no start time was picked.
            if (startTime == 0) {
                startTime = DateUtils.toMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mm");
            }
            ErrandFeeResq errandFeeResq = new ErrandFeeResq();
            errandFeeResq.setCityCode(cityCode);
            errandFeeResq.setToken(ImApplication.getToken());
            errandFeeResq.setIntegrateCrm("1");
            errandFeeResq.setBeginLongitude("0.0");
            errandFeeResq.setBeginLatitude("0.0");
            // The business type, the weight and the begin coordinates are fixed values for this
            // order kind.
            errandFeeResq.setBusinesType("3");
            errandFeeResq.setEndLatitude(endLatitude);
            errandFeeResq.setEndLongitude(endLongitude);
            errandFeeResq.setGoodsWeight("-1");
            errandFeeResq.setLineLongTime(queueHours);
            errandFeeResq.setLatitude(SPUtil.getInstance().getString("latitude"));
            errandFeeResq.setLongitude(SPUtil.getInstance().getString("longitude"));
            // The request is serialized to JSON and signed with "22", and the same value goes with
            // the call, so the two arguments must stay in step.
            String json = new Gson().toJson(errandFeeResq);
            String signJson = RequestSigner.sign(json, "22");
            ((RunLegPresenter) mPresenter).getErrandFee(signJson, "22");
        }
    }

    @Override
    public void onErrandFeeLoaded(ErrandFeeBean errandFeeBean) {
        // Stores the fee that buildCommitOrder checks and sends as the pay money.
        errandFee = errandFeeBean.getErrandFees();
        tvRunMoney.setText("跑腿费:" + errandFeeBean.getErrandFees());
        orderNo = errandFeeBean.getOrderNo();
        orderReady = true;
        priceFetched = false;
    }

    @Override
    public void onOrderCommitted() {

    }

    //打开时间选择对话框
    private void openStartTimePicker() {
        // The shared bean is read again each time, so the limit follows any later change to its
        // send end time.
        if (ImApplication.getRunLegBean() != null) {
            RunLegBean saddressEntity = ImApplication.getRunLegBean();
            if (saddressEntity != null) {
                sendInfo = saddressEntity.getSend();
            }
        }
        // Appends the send end time to the first 11 characters of the current time, which hold the
        // date and a space in the yyyy-MM-dd HH:mm form, and parses the result as today at that
        // end time.
        if (sendInfo != null && !TextUtils.isEmpty(sendInfo.getEndTime())) {
            String endTime = sendInfo.getEndTime();
            String timeString = DateUtils.getNowTime().substring(0, 11) + endTime;
            defaultTime = DateUtils.toMillis(timeString, "yyyy-MM-dd HH:mm");

        }
        // The picker only offers hours and minutes, from the current minute up to defaultTime.
        new TimePickerDialog.Builder().setCyclic(false)
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setMinMillseconds(DateUtils.toMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mm"))//设置当前时间
                .setMaxMillseconds(defaultTime)//设置最大时间
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#FF3333"))
                .setTitleStringId("选择开始时间")
                .build()
                .show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> memberAddressList) {

    }

    @Override
    public void onAddressError(String message, int type) {

    }

    @Override
    public void onRunLegLoaded(RunLegBean runLegBean) {

    }


    //时间选择
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // Formatting and parsing again drops the seconds and milliseconds, so a pick at 10:15:37
        // is stored as 10:15:00.
        String text = DateUtils.formatTime(millseconds, "yyyy-MM-dd HH:mm");
        startTime = DateUtils.toMillis(text, "yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(text)) {
            // In the 16-character yyyy-MM-dd HH:mm form, index 11 starts the 5-character HH:mm
            // part shown on the label.
            String substring = text.substring(11);
            tvStartTime.setText(substring);
        }
        // A new start time triggers a fresh fee request.
        requestErrandFee();
    }

    /**
     * 弹出排队时长滑轮
     */
    public void showSortTimeWheel() {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.common_window_wheel, null);
        final PopupWindow popupWindow2 = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow2.setBackgroundDrawable(new BitmapDrawable());
        popupWindow2.setFocusable(true);
        popupWindow2.setOutsideTouchable(true);
        // Dims the whole activity window while the wheel is showing. Both the confirm path and the
        // dismiss path set it back to 1.
        setWindowAlpha(0.5f);
        //设置动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupWindow2.showAtLocation(llFather, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //添加动画
        view.startAnimation(animation);
        final MyWheelView wheelView = (MyWheelView) view
                .findViewById(R.id.wheel);

        TextView right = (TextView) view.findViewById(R.id.right);
        //点击确定后获取选中的时间,显示在TextView
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
                setWindowAlpha(1f);
                // For example, wheel text "2" makes queueHours "2", shows "2小时", and is sent as
                // the line long time.
                queueHours = wheelView.getCurrentText();
                String strTime = queueHours + "小时";
                tvSortTime.setText(strTime);
                requestErrandFee();
            }
        });
        //取消时不会重置时间,还是会显示对应的
        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup by an outside tap or the back key also takes the wheel's
                // current value and requests the fee again.
                setWindowAlpha(1f);
                queueHours = wheelView.getCurrentText();
                String strTime = queueHours + "小时";
                tvSortTime.setText(strTime);
                requestErrandFee();
            }
        });

    }


    //设置窗口透明度
    private void setWindowAlpha(float f) {
        WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        // Applies the alpha to the whole activity window, not only to this fragment.
        params.alpha = f;
        getActivity().getWindow().setAttributes(params);
    }


    //地址选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 from the address screen is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            //请求地址,更新相关信息
            endLatitude = data.getStringExtra("latitude");
            endLongitude = data.getStringExtra("longitude");
            data.getStringExtra("adName");
            String address = data.getStringExtra("address");
            String title = data.getStringExtra("title");
            cityCode = data.getStringExtra("cityCode");
            // Joins the address and the title with no separator, so "A Road" and "B Mall" become
            // "A RoadB Mall". The label shows only the title.
            endAddress = address + title;
            tvSortAddress.setText(title);
            // A new place, with its city code, triggers a fee request for it.
            requestErrandFee();
        }
    }


    public CommitRunOrderResq buildCommitOrder() {
        // Defaults the start time to the current minute, the same way requestErrandFee does.
        if (startTime == 0) {
            startTime = DateUtils.toMillis(DateUtils.getNowTime(), "yyyy-MM-dd HH:mm");
        }
        // The checks run in this order and stop at the first failure, so only one toast shows at a
        // time.
        if (TextUtils.isEmpty(endLongitude) || TextUtils.isEmpty(endLatitude)) {
            ToastUtils.show(ImApplication.getContext(), "请选择排队地点");
            return null;
        }
        // A phone number shorter than 11 characters is rejected. Longer numbers pass this check.
        if (TextUtils.isEmpty(etUserName.getText().toString()) || TextUtils.isEmpty(etUserPhone.getText().toString()) || etUserPhone.getText().toString().length() < 11) {
            ToastUtils.show(ImApplication.getContext(), "请填写联系人信息");
            return null;
        }
        if (TextUtils.isEmpty(queueHours)) {
            ToastUtils.show(ImApplication.getContext(), "请选择排队时长");
            return null;
        }
        if (TextUtils.isEmpty(etLeaveMessage.getText().toString())) {
            ToastUtils.show(ImApplication.getContext(), "请填写备注信息");
            return null;
        }
        if (TextUtils.isEmpty(lineUpType)) {
            ToastUtils.show(ImApplication.getContext(), "请选择排队类型");
            return null;
        }
        // A fee of 0, which is the value while a request is pending, blocks the order.
        if (errandFee <= 0) {
            ToastUtils.show(ImApplication.getContext(), "请先获取跑腿费");
            return null;
        }
        CommitRunOrderResq commitOrderResq = new CommitRunOrderResq();
        commitOrderResq.setToken(ImApplication.getToken());
        commitOrderResq.setIntegrateCrm("1");
        commitOrderResq.setCityCode(cityCode);
        commitOrderResq.setOrderType("3");
        commitOrderResq.setOrderNo(orderNo);
        // The double is concatenated directly, so a fee of 12.5 is sent as "12.5" and 12 is sent
        // as "12.0".
        commitOrderResq.setPayMoney(errandFee + "");
        commitOrderResq.setPreferentPrice("-1");
        commitOrderResq.setVoucherReduce("-1");
        commitOrderResq.setVoucherId("-1");
        commitOrderResq.setBeginLongitude("0.0");
        commitOrderResq.setBeginLatitude("0.0");
        commitOrderResq.setBeginAddress("-1");
        commitOrderResq.setBeginPhone("-1");
        commitOrderResq.setBeginName("-1");
        commitOrderResq.setEndLongitude(endLongitude);
        commitOrderResq.setEndLatitude(endLatitude);
        commitOrderResq.setEndAddress(endAddress);
        commitOrderResq.setEndName(etUserName.getText().toString().trim());//联系人名称
        commitOrderResq.setEndPhone(etUserPhone.getText().toString().trim());
        commitOrderResq.setGoodsType("-1");
        commitOrderResq.setGoodsName("-1");
        commitOrderResq.setGoodsWeight("-1");
        commitOrderResq.setGoodsEstimatePrice("-1");
        commitOrderResq.setLineUpType(lineUpType);
        commitOrderResq.setLineLongTime(queueHours);
        // The start time is sent as epoch milliseconds in decimal.
        commitOrderResq.setStartTime(startTime + "");
        commitOrderResq.setLeaveMessage(etLeaveMessage.getText().toString().trim());
        commitOrderResq.setSourceType("1");
        commitOrderResq.setSendTime("-1");//送达时间
        commitOrderResq.setApplet("-1");
        commitOrderResq.setCode("-1");
        // The current location is read from shared preferences, the same keys the fee request
        // uses.
        commitOrderResq.setLatitude(SPUtil.getInstance().getString("latitude"));
        commitOrderResq.setLongitude(SPUtil.getInstance().getString("longitude"));
        return commitOrderResq;
    }

    /**
     * Shares the fragment's list object, so flag changes made in the click listener show up after
     * notifyDataSetChanged.
     */
    static class SortTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<RunLegBean.ChildBusinessInfoBean> sortTypes;
        private SortItemClickListener listener;

        public SortTypeAdapter(List<RunLegBean.ChildBusinessInfoBean> sortTypes, Context context) {
            this.sortTypes = sortTypes;
            this.context = context;

        }

        class SortTypeViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;

            public SortTypeViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.tv_flow);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so its root layout parameters are not taken
            // from the RecyclerView.
            SortTypeViewHolder holder = new SortTypeViewHolder(View.inflate(context,
                    R.layout.select_sort_type, null));
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final TextView textView = ((SortTypeViewHolder) holder).nameView;
            // The row's background follows the item's chosen flag on every bind.
            if (sortTypes.get(position).getIsChoose()) {
                textView.setBackgroundResource(R.drawable.bg_edit_feed);
            } else {
                textView.setBackgroundResource(R.drawable.bg_edit_text_line);
            }
            String sortTypeName = sortTypes.get(position).getChildBusinessTypeName();
            if (!TextUtils.isEmpty(sortTypeName) && !"-1".equals(sortTypeName)) {
                // Splits the name after at most two characters. "ABCD" shows as "AB" over "CD",
                // and a one-character name shows with an empty second line.
                int split = Math.min(2, sortTypeName.length());
                String first = sortTypeName.substring(0, split);
                String second = sortTypeName.substring(split);
                textView.setText(first + "\n" + second);
            }
            // A row gets a click handler only if the listener was set before it was bound. Rows
            // bound earlier get one only when they are bound again.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time instead of using the bind-time
                        // position, so it matches the row's current place in the layout.
                        int layoutPosition = holder.getLayoutPosition();
                        listener.onItemClick(holder.itemView, layoutPosition, sortTypes);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return sortTypes.size();
        }

        /**
         * item点击事件接口
         */
        public interface SortItemClickListener {
            void onItemClick(View view, int position, List<RunLegBean.ChildBusinessInfoBean> childBusiness);
        }

        /**
         * 设置item点击监听
         */
        public void setItemClickListener(SortItemClickListener listener) {
            this.listener = listener;
        }
    }


}
