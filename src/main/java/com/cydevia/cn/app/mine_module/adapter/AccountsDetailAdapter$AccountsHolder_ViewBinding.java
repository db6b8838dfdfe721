/*
 * Assigns a row holder's title, time and money TextViews from its item view, and clears them on
 * unbind.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class AccountsDetailAdapter$AccountsHolder_ViewBinding implements Unbinder {
  private AccountsDetailAdapter.AccountsHolder target;

  /**
   * source is the row's item view, as passed by ButterKnife.bind(this, itemView) in the holder's
   * constructor.
   */
  public AccountsDetailAdapter$AccountsHolder_ViewBinding(AccountsDetailAdapter.AccountsHolder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks one of the three ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountsDetailAdapter.AccountsHolder target = this.target;
    // Unbinding a holder twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.money = null;
  }
}
