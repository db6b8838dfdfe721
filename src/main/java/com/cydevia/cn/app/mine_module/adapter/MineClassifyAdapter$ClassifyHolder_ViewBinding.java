package com.cydevia.cn.app.mine_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Binds the icon and name of one shortcut cell.
 */
public class MineClassifyAdapter$ClassifyHolder_ViewBinding implements Unbinder {
  private MineClassifyAdapter.ClassifyHolder target;

  public MineClassifyAdapter$ClassifyHolder_ViewBinding(MineClassifyAdapter.ClassifyHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MineClassifyAdapter.ClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
  }
}
