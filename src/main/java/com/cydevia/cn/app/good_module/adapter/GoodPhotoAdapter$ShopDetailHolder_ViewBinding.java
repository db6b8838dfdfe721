/*
 * Looks up the single image view by id for a GoodPhotoAdapter.ShopDetailHolder and throws if it is
 * missing or not an ImageView. unbind clears that view, and a second unbind throws because target
 * is already null.
 */
package com.cydevia.cn.app.good_module.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class GoodPhotoAdapter$ShopDetailHolder_ViewBinding implements Unbinder {
    private GoodPhotoAdapter.ShopDetailHolder target;

    public GoodPhotoAdapter$ShopDetailHolder_ViewBinding(GoodPhotoAdapter.ShopDetailHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodPhotoAdapter.ShopDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
