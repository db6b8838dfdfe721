/*
 * Assigns OnLineHolder's four view fields from the item view by id. It throws if a view is missing
 * or has the wrong type, and nulls them on unbind, which may run only once.
 */
package com.cydevia.cn.app.home_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class OnLineAdapter$OnLineHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private OnLineAdapter.OnLineHolder target;

  public OnLineAdapter$OnLineHolder_ViewBinding(OnLineAdapter.OnLineHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // tvBuy must be a TextView, since OnLineAdapter sets its click listener.
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    OnLineAdapter.OnLineHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvBuy = null;
  }
}
