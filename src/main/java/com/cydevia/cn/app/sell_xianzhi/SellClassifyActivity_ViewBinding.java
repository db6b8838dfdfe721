/*
 * Binds SellClassifyActivity's views at construction and undoes it in unbind. The constructor
 * finds each id in the source view, casts it and stores it in the activity's field. It throws if
 * an id is missing or has the wrong type. unbind may run once, and afterwards the activity holds
 * none of these views.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * ButterKnife binding that wires the four views and routes back and sure clicks to onClick.
 */
public class SellClassifyActivity_ViewBinding implements Unbinder {
  private SellClassifyActivity target;

  private View ivBackView;

  private View sureView;

  public SellClassifyActivity_ViewBinding(SellClassifyActivity target) {
    // The decor view is searched, so any view in the activity's window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public SellClassifyActivity_ViewBinding(final SellClassifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread enables them
    // again after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellClassifyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerview = null;
    target.viewline = null;
    target.sure = null;

    // The kept views lose their listeners, since those listeners hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
