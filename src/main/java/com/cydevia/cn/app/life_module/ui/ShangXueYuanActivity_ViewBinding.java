/*
 * Looks up by id the views that ShangXueYuanActivity's fields need, routes back-button clicks to
 * its onClick, and undoes all of this in unbind. The one-argument constructor searches the
 * activity's decor view, so it must run after setContentView. Each lookup throws an exception
 * naming the field if the id is missing or the view has the wrong type.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShangXueYuanActivity_ViewBinding implements Unbinder {
  private ShangXueYuanActivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to target.
   */
  private View viewIvback;

  @UiThread
  public ShangXueYuanActivity_ViewBinding(ShangXueYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangXueYuanActivity_ViewBinding(final ShangXueYuanActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // reset, so a quick double tap calls finish once.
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
    ShangXueYuanActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivback = null;
    target.tablayout = null;
    target.viewpager = null;

    viewIvback.setOnClickListener(null);
    viewIvback = null;
  }
}
