/*
 * Fills a GoodDetailHolder's parent layout, rounded image and cancel icon fields from its item
 * view, and clears them again on unbind.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydevia.cn.app.R;

public class GoodDetailAdapter$GoodDetailHolder_ViewBinding implements Unbinder {
  private GoodDetailAdapter.GoodDetailHolder target;

  public GoodDetailAdapter$GoodDetailHolder_ViewBinding(GoodDetailAdapter.GoodDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the item layout must hold
    // all three IDs.
    target.reParent = Utils.findRequiredViewAsType(source, R.id.reParent, "field 'reParent'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodDetailAdapter.GoodDetailHolder target = this.target;
    // The first call nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reParent = null;
    target.iv = null;
    target.cancel = null;
  }
}
