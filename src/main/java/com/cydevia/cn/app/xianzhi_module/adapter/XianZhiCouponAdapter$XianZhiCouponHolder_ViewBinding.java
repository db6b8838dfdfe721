/*
 * Binds the eight views of a coupon row into XianZhiCouponHolder by id and clears them in
 * unbind(). Every view is required, so a layout that lacks any of these ids, or gives one of them
 * another type, fails when the holder is created.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class XianZhiCouponAdapter$XianZhiCouponHolder_ViewBinding implements Unbinder {
  private XianZhiCouponAdapter.XianZhiCouponHolder target;

  public XianZhiCouponAdapter$XianZhiCouponHolder_ViewBinding(XianZhiCouponAdapter.XianZhiCouponHolder target,
      View source) {
    this.target = target;

    // The view type is given explicitly, so ImageView and TextView fields get a checked cast
    // instead of a plain View.
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivright, "field 'ivright'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvChanchu = Utils.findRequiredViewAsType(source, R.id.tvChanchu, "field 'tvChanchu'", TextView.class);
    target.huoyueduNum = Utils.findRequiredViewAsType(source, R.id.huoyueduNum, "field 'huoyueduNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.ivGuoqiStatus = Utils.findRequiredViewAsType(source, R.id.ivGuoqiStatus, "field 'ivGuoqiStatus'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.duihuanButtton = Utils.findRequiredViewAsType(source, R.id.duihuanButtton, "field 'duihuanButtton'", TextView.class);
  }

  @Override
  public void unbind() {
    XianZhiCouponAdapter.XianZhiCouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the holder's fields, which marks this binding as used up
    // even though the fields are reset afterwards.
    this.target = null;

    target.ivright = null;
    target.tvOne = null;
    target.tvChanchu = null;
    target.huoyueduNum = null;
    target.tvTotalNum = null;
    target.ivGuoqiStatus = null;
    target.time = null;
    target.duihuanButtton = null;
  }
}
