/*
 * Connects the views of OnlineActivity to its fields and routes ivBack clicks to its onClick
 * through a debouncing listener. unbind nulls the same fields, detaches that listener, and refuses
 * a second call.
 */
package com.cydevia.cn.app.home_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  private View ivBackView;

  public OnlineActivity_ViewBinding(OnlineActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivBack = null;
    target.recyclerview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
