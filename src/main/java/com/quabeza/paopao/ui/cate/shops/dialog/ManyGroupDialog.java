/*
 * Shows one product's spec and attribute choices, the price for the current choice, and add and
 * remove controls tied to the shared shopping cart. The product arrives as a sticky EventBus
 * GoodsListBean after onCreate registers. getShoppingEntity then runs bindData, which fills the
 * two tag layouts and sets specStr and attrStr. Those two codes and the product id form groupId,
 * the key under which the cart counts this variant. Clicks add or remove copies keyed by groupId,
 * and because the dialog observes the cart singleton, its update callback reruns initTotal to
 * refresh the count and price.
 */
package com.quabeza.paopao.ui.cate.shops.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.GoodsSpecListBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.FlowLayout;
import com.quabeza.paopao.view.TagAdapter;
import com.quabeza.paopao.view.TagFlowLayout;

import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs as an Activity, and implements Observer so the ShoppingCartEntity it registers with can
 * call update.
 */
public class ManyGroupDialog extends Activity implements Observer {


    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_price_all)
    TextView txtPriceAll;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.lyt_spec)
    LinearLayout lytSpec;
    @BindView(R.id.id_flowlayout_spec)
    TagFlowLayout idFlowlayoutSpec;
    @BindView(R.id.lyt_attr)
    LinearLayout lytAttr;
    @BindView(R.id.id_flowlayout_attr)
    TagFlowLayout idFlowlayoutAttr;
    @BindView(R.id.img_sub)
    ImageView imgSub;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.lyt_add_sub)
    LinearLayout lytAddSub;
    @BindView(R.id.btn_join_car)
    Button btnJoinCar;


    /**
     * Null until getShoppingEntity receives the sticky event; bindData, initTotal and the click
     * handlers all read it.
     */
    private GoodsListBean item;
    private GoodsSpecListBean proSpecListBean;

    private String[] mValsSpec;
    private String[] mValsattr;

    /**
     * "00" means nothing chosen; otherwise initTotal parses specStr as a 1-based index into the
     * spec list, so "01" is the first entry, while attrStr only feeds groupId.
     */
    private String specStr;
    private String attrStr;
    /**
     * Product id followed by both codes, e.g. id "35" with spec "02" and attribute "00" gives
     * "350200".
     */
    private String groupId;
    private ShoppingCartEntity cartEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_many_group);
        ButterKnife.bind(this);
        cartEntity = ShoppingCartEntity.getInstance();
        cartEntity.addObserver(this);
        // A sticky GoodsListBean posted earlier is delivered on the main thread once registered,
        // which is what starts bindData.
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
    }

    private void bindData() {

        txtName.setText(item.getProName());

        final LayoutInflater mInflater = LayoutInflater.from(this);
        if (item.getGoodsSpecList() != null && item.getGoodsSpecList().size() != 0) {
            mValsSpec = new String[item.getGoodsSpecList().size()];
            for (int i = 0; i < item.getGoodsSpecList().size(); i++) {
                // Keeps the last spec visited; only its name is used here.
                proSpecListBean = (GoodsSpecListBean) item.getGoodsSpecList().get(i);
                mValsSpec[i] = proSpecListBean.getName().trim();
            }

            idFlowlayoutSpec.setAdapter(new TagAdapter<String>(mValsSpec) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.widget_tv,
                            idFlowlayoutSpec, false);
                    tv.setText(s);
                    return tv;
                }

                // Marks the first tag as preselected and sets specStr to "01" to match, so a
                // product with specs starts on its first spec's price rather than "00".
                @Override
                public boolean setSelected(int position, String s) {
                    specStr = "01";
                    return position == 0;
                }
            });

            idFlowlayoutSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });
            idFlowlayoutSpec.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    if (it.hasNext()) {
                        int specI = it.next();
                        specStr = DensityUtils.getTwoNumber(specI);
                    } else {
                        specStr = "00";
                    }
                    initTotal();
                }
            });
        } else {
            // No specs: the row is hidden and "00" keeps initTotal on the base-price path, so it
            // never indexes the empty spec list.
            lytSpec.setVisibility(View.GONE);
            specStr = "00";
        }

        if (!TextUtils.isEmpty(item.getFeature())) {
            // Features come as one comma-separated string, e.g. "hot,cold" gives two tags.
            mValsattr = item.getFeature().split(",");
            idFlowlayoutAttr.setAdapter(new TagAdapter<String>(mValsattr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.widget_tv,
                            idFlowlayoutAttr, false);
                    tv.setText(s);
                    return tv;
                }

                @Override
                public boolean setSelected(int position, String s) {
                    attrStr = "01";
                    return position == 0;
                }
            });

            idFlowlayoutAttr.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return true;
                }
            });
            idFlowlayoutAttr.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Iterator<Integer> it = selectPosSet.iterator();
                    if (it.hasNext()) {
                        int attrI = it.next();
                        attrStr = DensityUtils.getTwoNumber(attrI);
                    } else {
                        attrStr = "00";
                    }
                    initTotal();
                }
            });
        } else {
            // No features: hide the row and use "00" so groupId still has a fixed-width attribute
            // part.
            lytAttr.setVisibility(View.GONE);
            attrStr = "00";
        }
        // Draws the starting count and price for the preselected choices.
        initTotal();
    }

    @OnClick({R.id.img_add, R.id.btn_join_car, R.id.img_sub, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            // Each click builds a copy stamped with the current groupId so the cart changes only
            // this variant; the screen refreshes through update, not here.
            case R.id.img_sub:
                if (isInspect()) {
                    GoodsListBean goodsListBean = new GoodsListBean(item);
                    goodsListBean.setGroupId(groupId);
                    cartEntity.removeGoods(goodsListBean);
                }
                break;
            case R.id.btn_join_car:
            // The join button and the plus icon do the same thing; initTotal shows the join button
            // only while this variant's count is zero.
            case R.id.img_add:
                if (isInspect()) {
                    GoodsListBean goodsListBean = new GoodsListBean(item);
                    goodsListBean.setGroupId(groupId);
                    cartEntity.addGoods(goodsListBean);
                }
                break;
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getShoppingEntity(GoodsListBean item) {
        Log.e("111", "getShoppingEntity: 接受了");
        this.item = item;
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone so neither the cart nor EventBus calls into
        // a destroyed activity.
        cartEntity.deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        initTotal();
    }


    /**
     * 合计
     */
    public void initTotal() {
        // Rebuilt on every refresh so the clicks always use the latest selection.
        groupId = item.getId() + specStr + attrStr;
        GoodsListBean goodsListBean = new GoodsListBean(item);
        goodsListBean.setGroupId(groupId);
        int number = cartEntity.getCountItemGroup(goodsListBean);
        // A positive count swaps the join button for the plus/minus row showing the number.
        if (number > 0) {
            btnJoinCar.setVisibility(View.GONE);
            lytAddSub.setVisibility(View.VISIBLE);
            txtNumber.setText("" + number);

        } else {
            btnJoinCar.setVisibility(View.VISIBLE);
            lytAddSub.setVisibility(View.GONE);
        }
        // ORs the strike-through flag into the existing paint flags so other flags stay set.
        txtPriceAll.getPaint().setFlags(txtPriceAll.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if ("00".equals(specStr)) {
            boolean hasLimit = item.getSingleLimitedNum() > 0 ? true : false;
            // A limited-time price applies only while the cart's count for this item stays within
            // the limit, e.g. limit 2: with 2 in the cart the activity price shows over the struck
            // original price, with 3 only the original price shows.
            if (hasLimit && cartEntity.getCountItem(item) <= item.getSingleLimitedNum()) {
                txtPriceAll.setVisibility(View.VISIBLE);
                txtPrice.setText("￥ " + DensityUtils.getRounding(goodsListBean.getActiPrice()));
                txtPriceAll.setText("￥ " + DensityUtils.getRounding(goodsListBean.getProOriginalPrice()));
            } else {
                txtPrice.setText("￥ " + DensityUtils.getRounding(goodsListBean.getProOriginalPrice()));
                txtPriceAll.setVisibility(View.INVISIBLE);
            }
        } else {
            // Parses the code back to a 0-based index, e.g. "03" gives 3, minus one, so entry 2's
            // price is shown.
            double money = ((GoodsSpecListBean) item.getGoodsSpecList().get(Integer.valueOf(specStr)-1)).getPrice();
            txtPrice.setText("￥ " + DensityUtils.getRounding(money));
        }
    }

    /**
     * 校验选择
     */
    private boolean isInspect() {
        // Both codes are null until bindData runs; afterwards each is set on every branch, so this
        // normally passes.
        boolean isValid = false;
        if (TextUtils.isEmpty(specStr)) {
            Toast.makeText(this, "请选择一个规格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(attrStr)) {
            Toast.makeText(this, "请选择一个属性", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }


}
