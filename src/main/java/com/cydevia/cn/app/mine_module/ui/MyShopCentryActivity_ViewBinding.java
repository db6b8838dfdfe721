/*
 * ButterKnife binding for MyShopCentryActivity. The constructor finds each required view under the
 * given root, casts it to the field's type and assigns it, and routes ivBack clicks through a
 * debouncing listener to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. unbind sets every field and the back listener to null, and calling it
 * twice throws IllegalStateException.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyShopCentryActivity_ViewBinding implements Unbinder {
    private MyShopCentryActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View viewIvBack;

    public MyShopCentryActivity_ViewBinding(MyShopCentryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShopCentryActivity_ViewBinding(final MyShopCentryActivity target, View source) {
        this.target = target;

        View view;
        // viewHeight is a plain View, so it needs no cast; onCreate resizes it to the status bar
        // height.
        target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so each of these bindings fails at bind time rather than later.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.circleimageview = Utils.findRequiredViewAsType(source, R.id.circleimageview, "field 'circleimageview'", CircleImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.viphua = Utils.findRequiredViewAsType(source, R.id.viphua, "field 'viphua'", TextView.class);
        target.daijiesuan = Utils.findRequiredViewAsType(source, R.id.daijiesuan, "field 'daijiesuan'", TextView.class);
        target.yizhuanqu = Utils.findRequiredViewAsType(source, R.id.yizhuanqu, "field 'yizhuanqu'", TextView.class);
        target.daijiesuangt = Utils.findRequiredViewAsType(source, R.id.daijiesuangt, "field 'daijiesuangt'", TextView.class);
        target.yijiesuangt = Utils.findRequiredViewAsType(source, R.id.yijiesuangt, "field 'yijiesuangt'", TextView.class);
    }

    @Override
    public void unbind() {
        MyShopCentryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any further unbind fail at once instead of touching
        // fields that are already cleared.
        this.target = null;

        target.viewHeight = null;
        target.ivBack = null;
        target.tablayout = null;
        target.viewpager = null;
        target.circleimageview = null;
        target.tvNickName = null;
        target.viphua = null;
        target.daijiesuan = null;
        target.yizhuanqu = null;
        target.daijiesuangt = null;
        target.yijiesuangt = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
