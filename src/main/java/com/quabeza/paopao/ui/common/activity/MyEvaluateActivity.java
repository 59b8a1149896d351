/*
 * Displays the evaluation layout and nothing more; it binds no views and reads no intent data.
 */
package com.quabeza.paopao.ui.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quabeza.paopao.R;

public class MyEvaluateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
    }
}
