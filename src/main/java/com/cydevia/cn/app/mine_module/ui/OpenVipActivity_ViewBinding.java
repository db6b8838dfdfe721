/*
 * Connects OpenVipActivity's five annotated fields to views found by id, and routes clicks on
 * ivback, openVip and time to its onClick. The one-argument constructor searches the activity's
 * decor view, while the other searches a given root. The three clickable views are kept so unbind
 * can detach their listeners after clearing the fields.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null to mark the bindings
   * as cleared.
   */
  private OpenVipActivity target;

  private View viewIvback;

  private View viewOpenVip;

  private View viewTime;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    // viewline is found without a type check because its field is declared as a plain View.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'onClick'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    viewIvback = view;
    // Each debouncing listener drops clicks that come too close together before passing the view
    // to onClick, which picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openVip, "field 'openVip' and method 'onClick'");
    target.openVip = Utils.castView(view, R.id.openVip, "field 'openVip'", TextView.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    viewTime = view;
    // time gets a listener like the other two, so its taps also reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipActivity target = this.target;
    // Makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivback = null;
    target.recyclerview = null;
    target.openVip = null;
    target.time = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener classes.
    viewIvback.setOnClickListener(null);
    viewIvback = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
