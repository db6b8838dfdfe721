/*
 * Connects the clickable container, title, arrow image and content views of a HaveQuestionAdapter
 * row to its holder, and clears them later. The constructor finds each view by id under the row
 * root. unbind releases the target and every field, and rejects a second call.
 */
package com.cydevia.cn.app.life_module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class HaveQuestionAdapter$HaveQuestionHolder_ViewBinding implements Unbinder {
  private HaveQuestionAdapter.HaveQuestionHolder target;

  @UiThread
  public HaveQuestionAdapter$HaveQuestionHolder_ViewBinding(
      HaveQuestionAdapter.HaveQuestionHolder target, View source) {
    this.target = target;

    // The container is looked up as a RelativeLayout; a mismatch between type and id throws an
    // exception naming the field.
    target.reParent = Utils.findRequiredViewAsType(source, R.id.reParent, "field 'reParent'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    HaveQuestionAdapter.HaveQuestionHolder target = this.target;
    // Thrown when unbind runs after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reParent = null;
    target.title = null;
    target.iv = null;
    target.content = null;
  }
}
