/*
 * Generated view binding that finds the recyclerview by id in the activity's window and assigns it
 * to the activity's field, then clears it again in unbind.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ShiMingListActivity_ViewBinding implements Unbinder {
  private ShiMingListActivity target;

  public ShiMingListActivity_ViewBinding(ShiMingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingListActivity_ViewBinding(ShiMingListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShiMingListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
