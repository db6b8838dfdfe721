/*
 * Assigns the activity's recyclerview from its window and clears it on unbind.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Binds the question list of the knowledge screen.
 */
public class KnowledgeStarActivity_ViewBinding implements Unbinder {
  private KnowledgeStarActivity target;

  public KnowledgeStarActivity_ViewBinding(KnowledgeStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeStarActivity_ViewBinding(KnowledgeStarActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerview id or the view there is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeStarActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
