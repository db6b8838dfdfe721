/*
 * Fills the XianZhiCouponListActivity view fields by looking up the tablayout and viewpager ids
 * under a source view, casting each to its declared type. unbind nulls both fields and detaches
 * the activity, and it may run only once.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XianZhiCouponListActivity_ViewBinding implements Unbinder {
  private XianZhiCouponListActivity target;

  public XianZhiCouponListActivity_ViewBinding(XianZhiCouponListActivity target) {
    // The single-argument form searches the activity's whole window, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XianZhiCouponListActivity_ViewBinding(XianZhiCouponListActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    XianZhiCouponListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
