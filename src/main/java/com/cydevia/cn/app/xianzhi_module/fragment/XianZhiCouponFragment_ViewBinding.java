/*
 * Connects XianZhiCouponFragment's two view fields to views found by id in a given root, and
 * disconnects them on unbind.
 */
package com.cydevia.cn.app.xianzhi_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XianZhiCouponFragment_ViewBinding implements Unbinder {
  private XianZhiCouponFragment target;

  /**
   * Both views are required; the string argument names the field in the error raised when a view
   * is absent or of the wrong type.
   */
  public XianZhiCouponFragment_ViewBinding(XianZhiCouponFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XianZhiCouponFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
