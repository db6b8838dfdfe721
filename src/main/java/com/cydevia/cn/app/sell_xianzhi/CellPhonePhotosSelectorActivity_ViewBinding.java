/*
 * Binds the photo selector's views to its fields and sends taps on back and done to onViewClicked.
 * unbind clears the fields and detaches the two click listeners.
 */
package com.cydevia.cn.app.sell_xianzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class CellPhonePhotosSelectorActivity_ViewBinding implements Unbinder {
  private CellPhonePhotosSelectorActivity target;

  private View backView;

  private View doneView;

  /**
   * Uses the window's decor view as the root, so the IDs are looked up across the whole activity
   * layout.
   */
  public CellPhonePhotosSelectorActivity_ViewBinding(CellPhonePhotosSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CellPhonePhotosSelectorActivity_ViewBinding(final CellPhonePhotosSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an ID is absent, so the layout must contain every bound view.
    target.viewHeight = Utils.findRequiredView(source, R.id.viewHeight, "field 'viewHeight'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can detach this view's click listener.
    backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CellPhonePhotosSelectorActivity target = this.target;
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeight = null;
    target.back = null;
    target.done = null;
    target.recyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
