/*
 * Shows an about screen: once the layout is set and views bound, the version label gets a fixed
 * string, and tapping the back row acts like the system back key.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;

public class AboutMeActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        // Binding must follow setContentView because it looks views up in that layout; initView
        // relies on versionTv being bound here.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        versionTv.setText("当前版本号：V1.1.3");
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        onBackPressed();
    }
}
