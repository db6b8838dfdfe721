/*
 * Connects the container, rounded image, title and price views of a GTShopAdapter row to its
 * holder fields, and clears them again. The constructor resolves each id under the row root and
 * stores the view on the target. unbind nulls the target first, then every field, so a repeated
 * call is rejected.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;

public class GTShopAdapter$HomeHolder_ViewBinding implements Unbinder {
  private GTShopAdapter.HomeHolder target;

  @UiThread
  public GTShopAdapter$HomeHolder_ViewBinding(GTShopAdapter.HomeHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is of another type.
    target.llparent = Utils.findRequiredViewAsType(source, R.id.llparent, "field 'llparent'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    GTShopAdapter.HomeHolder target = this.target;
    // Reached on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llparent = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvMoney = null;
  }
}
