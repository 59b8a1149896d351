/*
 * Lets the user write an order remark, either by typing or by tapping preset tags that are
 * appended to the text. An incoming "leaveMessage" extra pre-fills the box. The confirm button
 * returns the box's text under the same key with RESULT_OK. Tag taps, clearing the text and row
 * binding all share builder and substring.
 */
package com.quabeza.paopao.ui.cate.commit;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.view.ContainsEmojiEditText;

public class RemarksActivity extends BaseActivity {

    @BindView(R.id.rv_remarks)
    RecyclerView rvRemarks;
    @BindView(R.id.et_remarks)
    ContainsEmojiEditText etRemarks;
    /**
     * Preset tag labels; each array position becomes one cell in the tag grid.
     */
    private String[] remarks={"不吃辣","微辣","中辣","特辣","不吃醋","清淡","不吃蒜","不吃姜","多加米饭","不要葱","不要香菜"};
    /**
     * First assigned in onBindViewHolder and rebuilt on each tag tap.
     */
    private StringBuilder builder;
    /**
     * Holds the last text set from the extra or from a tag tap.
     */
    private String substring="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_remarks;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initView() {
        RemarkAdapter adapter = new RemarkAdapter();
        // Three rows laid out horizontally, so the tags scroll sideways.
        rvRemarks.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));
        rvRemarks.setAdapter(adapter);
        // TextView.setText also runs these filters, so text built from tag taps is cut at 50
        // characters and emoji are filtered just like typed input.
        etRemarks.setFilters(new InputFilter[]{ContainsEmojiEditText.emojiFilter,new InputFilter.LengthFilter(50)});//表情符号过滤字数以及表情符号
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which also passes the check below; setText(null) then shows
        // empty text.
        substring = getIntent().getStringExtra("leaveMessage");
        if (!"".equals(substring)){
            etRemarks.setText(substring);
            // Puts the cursor after the pre-filled text so typing continues at the end.
            etRemarks.setSelection(etRemarks.getText().length());
        }
    }


    @Override
    protected void initListener() {

        etRemarks.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the box resets builder and substring so no stale remark lingers.
                if (TextUtils.isEmpty(s)) {
                    builder.delete(0, builder.length());
                    substring = "";
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_remarks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No result is set on this path, so the caller receives RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.btn_remarks:

                // Whatever the box holds, including empty text, is returned under the same key the
                // screen was opened with.
                String leaveMessage = etRemarks.getText().toString();
                Intent intent=new Intent();
                intent.putExtra("leaveMessage",leaveMessage);
                setResult(RESULT_OK,intent);
                finish();


                break;
            default:
                break;
        }
    }

    class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.Viewholder> {

        @Override
        public RemarkAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            Viewholder viewholder = new Viewholder(
                    LayoutInflater.from(RemarksActivity.this).inflate(R.layout.item_tag_remarks,
                            parent, false));
            return viewholder;
        }

        @Override
        public void onBindViewHolder(final Viewholder holder, int position) {
            // Re-seeded from substring each time a row is bound.
            builder=new StringBuilder(substring);
            holder.tvTag.setText(remarks[position]);
            holder.tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String current = etRemarks.getText().toString();
                    // Builds the new text from what is currently shown, so typed edits are kept.
                    // Example: box "A", tap "B" gives "A，B，", and the substring below drops the
                    // trailing comma to give "A，B"; an empty box gives just "B".
                    builder = new StringBuilder(TextUtils.isEmpty(current) ? "" : current + "，");
                    builder.append(holder.tvTag.getText().toString()).append("，");
                    substring = builder.substring(0,builder.length()-1);

                    etRemarks.setText(substring);

                    etRemarks.setSelection(etRemarks.getText().length());
                }
            });

        }
                /**
                 * One row per preset label.
                 */
                @Override
       public int getItemCount() {
        return remarks.length;
    }

    /**
     * Binds the row's text view through ButterKnife from the inflated item_tag_remarks layout.
     */
    class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tag)
        AppCompatTextView tvTag;


        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
}
