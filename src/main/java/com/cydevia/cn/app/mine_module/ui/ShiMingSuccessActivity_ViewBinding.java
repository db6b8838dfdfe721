/*
 * Wires ShiMingSuccessActivity's three fields and click handler to its layout. The constructor
 * finds each view by id, stores it in the activity's field and attaches debouncing listeners to
 * the back and button views that call the activity's onClick. unbind clears the fields and
 * listeners, and it throws if called twice.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ShiMingSuccessActivity_ViewBinding implements Unbinder {
  private ShiMingSuccessActivity target;

  private View viewIvBack;
  private View viewShimingButton;

  public ShiMingSuccessActivity_ViewBinding(ShiMingSuccessActivity target) {
    // Uses the decor view as the lookup root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingSuccessActivity_ViewBinding(final ShiMingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove its listener after the activity's field is nulled.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shimingButton, "field 'shimingButton' and method 'onClick'");
    target.shimingButton = Utils.castView(view, R.id.shimingButton, "field 'shimingButton'", TextView.class);
    viewShimingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShiMingSuccessActivity target = this.target;
    // target is cleared before the fields, so a repeated call hits this check instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivBack = null;
    target.shimingButton = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewShimingButton.setOnClickListener(null);
    viewShimingButton = null;
  }
}
