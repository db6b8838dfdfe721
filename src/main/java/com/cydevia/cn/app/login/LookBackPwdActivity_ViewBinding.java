/*
 * Binds LookBackPwdActivity's views by id and sends clicks on four of them to its onClick, which
 * switches on the view id. Each lookup is required, so a missing id or wrong type fails at bind
 * time with the quoted field description. The clickable views are kept so that unbind can detach
 * their listeners; unbind nulls the activity's fields and can succeed only once.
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

public class LookBackPwdActivity_ViewBinding implements Unbinder {
  private LookBackPwdActivity target;

  private View ivBackClickView;
  private View getCodeClickView;
  private View sureClickView;
  private View tvnonetClickView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public LookBackPwdActivity_ViewBinding(LookBackPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookBackPwdActivity_ViewBinding(final LookBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    // Looked up as a plain View first so the same reference can be cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputMsgCode = Utils.findRequiredViewAsType(source, R.id.inputMsgCode, "field 'inputMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputsetPwd = Utils.findRequiredViewAsType(source, R.id.inputsetPwd, "field 'inputsetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tvnonet, "field 'tvnonet' and method 'onClick'");
    target.tvnonet = Utils.castView(view, R.id.tvnonet, "field 'tvnonet'", TextView.class);
    tvnonetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookBackPwdActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewline = null;
    target.ivBack = null;
    target.inputPhone = null;
    target.inputMsgCode = null;
    target.getCode = null;
    target.inputsetPwd = null;
    target.sure = null;
    target.webview = null;
    target.tvnonet = null;

    // Clearing the listeners stops clicks from reaching the activity after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    tvnonetClickView.setOnClickListener(null);
    tvnonetClickView = null;
  }
}
