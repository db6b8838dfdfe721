/*
 * Fills a row holder's image, title and time fields with the views found by id in the inflated
 * row, and sets them back to null on unbind; the lookup fails if a required id is missing from the
 * layout.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ShangXueYuanAdapter$MyHolder_ViewBinding implements Unbinder {
  private ShangXueYuanAdapter.MyHolder target;

  public ShangXueYuanAdapter$MyHolder_ViewBinding(ShangXueYuanAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    ShangXueYuanAdapter.MyHolder target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.title = null;
    target.time = null;
  }
}
