/*
 * Finds two EditTexts and three clickable views of ShangJiaRenZhengActivity in the given source,
 * stores all five in its fields, and sends clicks on the three clickable ones to the activity's
 * single onClick. The three views are also kept here so unbind can remove their listeners after
 * nulling the fields; a second unbind throws.
 */
package com.cydevia.cn.app.mine_module.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class ShangJiaRenZhengActivity_ViewBinding implements Unbinder {
  private ShangJiaRenZhengActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs the
   * views.
   */
  private View viewUploadZheng;
  private View viewUploadFan;
  private View viewCommit;

  public ShangJiaRenZhengActivity_ViewBinding(ShangJiaRenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShangJiaRenZhengActivity_ViewBinding(final ShangJiaRenZhengActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idcardnum = Utils.findRequiredViewAsType(source, R.id.idcardnum, "field 'idcardnum'", EditText.class);
    // Each view is found once and used twice: castView fills the field, throwing if it isn't an
    // ImageView, and the same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.uploadZheng, "field 'uploadZheng' and method 'onClick'");
    target.uploadZheng = Utils.castView(view, R.id.uploadZheng, "field 'uploadZheng'", ImageView.class);
    viewUploadZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so it must tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadFan, "field 'uploadFan' and method 'onClick'");
    target.uploadFan = Utils.castView(view, R.id.uploadFan, "field 'uploadFan'", ImageView.class);
    viewUploadFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    // commit must be a TextView in the layout, or castView throws.
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShangJiaRenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call stops at the check above.
    this.target = null;

    target.name = null;
    target.idcardnum = null;
    target.uploadZheng = null;
    target.uploadFan = null;
    target.commit = null;

    // Removing the listeners drops the anonymous classes that capture target.
    viewUploadZheng.setOnClickListener(null);
    viewUploadZheng = null;
    viewUploadFan.setOnClickListener(null);
    viewUploadFan = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
