/*
 * Binds GoodOrderListActivity's four view fields from a root view, and sends taps on the back
 * arrow to target.onClick through a DebouncingOnClickListener. unbind clears all of it and may run
 * only once.
 */
package com.cydevia.cn.app.good_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires GoodOrderListActivity's views and the back-button click.
 */
public class GoodOrderListActivity_ViewBinding implements Unbinder {
    private GoodOrderListActivity target;

    private View viewBack;

    public GoodOrderListActivity_ViewBinding(GoodOrderListActivity target) {
        // Searches the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodOrderListActivity_ViewBinding(final GoodOrderListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the field in the
        // error.
        target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The back view is kept so that unbind can remove its listener.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GoodOrderListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeight = null;
        target.ivBack = null;
        target.tablayout = null;
        target.viewpager = null;

        // Removing the listener drops the reference the listener holds to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
