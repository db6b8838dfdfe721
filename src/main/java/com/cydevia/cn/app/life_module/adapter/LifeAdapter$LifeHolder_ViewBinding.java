package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Binds the icon and title of one grid entry.
 */
public class LifeAdapter$LifeHolder_ViewBinding implements Unbinder {
  private LifeAdapter.LifeHolder target;

  public LifeAdapter$LifeHolder_ViewBinding(LifeAdapter.LifeHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeAdapter.LifeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
  }
}
