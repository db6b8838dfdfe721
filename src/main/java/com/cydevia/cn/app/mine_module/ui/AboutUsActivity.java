/*
 * Sets the title and fills the version text from VersionUtil once the base activity has set the
 * layout from getContainerView.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.util.VersionUtil;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseWhiteTitleActivity {

    @Override
    public int getContainerView() {
        return R.layout.aboutusactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById below is cast and used without a null check, so the base onCreate must
        // already have set R.layout.aboutusactivity.
        super.onCreate(savedInstanceState);
        setMiddleTitle("关于我们");
        ((TextView) findViewById(R.id.version)).setText("版本号：" + VersionUtil.getAndroidNumVersion(getApplicationContext()));
    }
}
