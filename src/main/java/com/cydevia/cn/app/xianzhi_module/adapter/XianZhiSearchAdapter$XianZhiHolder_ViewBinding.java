/*
 * Looks up the eight views of one XianZhiSearchAdapter row by resource id and stores them straight
 * into the holder's fields. All lookups run once in the constructor against the inflated row, so
 * the holder is fully populated before the adapter binds data into it. The target reference is
 * kept between construction and unbind, and being null also marks that unbind has already run.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class XianZhiSearchAdapter$XianZhiHolder_ViewBinding implements Unbinder {
  private XianZhiSearchAdapter.XianZhiHolder target;

  @UiThread
  public XianZhiSearchAdapter$XianZhiHolder_ViewBinding(XianZhiSearchAdapter.XianZhiHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or it is not a RoundedImageView; the quoted text
    // names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // viewline is declared as a plain View, so it is fetched without any type check.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XianZhiSearchAdapter.XianZhiHolder target = this.target;
    // A second unbind fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGt = null;
    target.userIcon = null;
    target.tvName = null;
    target.tvAddress = null;
    target.viewline = null;
  }
}
