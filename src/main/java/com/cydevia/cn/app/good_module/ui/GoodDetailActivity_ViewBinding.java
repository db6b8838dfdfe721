/*
 * Connects GoodDetailActivity's view fields and click handler to its layout. The constructor looks
 * up each view by id under the given root, casts it to the field's type and stores it on the
 * target. The three clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses this: it nulls the target's view fields, removes those listeners
 * and drops its own references. A second call throws IllegalStateException because target is
 * already null by then.
 */
package com.cydevia.cn.app.good_module.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.CircleImageView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private GoodDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View llothershopcentryView;
  private View shoppingButtonView;
  private View buyButtonView;

  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.userIconOne = Utils.findRequiredViewAsType(source, R.id.userIconOne, "field 'userIconOne'", CircleImageView.class);
    target.tvNickNameOne = Utils.findRequiredViewAsType(source, R.id.tvNickNameOne, "field 'tvNickNameOne'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvGt = Utils.findRequiredViewAsType(source, R.id.tvGt, "field 'tvGt'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.ivBig, "field 'ivBig'", RoundedImageView.class);
    target.userIconTwo = Utils.findRequiredViewAsType(source, R.id.userIconTwo, "field 'userIconTwo'", CircleImageView.class);
    target.tvNickNameTwo = Utils.findRequiredViewAsType(source, R.id.tvNickNameTwo, "field 'tvNickNameTwo'", TextView.class);
    target.maijiaLevel = Utils.findRequiredViewAsType(source, R.id.maijiaLevel, "field 'maijiaLevel'", TextView.class);
    // Looked up and cast in two steps because the same view is stored as a field and also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llothershopcentry, "field 'llothershopcentry' and method 'onClick'");
    target.llothershopcentry = Utils.castView(view, R.id.llothershopcentry, "field 'llothershopcentry'", LinearLayout.class);
    llothershopcentryView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, which routes to
    // the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baobei = Utils.findRequiredViewAsType(source, R.id.baobei, "field 'baobei'", TextView.class);
    target.totalJiaoyi = Utils.findRequiredViewAsType(source, R.id.totalJiaoyi, "field 'totalJiaoyi'", TextView.class);
    target.tuikuan = Utils.findRequiredViewAsType(source, R.id.tuikuan, "field 'tuikuan'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shoppingButton, "field 'shoppingButton' and method 'onClick'");
    target.shoppingButton = Utils.castView(view, R.id.shoppingButton, "field 'shoppingButton'", TextView.class);
    shoppingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onClick'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", TextView.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast is needed.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the guard above.
    this.target = null;

    target.userIconOne = null;
    target.tvNickNameOne = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvGt = null;
    target.tvDetail = null;
    target.ivBig = null;
    target.userIconTwo = null;
    target.tvNickNameTwo = null;
    target.maijiaLevel = null;
    target.llothershopcentry = null;
    target.baobei = null;
    target.totalJiaoyi = null;
    target.tuikuan = null;
    target.recyclerview = null;
    target.shoppingButton = null;
    target.buyButton = null;
    target.viewline = null;

    // Removing the listeners stops them from calling the now-unbound activity.
    llothershopcentryView.setOnClickListener(null);
    llothershopcentryView = null;
    shoppingButtonView.setOnClickListener(null);
    shoppingButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
