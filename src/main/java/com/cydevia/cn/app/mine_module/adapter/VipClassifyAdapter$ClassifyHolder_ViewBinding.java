/*
 * Binds the iv image and the name text of a VipClassifyAdapter.ClassifyHolder by id, throwing if
 * either view is missing or of another class. unbind clears both, and may run only once.
 */
package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class VipClassifyAdapter$ClassifyHolder_ViewBinding implements Unbinder {
  private VipClassifyAdapter.ClassifyHolder target;

  public VipClassifyAdapter$ClassifyHolder_ViewBinding(VipClassifyAdapter.ClassifyHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    VipClassifyAdapter.ClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
  }
}
