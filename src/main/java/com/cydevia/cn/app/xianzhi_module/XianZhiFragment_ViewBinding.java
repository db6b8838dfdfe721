/*
 * Binds XianZhiFragment's recycler view and swipe layout by view ID when constructed, failing if
 * either view is missing. unbind clears both fields.
 */
package com.cydevia.cn.app.xianzhi_module;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;

public class XianZhiFragment_ViewBinding implements Unbinder {
  private XianZhiFragment target;

  public XianZhiFragment_ViewBinding(XianZhiFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XianZhiFragment target = this.target;
    // The target is cleared after the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
