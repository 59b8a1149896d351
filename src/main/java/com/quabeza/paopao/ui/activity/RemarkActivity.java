/*
 * Lets the user write a short remark of up to 50 characters and send it back to the screen that
 * opened this one. initView installs the input filters on the edit box. initListener wires a
 * counter that follows the typed length and six checkboxes whose labels are appended to or removed
 * from the text. The complete button puts the trimmed text in the result under "remarks" and
 * finishes; back finishes without setting a result.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.CustomTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:备注的界面
 */
public class RemarkActivity extends BaseActivity {
    /**
     * Edit box holding the remark; the six checkbox handlers rewrite its whole text, so what the
     * user typed and what the checkboxes added live in the same string.
     */
    @BindView(R.id.ed_remarks)
    AppCompatEditText edRemarks;
    /**
     * Shows the current length against the limit of 50, refreshed on every text change.
     */
    @BindView(R.id.tv_txt_count)
    AppCompatTextView tvTxtCount;
    @BindView(R.id.tv_1)
    CheckBox tv1;
    @BindView(R.id.tv_2)
    CheckBox tv2;
    @BindView(R.id.tv_3)
    CheckBox tv3;
    @BindView(R.id.tv_4)
    CheckBox tv4;
    @BindView(R.id.tv_5)
    CheckBox tv5;
    @BindView(R.id.tv_6)
    CheckBox tv6;

    /**
     * Emptied, together with remarkText, whenever the edit box becomes empty.
     */
    private StringBuilder remarkBuffer=new StringBuilder();
    private String remarkText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_remark;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The filters run in array order, so emojiFilter sees the inserted text before
        // LengthFilter cuts the result to 50 chars; both also apply to setText, which means a
        // checkbox label that would push past 50 is truncated.
        edRemarks.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
    }


    @Override
    protected void initListener() {
        edRemarks.addTextChangedListener(new CustomTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // edRemarks.length() is read after the filters have run, so the counter can never
                // show more than 50, e.g. "12/50" after twelve characters.
                tvTxtCount.setText(edRemarks.length()+"/50");

            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // When the box is cleared, by hand or by unchecking the last label, the cached
                // remark state is reset as well.
                if(TextUtils.isEmpty(s)){
                    remarkBuffer.delete(0,remarkBuffer.length());
                    remarkText="";
                }
            }
        });

        tv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking appends the label at the end; the caret is then moved to the end of the
                // text actually stored, which may be shorter than the appended string if a filter
                // trimmed it.
                if(isChecked){
                    edRemarks.setText(edRemarks.getText().toString()+tv1.getText());
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    // Unchecking removes every occurrence of the label, including copies the user
                    // typed, not just the one this checkbox added.
                    String remarkText=edRemarks.getText().toString().replace(tv1.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

        tv2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    edRemarks.setText(edRemarks.getText().toString()+tv2.getText());
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    String remarkText=edRemarks.getText().toString().replace(tv2.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

        tv3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    edRemarks.setText(edRemarks.getText().toString()+tv3.getText());
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    String remarkText=edRemarks.getText().toString().replace(tv3.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

        tv4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Unlike the first three, tv4 to tv6 append a space after the label, and the
                    // replace in the else branch removes the label without that space.
                    edRemarks.setText(edRemarks.getText().toString()+tv4.getText()+" ");
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    String remarkText=edRemarks.getText().toString().replace(tv4.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

        tv5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    edRemarks.setText(edRemarks.getText().toString()+tv5.getText()+" ");
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    String remarkText=edRemarks.getText().toString().replace(tv5.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

        tv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    edRemarks.setText(edRemarks.getText().toString()+tv6.getText()+" ");
                    edRemarks.setSelection(edRemarks.getText().toString().length());
                }else{
                    String remarkText=edRemarks.getText().toString().replace(tv6.getText().toString(),"");
                    edRemarks.setText(remarkText);
                    edRemarks.setSelection(remarkText.length());
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // With no setResult call on this path, the calling activity receives the default cancelled
        // result and no remark.
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_complete:
                // Leading and trailing spaces, including those left by tv4 to tv6, are trimmed
                // before the text is returned.
                String remarks=edRemarks.getText().toString().trim();
                Intent intent=new Intent();
                intent.putExtra("remarks",remarks);
                // The caller reads the remark from the "remarks" extra when the result code is
                // RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
                break;
            default:
                break;
        }
    }

    // 过滤表情等特殊字符
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[0-9|*|#]\ufe0f\u20e3|[0-9|#]\u20e3|[\u203c-\u3299]\ufe0f\u200d|[\u203c-\u3299]\ufe0f|[\u2122-\u2b55]|\u303d|[\\\\A9]\u3030|[\\\\AE]\u3030|\\\\uA9|\\\\uAE|\u3030",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The search runs over the whole source sequence, not just start..end; one match
            // anywhere rejects the entire insertion.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(ImApplication.getAppContext(),"暂不支持输入表情或该字符");
                // Returning an empty string drops the inserted text, while returning null below
                // keeps it unchanged, which is the InputFilter contract.
                return "";
            } else {
                return null;
            }
        }
    };
}
