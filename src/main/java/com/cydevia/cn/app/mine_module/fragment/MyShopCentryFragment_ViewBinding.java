/*
 * Finds the fragment's three required views by id under the given root and assigns them to its
 * fields; each lookup fails if its view is absent or of another type. unbind clears those fields,
 * and a second call throws.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;

public class MyShopCentryFragment_ViewBinding implements Unbinder {
  private MyShopCentryFragment target;

  public MyShopCentryFragment_ViewBinding(MyShopCentryFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyShopCentryFragment target = this.target;
    // The target is cleared before the fields, so any repeated unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swiperefreshlayout = null;
    target.nodata = null;
  }
}
