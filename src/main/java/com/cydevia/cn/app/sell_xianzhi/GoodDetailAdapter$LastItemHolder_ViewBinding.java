/*
 * Binds the add cell's image field from its item view and clears it on unbind. A second unbind
 * throws.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class GoodDetailAdapter$LastItemHolder_ViewBinding implements Unbinder {
  private GoodDetailAdapter.LastItemHolder target;

  public GoodDetailAdapter$LastItemHolder_ViewBinding(GoodDetailAdapter.LastItemHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks ivAdddetail or if that view is not an ImageView.
    target.ivAdddetail = Utils.findRequiredViewAsType(source, R.id.ivAdddetail, "field 'ivAdddetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodDetailAdapter.LastItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdddetail = null;
  }
}
