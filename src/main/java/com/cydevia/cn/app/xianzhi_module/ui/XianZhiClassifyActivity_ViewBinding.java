/*
 * Fills XianZhiClassifyActivity's two view fields from views looked up by id, and clears them on
 * unbind.
 */
package com.cydevia.cn.app.xianzhi_module.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XianZhiClassifyActivity_ViewBinding implements Unbinder {
  private XianZhiClassifyActivity target;

  public XianZhiClassifyActivity_ViewBinding(XianZhiClassifyActivity target) {
    // Uses the window's decor view as the search root, so both ids must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public XianZhiClassifyActivity_ViewBinding(XianZhiClassifyActivity target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XianZhiClassifyActivity target = this.target;
    // Unbinding twice throws because the first call already set target to null. The fields are
    // nulled only after that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.smartrefreshlayout = null;
  }
}
