/*
 * Stores the eight views of one XinZhiLikeAdapter row into that holder's fields by resource id,
 * and nulls them again in unbind. The constructor performs every lookup up front on the inflated
 * row, so all fields are set before any data is bound. target stays set until unbind, and its
 * being null is how a repeated unbind is detected.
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

public class XinZhiLikeAdapter$XianZhiHolder_ViewBinding implements Unbinder {
  private XinZhiLikeAdapter.XianZhiHolder target;

  @UiThread
  public XinZhiLikeAdapter$XianZhiHolder_ViewBinding(XinZhiLikeAdapter.XianZhiHolder target,
      View source) {
    this.target = target;

    // Throws when the row lacks this id or the view is not a RoundedImageView, and the quoted text
    // names the field in the error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // viewline only needs to be a View, so no type check is made.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XinZhiLikeAdapter.XianZhiHolder target = this.target;
    // Unbinding twice throws here instead of being ignored.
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
