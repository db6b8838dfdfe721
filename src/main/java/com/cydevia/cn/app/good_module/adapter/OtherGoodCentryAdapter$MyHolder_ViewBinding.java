/*
 * Fills the view fields of an OtherGoodCentryAdapter.MyHolder from its item view and clears them
 * again. The constructor looks up each of the seven views by id in source and stores it on target.
 * unbind drops the stored target and nulls the same fields.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;

public class OtherGoodCentryAdapter$MyHolder_ViewBinding implements Unbinder {
  private OtherGoodCentryAdapter.MyHolder target;

  public OtherGoodCentryAdapter$MyHolder_ViewBinding(OtherGoodCentryAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when source lacks the id or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  public void unbind() {
    OtherGoodCentryAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGt = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.viewline = null;
  }
}
