/*
 * Shows one material from intent extras and copies its text on request. ButterKnife fills the
 * three view fields, onCreate fills them from the extras, and the bound click calls onClick.
 */
package com.cydevia.cn.app.life_module.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.base_activity.BaseWhiteTitleActivity;
import com.cydevia.cn.app.util.ToastUtils;

/**
 * Share page of one promotion material: extras "title", "content" and "summary" (image URL); the
 * button copies the text to the clipboard.
 */
public class GoodShareActivity extends BaseWhiteTitleActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.copy)
    TextView copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and the next lines use them.
        ButterKnife.bind(this);
        setMiddleTitle(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
        // Glide ties the load to this activity, so the load stops when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("summary")).into(iv);
    }

    @Override
    public int getContainerView() {
        return R.layout.goodshareactivity;
    }

    @OnClick(R.id.copy)
    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies what the TextView shows, which is the "content" extra set in onCreate; "Label" is
        // only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("Label", content.getText().toString()));
        ToastUtils.showBackgroudCenterToast(getApplicationContext(), "文案已复制到剪切板");
    }
}
