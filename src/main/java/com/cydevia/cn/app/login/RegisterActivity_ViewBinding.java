/*
 * Binds RegisterActivity's views by id, from the activity's decor view or from a given root, and
 * assigns them to its fields. Five of the views route their clicks to target.onClick through
 * ButterKnife's debouncing listener. unbind clears those fields and listeners, and a second call
 * throws.
 */
package com.cydevia.cn.app.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevia.cn.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These views are kept apart from the target's fields so unbind can still remove their listeners
   * after the fields are nulled.
   */
  private View viewIvBack;

  private View viewGetCode;

  private View viewXieyi;

  private View viewRegister;

  private View viewTvnonet;

  /**
   * With no root given, views are searched in the activity window's decor view, so setContentView
   * must already have run.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the description string when the id is missing
    // from the layout.
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // reset has run on the main thread. Two quick taps, even on different buttons, therefore fire
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputMsgCode = Utils.findRequiredViewAsType(source, R.id.inputMsgCode, "field 'inputMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.inputsetPwd = Utils.findRequiredViewAsType(source, R.id.inputsetPwd, "field 'inputsetPwd'", EditText.class);
    target.inputInvitedCode = Utils.findRequiredViewAsType(source, R.id.inputInvitedCode, "field 'inputInvitedCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvnonet, "field 'tvnonet' and method 'onClick'");
    target.tvnonet = Utils.castView(view, R.id.tvnonet, "field 'tvnonet'", TextView.class);
    viewTvnonet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran; the exception makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivBack = null;
    target.inputPhone = null;
    target.inputMsgCode = null;
    target.getCode = null;
    target.inputsetPwd = null;
    target.inputInvitedCode = null;
    target.xieyi = null;
    target.register = null;
    target.webview = null;
    target.tvnonet = null;

    // Listeners are detached through the kept references, because the target's fields were already
    // nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewTvnonet.setOnClickListener(null);
    viewTvnonet = null;
  }
}
