/*
 * Finds the fragment's list view and swipe refresh layout by id in its root view and assigns them
 * to its fields, then sets both back to null on unbind; a required id missing from the layout
 * makes the lookup fail.
 */
package com.cydevia.cn.app.life_module.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;

public class ShangXueYuanFragment_ViewBinding implements Unbinder {
  private ShangXueYuanFragment target;

  public ShangXueYuanFragment_ViewBinding(ShangXueYuanFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShangXueYuanFragment target = this.target;
    // Unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
