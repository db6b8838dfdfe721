/*
 * Looks up each view that XianZhiHolder needs inside an inflated row and stores it in the holder's
 * matching fields, and unbind() drops those references again. ButterKnife.bind in the holder's
 * constructor creates this binding, so the holder's fields are filled by the time its constructor
 * returns.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class XianZhiAdapter$XianZhiHolder_ViewBinding implements Unbinder {
  private XianZhiAdapter.XianZhiHolder target;

  public XianZhiAdapter$XianZhiHolder_ViewBinding(XianZhiAdapter.XianZhiHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field name appears in that exception's message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // viewline is only shown or hidden, so it is fetched as a plain View with no cast.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  public void unbind() {
    XianZhiAdapter.XianZhiHolder target = this.target;
    // The target is nulled right after this check, so a second unbind() call fails here instead of
    // passing silently.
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
