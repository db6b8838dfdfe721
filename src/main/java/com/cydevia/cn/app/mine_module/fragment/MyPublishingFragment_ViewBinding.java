/*
 * Fills the fragment's XRecyclerView and SwipeRefreshLayout fields by id from the source view,
 * throwing if either is missing or of the wrong type, and clears them again on unbind.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;

public class MyPublishingFragment_ViewBinding implements Unbinder {
  private MyPublishingFragment target;

  public MyPublishingFragment_ViewBinding(MyPublishingFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefreshlayout = null;
  }
}
