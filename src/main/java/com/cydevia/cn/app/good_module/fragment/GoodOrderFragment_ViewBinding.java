/*
 * Fills the XRecyclerView, SmartRefreshLayout and empty-state layout fields of a GoodOrderFragment
 * from its root view, and nulls them in unbind. Each lookup throws if the id is missing or the
 * view has another type.
 */
package com.cydevia.cn.app.good_module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodOrderFragment_ViewBinding implements Unbinder {
  private GoodOrderFragment target;

  public GoodOrderFragment_ViewBinding(GoodOrderFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.xrecyclerview = null;
    target.smartrefreshlayout = null;
    target.nodata = null;
  }
}
