/*
 * Connects PaiXianMaActivity's annotated fields to views found under a root view, forwards
 * back-button clicks to the activity's onClick, and undoes all of this on unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so it works only after
 * setContentView. Every lookup is required, so a missing id or a wrong view type fails during
 * construction. unbind clears the fields and the click listener, and it may run only once.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class PaiXianMaActivity_ViewBinding implements Unbinder {
  private PaiXianMaActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's back field has been
   * cleared.
   */
  private View viewBack;

  public PaiXianMaActivity_ViewBinding(PaiXianMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiXianMaActivity_ViewBinding(final PaiXianMaActivity target, View source) {
    this.target = target;

    View view;
    target.ivone = Utils.findRequiredViewAsType(source, R.id.ivone, "field 'ivone'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ivtwo = Utils.findRequiredViewAsType(source, R.id.ivtwo, "field 'ivtwo'", ImageView.class);
    target.ivthree = Utils.findRequiredViewAsType(source, R.id.ivthree, "field 'ivthree'", ImageView.class);
    target.ivqrcode = Utils.findRequiredViewAsType(source, R.id.ivqrcode, "field 'ivqrcode'", ImageView.class);
    // The back view is looked up once and serves both as the field and as the click source; the
    // description names both so that a failure message covers each use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
  }

  @Override
  public void unbind() {
    PaiXianMaActivity target = this.target;
    // A second call finds target already null and throws, so the cleanup below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivone = null;
    target.content = null;
    target.ivtwo = null;
    target.ivthree = null;
    target.ivqrcode = null;
    target.back = null;
    target.viewline = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
