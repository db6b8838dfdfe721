/*
 * Connects a GTShopActivity to its layout by finding the grid and the refresh layout by id under a
 * root view and storing them in the activity's fields. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GTShopActivity_ViewBinding implements Unbinder {
  private GTShopActivity target;

  public GTShopActivity_ViewBinding(GTShopActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GTShopActivity_ViewBinding(GTShopActivity target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GTShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.smartrefreshlayout = null;
  }
}
