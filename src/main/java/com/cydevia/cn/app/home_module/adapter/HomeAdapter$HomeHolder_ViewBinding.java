/*
 * Assigns HomeHolder's four view fields from the item view by id. It throws if a view is missing
 * or has the wrong type, and nulls the fields on unbind, which may run only once.
 */
package com.cydevia.cn.app.home_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;

public class HomeAdapter$HomeHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards means the bindings are cleared.
   */
  private HomeAdapter.HomeHolder target;

  public HomeAdapter$HomeHolder_ViewBinding(HomeAdapter.HomeHolder target, View source) {
    this.target = target;

    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
    // iv must be a RoundedImageView in the layout, or the typed lookup throws.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HomeHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvMoney = null;
  }
}
