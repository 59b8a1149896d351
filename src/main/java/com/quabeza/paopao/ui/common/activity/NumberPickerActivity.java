/*
 * Lets the user pick a duration as hours plus half-hour steps and returns it to the caller as an
 * activity result. init builds the two pickers from range extras and label arrays, then reads
 * their starting values into mHour and mMinite. onValueChange, shared by both pickers, keeps those
 * two fields current. The OK button returns them as "hour" and "minite" with RESULT_OK; cancel
 * returns RESULT_CANCELED with no data.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;

public class NumberPickerActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {

    @BindView(R.id.np_hour)
    NumberPicker npHour;
    @BindView(R.id.np_minite)
    NumberPicker npMinite;

    private int mHour = 0;
    private int mMinite = 0;

    private static final String TAG = "NumberPickerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_picker);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        init(intent);

    }

    private void init(Intent intent) {
        // The defaults allow 0 to 6 hours and minute steps 0 to 1.
        int hourMax = intent.getIntExtra("hourMax", 6);
        int hourMin = intent.getIntExtra("hourMin", 0);
        int minuteMax = intent.getIntExtra("minuteMax", 1);
        int minuteMin = intent.getIntExtra("minuteMin", 0);
        // Each array holds one label per value from its min up to its max.
        String [] values1 = new String[hourMax-hourMin+1];
        String [] values2 = new String[minuteMax-minuteMin+1];
        for(int i=hourMin;i<=hourMax;i++){
            // The index is shifted by hourMin so the first label lands at 0; with the defaults the
            // labels run from "0小时" to "6小时".
            values1[i-hourMin]=String.valueOf(i)+"小时";
        }
        // each minute step is 30 minutes
        for(int j=minuteMin;j<=minuteMax;j++){
            // With the defaults, steps 0 and 1 give the labels "0分钟" and "30分钟".
            int s = j*30;
            values2[j-minuteMin]= String.valueOf(s)+"分钟";
        }
        npHour.setOnValueChangedListener(this);
        npHour.setMaxValue(hourMax);
        npHour.setMinValue(hourMin);
        // The label count equals max-min+1, which matches the picker's range exactly.
        npHour.setDisplayedValues(values1);
        npHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//不可编辑
        npMinite.setOnValueChangedListener(this);
        npMinite.setMaxValue(minuteMax);
        npMinite.setMinValue(minuteMin);
        npMinite.setDisplayedValues(values2);
        npMinite.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);  //不可编辑
        // Read after the ranges are set, so confirming without scrolling still returns the values
        // shown.
        mHour = npHour.getValue();
        mMinite = npMinite.getValue() * 30;

    }

    @OnClick(R.id.btn_ok)
    public void okClick(View view) {
        ok();
    }

    @OnClick(R.id.btn_cancel)
    public void cancelClick(View view) {
        cancel();
    }

    private void ok() {
        Intent intent = new Intent();
        // mHour and mMinite start at the pickers' initial values and then change in onValueChange.
        intent.putExtra("hour", mHour);
        intent.putExtra("minite", mMinite);
        setResult(RESULT_OK,intent);
        finish();
    }

    private void cancel() {
        Intent intent = new Intent();
        // The intent carries no extras, so the caller gets no hour or minute on cancel.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Log.d(TAG, "onValueChange: number changed -->" + newVal + " + newVal");
        // Both pickers share this listener, so the view id decides which field to update; minute
        // value 1 is stored as 30.
        if (picker.getId() == R.id.np_hour) {
            mHour = newVal;
        } else if (picker.getId() == R.id.np_minite) {
            mMinite = newVal * 30;
        }
    }
}
