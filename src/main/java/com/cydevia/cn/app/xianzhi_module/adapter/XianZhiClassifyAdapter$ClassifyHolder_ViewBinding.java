/*
 * Finds the icon and name views of a category row and stores them in ClassifyHolder, and unbind()
 * clears them. A missing or wrongly typed view throws during binding.
 */
package com.cydevia.cn.app.xianzhi_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class XianZhiClassifyAdapter$ClassifyHolder_ViewBinding implements Unbinder {
  private XianZhiClassifyAdapter.ClassifyHolder target;

  public XianZhiClassifyAdapter$ClassifyHolder_ViewBinding(XianZhiClassifyAdapter.ClassifyHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    XianZhiClassifyAdapter.ClassifyHolder target = this.target;
    // A second unbind() throws, because the target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.name = null;
  }
}
