/*
 * Connects PrepaidChargeActivity's annotated fields to views found under a root view and sends
 * clicks on the back icon, header text and buy button to its onClick. unbind reverses this: it
 * nulls the fields and removes the listeners, and it may run only once.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class PrepaidChargeActivity_ViewBinding implements Unbinder {
  private PrepaidChargeActivity target;

  /**
   * Views that got click listeners are kept here so unbind can remove those listeners.
   */
  private View viewIvback;

  private View viewBuyButton;

  private View viewTvRightName;

  public PrepaidChargeActivity_ViewBinding(PrepaidChargeActivity target) {
    // With only the activity given, its window decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PrepaidChargeActivity_ViewBinding(final PrepaidChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout, so
    // a missing view shows up at bind time, not as a later null.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    // Each listener forwards to the shared target.onClick, which tells the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_name, "field 'tv_right_name' and method 'onClick'");
    target.tv_right_name = Utils.castView(view, R.id.tv_right_name, "field 'tv_right_name'", TextView.class);
    viewTvRightName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onClick'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", TextView.class);
    viewBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrepaidChargeActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivback = null;
    target.tv_right_name = null;
    target.inputPhone = null;
    target.recyclerview = null;
    target.money = null;
    target.buyButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewTvRightName.setOnClickListener(null);
    viewTvRightName = null;
    viewBuyButton.setOnClickListener(null);
    viewBuyButton = null;
  }
}
