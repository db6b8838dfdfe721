/*
 * Wires AccountsDetailFragment's two view fields to views found by id in a source view, and clears
 * them again on unbind. unbind works once: it nulls target, so a second call throws.
 */
package com.cydevia.cn.app.mine_module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydevia.cn.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountsDetailFragment_ViewBinding implements Unbinder {
  private AccountsDetailFragment target;

  public AccountsDetailFragment_ViewBinding(AccountsDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not the named class; the quoted text names the
    // field in that error.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AccountsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.smartrefreshlayout = null;
  }
}
