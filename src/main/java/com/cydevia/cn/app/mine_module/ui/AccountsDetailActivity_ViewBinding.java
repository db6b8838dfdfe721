/*
 * Finds the tab strip and pager in the activity's views and stores them in its fields, and unbind
 * nulls them again exactly once.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires AccountsDetailActivity's tab strip and pager.
 */
public class AccountsDetailActivity_ViewBinding implements Unbinder {
    private AccountsDetailActivity target;

    public AccountsDetailActivity_ViewBinding(AccountsDetailActivity target) {
        // Searches the whole window decor view, so this must run after the activity's layout has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountsDetailActivity_ViewBinding(AccountsDetailActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or holds a view that isn't a MagicIndicator.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AccountsDetailActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewpager = null;
    }
}
