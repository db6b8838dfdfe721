/*
 * Looks up the activity's views, assigns them to its fields and routes the copy button's clicks;
 * unbind reverses both and can run only once.
 */
package com.cydevia.cn.app.life_module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

/**
 * Binds the material's image and text and the copy button, whose click goes to onClick.
 */
public class GoodShareActivity_ViewBinding implements Unbinder {
  private GoodShareActivity target;

  private View viewCopy;

  public GoodShareActivity_ViewBinding(GoodShareActivity target) {
    // An activity binds against its whole window, so the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GoodShareActivity_ViewBinding(final GoodShareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and the
    // message names the field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    // Kept so that unbind can remove the click listener from the same view.
    viewCopy = view;
    // Debouncing drops clicks that come in quick succession, so a fast double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodShareActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.content = null;
    target.copy = null;

    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
