/*
 * ButterKnife binding for JiFenActivity. The constructor looks up the required views in the given
 * root, assigns the activity's fields and routes clicks on iv, lingqu and iv_right to the
 * activity's onClick through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class JiFenActivity_ViewBinding implements Unbinder {
    private JiFenActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View viewIv;
    private View viewLingqu;
    private View viewIvRight;

    public JiFenActivity_ViewBinding(JiFenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JiFenActivity_ViewBinding(final JiFenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        viewIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.yuanone = Utils.findRequiredViewAsType(source, R.id.yuanone, "field 'yuanone'", TextView.class);
        target.yuantwo = Utils.findRequiredViewAsType(source, R.id.yuantwo, "field 'yuantwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lingqu, "field 'lingqu' and method 'onClick'");
        target.lingqu = Utils.castView(view, R.id.lingqu, "field 'lingqu'", TextView.class);
        viewLingqu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_right is bound only for its click. The activity has no bound field for it and looks
        // it up itself.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JiFenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at once.
        this.target = null;

        target.iv = null;
        target.num = null;
        target.yuanone = null;
        target.yuantwo = null;
        target.lingqu = null;

        viewIv.setOnClickListener(null);
        viewIv = null;
        viewLingqu.setOnClickListener(null);
        viewLingqu = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
