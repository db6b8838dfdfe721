/*
 * Reads the invite link and profile extras, shows them, and draws the link as a 150dp QR code. The
 * link is also kept in a field, because the copy button, routed here through ButterKnife, puts it
 * on the system clipboard and shows a toast. ButterKnife.bind runs before any view is touched,
 * since the views are null until then.
 */
package com.cydevia.cn.app.mine_module.ui;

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
import com.cydevia.cn.app.custom_view.CircleImageView;
import com.cydevia.cn.app.util.DensityUtils;
import com.cydevia.cn.app.util.QRCodeUtil;
import com.cydevia.cn.app.util.ToastUtils;

/**
 * 邀请好友: the user's avatar and name, a QR code of the invite link, and a button that copies the
 * link. Extras inviteLink, mobile, avatar, nickName come from the mine tab's last profile.
 */
public class InvitedFriendActivity extends BaseWhiteTitleActivity {

    @BindView(R.id.ivhead)
    CircleImageView ivhead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.ivqrcode)
    ImageView ivqrcode;
    @BindView(R.id.tvLink)
    TextView tvLink;
    /**
     * Kept for the copy click as well as the display; null when the extra is missing.
     */
    private String inviteLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("邀请好友");
        ButterKnife.bind(this);
        inviteLink = getIntent().getStringExtra("inviteLink");
        // Shows user_default when the avatar load fails.
        Glide.with(getApplicationContext()).load(getIntent().getStringExtra("avatar")).error(R.mipmap.user_default).into(ivhead);
        tvNickName.setText(getIntent().getStringExtra("nickName"));
        tvMobile.setText(getIntent().getStringExtra("mobile"));
        tvLink.setText(inviteLink);
        // String.valueOf turns a missing link into the text "null", so the QR code still draws,
        // encoding those four letters; the 150dp size is converted to pixels for the bitmap.
        ivqrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(String.valueOf(inviteLink), DensityUtils.dip2px(getApplicationContext(), 150)));
    }

    @OnClick(R.id.copy)
    public void onClick(View view) {
        // Only the copy id reaches here, as it is the one id bound to this method.
        switch (view.getId()) {
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard label is fixed; only the link text matters to a paste.
                cm.setPrimaryClip(ClipData.newPlainText("Label", inviteLink));
                ToastUtils.showBackgroudCenterToast(getApplicationContext(), "邀请链接已复制到剪切板");
                break;
        }
    }

    @Override
    public int getContainerView() {
        return R.layout.invitedfriendactivity;
    }
}
