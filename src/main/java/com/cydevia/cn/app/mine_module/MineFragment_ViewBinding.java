/*
 * Assigns MineFragment's XRecyclerView and SwipeRefreshLayout from the given view and clears them
 * on unbind.
 */
package com.cydevia.cn.app.mine_module;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;

/**
 * Fills MineFragment's list and refresh layout from its root view; the header views are looked up
 * by the fragment itself.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * A fragment has no window of its own, so there is no target-only constructor here.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or points to a view of the wrong type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
