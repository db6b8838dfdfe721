/*
 * Connects the six view fields of a ShiMingAdapter.ShiMingHolder to views found by id inside one
 * row layout, and can release them again. The constructor must run before the holder's fields are
 * read, and unbind may run only once.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ShiMingAdapter$ShiMingHolder_ViewBinding implements Unbinder {
  private ShiMingAdapter.ShiMingHolder target;

  /**
   * Each lookup searches the source view tree by id and throws if the view is absent or is not of
   * the requested class. A row layout that lacks any of these six ids therefore cannot be bound.
   */
  public ShiMingAdapter$ShiMingHolder_ViewBinding(ShiMingAdapter.ShiMingHolder target, View source) {
    this.target = target;

    target.reBig = Utils.findRequiredViewAsType(source, R.id.reBig, "field 'reBig'", RelativeLayout.class);
    target.ivbig = Utils.findRequiredViewAsType(source, R.id.ivbig, "field 'ivbig'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lijiren = Utils.findRequiredViewAsType(source, R.id.lijiren, "field 'lijiren'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiMingAdapter.ShiMingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reBig = null;
    target.ivbig = null;
    target.icon = null;
    target.tvStatus = null;
    target.tv_content = null;
    target.lijiren = null;
  }
}
