/*
 * Shows the screen that follows a successful real-name check. The back icon and the button both
 * just close it. onCreate sizes viewline from the status bar height once binding has assigned it.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BigBaseOriginalActivity;
import com.cydevia.cn.app.navigation_bar_util.PhoneTopStyleUtil;
import com.cydevia.cn.app.util.StatusBarUtils;

public class ShiMingSuccessActivity extends BigBaseOriginalActivity {
    @BindView(R.id.viewline)
    View viewline;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.shimingButton)
    TextView shimingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(ShiMingSuccessActivity.this);
        // Read before setContentView but applied only after ButterKnife.bind, because viewline is
        // null until binding.
        int statusBarHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.shimingsuccessactivity);
        ButterKnife.bind(ShiMingSuccessActivity.this);
        ViewGroup.LayoutParams params = viewline.getLayoutParams();
        params.height = statusBarHeight;
        viewline.setLayoutParams(params);
    }

    /**
     * Both ids lead to finish(), so the button gives no other navigation than the back icon.
     */
    @OnClick({R.id.ivBack,R.id.shimingButton})
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.shimingButton) {
            finish();
        }
    }
}
