/*
 * Binds SureOrderActivity's views to its fields: twenty views are looked up in the given root.
 * Five of them (tvAddaddress, reHaveAddress, alipaySelector, gtSelector and commitOrder) also get
 * debounced listeners that all forward to the one SureOrderActivity.onClick, which receives the
 * clicked view. unbind clears every field and detaches those five listeners, and it can run only
 * once per binding.
 */
package com.cydevia.cn.app.good_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  /**
   * One saved reference per clickable view, kept so unbind can remove its listener after the
   * matching target fields are set to null.
   */
  private View viewTvAddaddress;

  private View viewReHaveAddress;

  private View viewAlipaySelector;

  private View viewGtSelector;

  private View viewCommitOrder;

  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    // Uses the window's decor view as the search root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener. The
    // message names both the field and the onClick method, for the error report if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tvAddaddress, "field 'tvAddaddress' and method 'onClick'");
    target.tvAddaddress = Utils.castView(view, R.id.tvAddaddress, "field 'tvAddaddress'", TextView.class);
    viewTvAddaddress = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHaveAddress, "field 'reHaveAddress' and method 'onClick'");
    target.reHaveAddress = Utils.castView(view, R.id.reHaveAddress, "field 'reHaveAddress'", RelativeLayout.class);
    viewReHaveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.addressNume = Utils.findRequiredViewAsType(source, R.id.addressNume, "field 'addressNume'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.addressPhone, "field 'addressPhone'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.ivBig, "field 'ivBig'", ImageView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    // viewlineTwo and viewlineThree are plain View fields, so no cast is made.
    target.viewlineTwo = Utils.findRequiredView(source, R.id.viewlineTwo, "field 'viewlineTwo'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTotalGt = Utils.findRequiredViewAsType(source, R.id.tvTotalGt, "field 'tvTotalGt'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.viewlineThree = Utils.findRequiredView(source, R.id.viewlineThree, "field 'viewlineThree'");
    target.realipay = Utils.findRequiredViewAsType(source, R.id.realipay, "field 'realipay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.alipaySelector, "field 'alipaySelector' and method 'onClick'");
    target.alipaySelector = Utils.castView(view, R.id.alipaySelector, "field 'alipaySelector'", ImageView.class);
    viewAlipaySelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reGt = Utils.findRequiredViewAsType(source, R.id.reGt, "field 'reGt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gtSelector, "field 'gtSelector' and method 'onClick'");
    target.gtSelector = Utils.castView(view, R.id.gtSelector, "field 'gtSelector'", ImageView.class);
    viewGtSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitOrder, "field 'commitOrder' and method 'onClick'");
    target.commitOrder = Utils.castView(view, R.id.commitOrder, "field 'commitOrder'", TextView.class);
    viewCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvfee = Utils.findRequiredViewAsType(source, R.id.tvfee, "field 'tvfee'", TextView.class);
  }

  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
    // target is the single-use guard: a second call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddaddress = null;
    target.reHaveAddress = null;
    target.addressNume = null;
    target.addressPhone = null;
    target.addressDetail = null;
    target.ivBig = null;
    target.tvGt = null;
    target.viewlineTwo = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvTotalGt = null;
    target.tvTotalMoney = null;
    target.viewlineThree = null;
    target.realipay = null;
    target.alipaySelector = null;
    target.reGt = null;
    target.gtSelector = null;
    target.tvTotalNum = null;
    target.commitOrder = null;
    target.tvfee = null;

    // Listeners are removed through the saved references, because the matching target fields were
    // already nulled above.
    viewTvAddaddress.setOnClickListener(null);
    viewTvAddaddress = null;
    viewReHaveAddress.setOnClickListener(null);
    viewReHaveAddress = null;
    viewAlipaySelector.setOnClickListener(null);
    viewAlipaySelector = null;
    viewGtSelector.setOnClickListener(null);
    viewGtSelector = null;
    viewCommitOrder.setOnClickListener(null);
    viewCommitOrder = null;
  }
}
