/*
 * Connects a GeneralizeMaterialActivity to its layout. It finds the spacer, the back button and
 * the list by id under a root view and stores them in the activity's fields. It also routes
 * back-button clicks to the activity's onClick. unbind clears those fields and the click listener,
 * and throws if it is called a second time.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class GeneralizeMaterialActivity_ViewBinding implements Unbinder {
  private GeneralizeMaterialActivity target;

  /**
   * Kept so unbind can remove the back button's listener and drop the reference that listener
   * holds to the activity.
   */
  private View ivBackClick;

  public GeneralizeMaterialActivity_ViewBinding(GeneralizeMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralizeMaterialActivity_ViewBinding(final GeneralizeMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so no type check is made for it.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GeneralizeMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.ivBack = null;
    target.recyclerview = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
