package com.quabeza.paopao.ui.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.activity.AgreementActivity_ViewBinding;

/**
 * Shows the declared-value (保价) agreement text, opened from the guarantee sheet of the errand
 * screens. Its views are bound by the present AgreementActivity_ViewBinding.
 */
public class AgreementActivity extends AppCompatActivity {
    public AppCompatImageView ivBack;
    public Toolbar toolbar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        unbinder = new AgreementActivity_ViewBinding(this, getWindow().getDecorView());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
