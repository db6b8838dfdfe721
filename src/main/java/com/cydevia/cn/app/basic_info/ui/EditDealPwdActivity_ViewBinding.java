/*
 * Binds the payment password screen's views and its sure button to the activity. The one-argument
 * constructor starts from the activity's decor view. The other fills the login password field and
 * the two PassWordLayout fields, then routes sure clicks to onClick. unbind clears them all and
 * detaches the listener.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.custom_view.PassWordLayout;

public class EditDealPwdActivity_ViewBinding implements Unbinder {
  private EditDealPwdActivity target;

  private View viewSure;

  public EditDealPwdActivity_ViewBinding(EditDealPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDealPwdActivity_ViewBinding(final EditDealPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, including for the two PassWordLayout
    // views.
    target.inputLoginPwd = Utils.findRequiredViewAsType(source, R.id.inputLoginPwd, "field 'inputLoginPwd'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", PassWordLayout.class);
    target.edPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edPasswordAgain, "field 'edPasswordAgain'", PassWordLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    // The view is kept in a field so unbind can still reach it after the field it fills has been
    // cleared.
    viewSure = view;
    // Repeat clicks in quick succession are filtered, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDealPwdActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLoginPwd = null;
    target.edPassword = null;
    target.edPasswordAgain = null;
    target.sure = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
