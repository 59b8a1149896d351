/*
 * Shows a fixed notice as a scrolling list: onCreate inflates the layout, binds the toolbar and
 * list through ButterKnife, and attaches NoticeAdapter, which renders one row per entry of two
 * parallel string arrays. A row with an empty title hides its heading and shows only the content
 * text, so a heading row followed by blank-title rows reads as one section of numbered items. The
 * back icon calls onBackPressed.
 */
package com.quabeza.paopao.ui.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;

/**
 * 付款须知
 */

public class PayNoticeActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_pay_notice)
    Toolbar toolbar;
    @BindView(R.id.rv_pay_notice)
    RecyclerView rvPayNotice;

    /**
     * Row i shows title[i] as its heading and content[i] below it, and getItemCount counts only
     * this array (21 entries), so content must be at least as long. For example, row 0 pairs the
     * first heading with its first rule, and rows 1 to 4 carry only rules.
     */
    String[] title = new String[]{
            "一、订单物品规格：", "", "", "", "", "二、配送距离：仅限当地市区范围。",
            "三、计价规则：", "", "", "", "", "", "", "", "", "四、保价说明",
            "", "五、违约责任", "", "六、特别声明：\n" +
            "订单物品价值超过1000元时用户应在下单时如实备注，用户未进行备注的订单物品发生损毁时，示例快跑平台将统一赔付30元优惠券作为补偿，如用户认为本须知中的无保价赔偿不足以补偿损失时，示例快跑平台建议对超过1000元的物品进行保价。",
            "七、附则：\n本须知的最终解释权归示例快跑平台。"};

    /**
     * Only the first title.length entries are shown. An empty entry gives a heading with blank
     * content, as for the delivery-distance and closing sections.
     */
    String[] content = new String[]{
            "1、重量限定：单件货物重量不得＞25kg；",
            "2、体积限定：单件货物体积不得＞0.4m³；",
            "3、禁止发布有关涉及各种手枪、步枪、气枪、子弹（包含仿制品）等枪支弹药的任务信息；",
            "4、禁止发布有关涉及各种弓、弩、金属刀、剑制品（包含工艺品）等管制刀具的任务信息；",
            "5、禁止发布包含带有腐蚀性、有毒性化学制品、易燃、易爆危险物品以及毒品、传播性疾病的病原体等国家法律、法规禁止和限制流通的物品", "",
            "（1）起步价2公里（含2公里），每单6元；",
            "（2）2-3公里之间8元；",
            "（3）3-5公里之间10元；",
            "（4）超出5公里后，每公里加1.5元；",
            "（5）超出8公里后，每公里加2元；",
            "（6）超出10公里后，每公里加3元；",
            "（7）代排队每30分钟10元；",
            "（8）帮您买用户已知商品价格的直接计入订单价格，不知道价格的闪递人凭购物小票与用户当面结清；",
            "（9）特殊行业价格会有浮动（如：蛋糕、数码）。",
            "（1） 用户在下单时可选择针对的订单物品（需在备注填写物品实际价值）进行参保，选择保价为3元，当物品发生丢损时，按照订单物品实际价值的80%进行赔付，最高保费400元封顶；选择保价为5元，当物品发生丢损时，按照订单物品实际价值的80%进行赔付，最高保费700元封顶；",
            "（2） 用户在下单时未对订单物品进行保价，当物品发生丢损时，经客服核实情况责任归闪递人个人的，将最高获得30元优惠券作为补偿。",
            "（1） 闪递人在完成订单过程中，因故意或者过失给示例快跑平台造成损失的，须按照损失的金额进行赔偿；",
            "（2 ）闪递人在日常配送工作过程中，如出现刷单、私单等严重违反平台工作流程规则的情况，平台一经发现，首次给予扣除双倍订单费用处罚；再经发现，直接封禁账户且扣除账户余额作为处罚。并对以上违规行为保留追究法律责任的权利。",
            "", "", "", ""
    };


    @OnClick(R.id.iv_pay_notice_back)
    public void backClick(View view) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_notice);
        ButterKnife.bind(this);

        // Set before setSupportActionBar so the toolbar starts with no title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        rvPayNotice.setLayoutManager(new LinearLayoutManager(this));
        rvPayNotice.setAdapter(new NoticeAdapter());
    }


    class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MyViewHolder> {

        @Override
        public NoticeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(PayNoticeActivity.this).inflate(R.layout.item_notice, parent, false));
        }

        @Override
        public void onBindViewHolder(NoticeAdapter.MyViewHolder holder, int position) {
            // An empty title marks a continuation row, so the title view becomes GONE and takes no
            // space. Both branches set visibility because a recycled holder keeps the state of the
            // row it last showed.
            if ("".equals(title[position])) {
                holder.myTitle.setVisibility(View.GONE);
                holder.mContent.setText(content[position]);
            } else {
                holder.myTitle.setVisibility(View.VISIBLE);
                holder.myTitle.setText(title[position]);
                holder.mContent.setText(content[position]);
            }
        }

        @Override
        public int getItemCount() {
            return title.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_notice_title)
            AppCompatTextView myTitle;
            @BindView(R.id.tv_notice_content)
            AppCompatTextView mContent;

            /**
             * Binding once per inflated row lets onBindViewHolder reuse these fields for every
             * position the holder is recycled into.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
