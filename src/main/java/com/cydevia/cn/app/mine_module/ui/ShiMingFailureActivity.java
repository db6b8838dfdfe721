/*
 * Makes the status bar transparent, sizes a spacer view to the status bar height so the content
 * starts below it, and shows the reason from the "msg" extra. The back icon and the retry button
 * share this activity as their click listener, and both just call finish.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.util.StatusBarUtils;

/**
 * 实人认证失败: shows the server's reason (extra "msg"); back and "重新认证" close it, which returns to
 * the face check.
 */
public class ShiMingFailureActivity extends BigBaseOriginalActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(ShiMingFailureActivity.this);
        // Read before setContentView; it is only used after the layout exists.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.shimingfailureactivity);
        View viewline = findViewById(R.id.viewline);
        ViewGroup.LayoutParams params = viewline.getLayoutParams();
        // A status bar of 72px gives a 72px spacer, pushing everything under it down by that much.
        params.height = statusBarHeight;
        viewline.setLayoutParams(params);
        ((TextView) findViewById(R.id.msg)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.shimingButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
