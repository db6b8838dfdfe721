/*
 * Connects the image and title views of a GeneralizeMaterialAdapter row to its holder, and undoes
 * that on unbind. Each view is found by id under the row root and stored on the target. unbind
 * clears the target reference and both fields, and it can run only once.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class GeneralizeMaterialAdapter$GeneralizeMaterialHolder_ViewBinding implements Unbinder {
  private GeneralizeMaterialAdapter.GeneralizeMaterialHolder target;

  @UiThread
  public GeneralizeMaterialAdapter$GeneralizeMaterialHolder_ViewBinding(
      GeneralizeMaterialAdapter.GeneralizeMaterialHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field when the id is absent or the view is of another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralizeMaterialAdapter.GeneralizeMaterialHolder target = this.target;
    // A repeated unbind sees the null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.title = null;
  }
}
