/*
 * Connects the three views of a ChargeAdapter row to its holder fields, and later clears them. The
 * constructor looks up each view by id under the given root and stores it on the target. unbind
 * drops the target and every field, and it may run only once.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ChargeAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChargeAdapter.MyHolder target;

  @UiThread
  public ChargeAdapter$MyHolder_ViewBinding(ChargeAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id or
    // the view has a different type.
    target.reParent = Utils.findRequiredViewAsType(source, R.id.reParent, "field 'reParent'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeAdapter.MyHolder target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reParent = null;
    target.tvOne = null;
    target.tvTwo = null;
  }
}
