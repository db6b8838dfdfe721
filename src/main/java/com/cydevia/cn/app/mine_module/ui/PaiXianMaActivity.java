/*
 * Shows a full-screen page built around a QR code that encodes a fixed promotion link followed by
 * the "mobile" string from the launching Intent. onCreate makes the status bar transparent and
 * inflates the layout. It binds the views through ButterKnife, then stretches a spacer view to the
 * status bar height so the content starts below it. The back button closes the page.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.graphics.Bitmap;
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
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.QRCodeUtil;
import com.cydevia.cn.app.util.StatusBarUtils;

/*
 * 派现码
 */
public class PaiXianMaActivity extends BigBaseOriginalActivity {
    @BindView(R.id.ivone)
    ImageView ivone;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ivtwo)
    ImageView ivtwo;
    @BindView(R.id.ivthree)
    ImageView ivthree;
    @BindView(R.id.ivqrcode)
    ImageView ivqrcode;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.viewline)
    View viewline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(PaiXianMaActivity.this);
        // The height is read before the layout exists and is applied to viewline once binding has
        // run.
        int StatusHeight = PhoneTopStyleUtil.getStatusBarHeight(getApplicationContext());
        setContentView(R.layout.paixianmaactivity);
        // Binding must follow setContentView, because the binder looks views up in the window's
        // decor view; before that, viewline would still be null on the next line.
        ButterKnife.bind(this);
        ViewGroup.LayoutParams lp = viewline.getLayoutParams();
        lp.height = StatusHeight;
        viewline.setLayoutParams(lp);

        // If the "mobile" extra is absent, Java string concatenation appends the word null to the
        // link. The bitmap side is 150 dp converted to pixels.
        Bitmap qrCodeBitmapNew = QRCodeUtil.createQRCodeBitmap("https://api.shop.example/#/promotion/"+getIntent().getStringExtra("mobile"), DensityUtils.dip2px(getApplicationContext(),150));
        ivqrcode.setImageBitmap(qrCodeBitmapNew);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
