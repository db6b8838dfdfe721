/*
 * Binds the login password screen's three inputs and its sure button to the activity. The
 * one-argument constructor searches from the window's decor view. The other assigns the typed
 * views and routes sure clicks to onClick through a debouncing listener. unbind nulls the fields
 * and removes that listener.
 */
package com.cydevia.cn.app.basic_info.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class EditLoginPwdActivity_ViewBinding implements Unbinder {
  private EditLoginPwdActivity target;

  private View viewSure;

  public EditLoginPwdActivity_ViewBinding(EditLoginPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditLoginPwdActivity_ViewBinding(final EditLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has a different view type.
    target.inputOldPwd = Utils.findRequiredViewAsType(source, R.id.inputOldPwd, "field 'inputOldPwd'", EditText.class);
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.inputNewPwd, "field 'inputNewPwd'", EditText.class);
    target.inputSurePwd = Utils.findRequiredViewAsType(source, R.id.inputSurePwd, "field 'inputSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    // Filtering rapid repeat clicks stops a double tap from sending the change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditLoginPwdActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputOldPwd = null;
    target.inputNewPwd = null;
    target.inputSurePwd = null;
    target.sure = null;

    // The listener is removed so the button no longer references the activity.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
